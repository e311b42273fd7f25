/*
 * Keeps the audio-only course and title labels in step with a VideoPlayerViewModel. setVm and
 * change notices from the model set bits in mDirtyFlags and request a rebind. executeBindings
 * later copies and clears those bits under the lock and recomputes only the text whose inputs
 * changed. Bit 0x10 means everything, 0x1 the whole model, 0x2 the title inputs, and 0x4 and 0x8
 * the course-line inputs. All reads and writes of mDirtyFlags are synchronized on this, so a bit
 * set from another thread is not lost between being set and being cleared.
 */
package com.syvodex.pilottraining.ui.categories;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.UserVideo;
import com.syvodex.pilottraining.data.model.UserVideoDetail;
import com.syvodex.pilottraining.ui.videoplayer.VideoPlayerViewModel;

public class AudioControllerBindingImpl extends AudioControllerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of views with no binding expression to their slots in the bindings array; slots 0
   * to 2 are left for the parent and the two bound labels.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.exo_play, 3);
    sViewsWithIds.put(R.id.exo_pause, 4);
    sViewsWithIds.put(R.id.left_guide, 5);
    sViewsWithIds.put(R.id.right_guide, 6);
    sViewsWithIds.put(R.id.center_guide, 7);
    sViewsWithIds.put(R.id.exo_ffwd, 8);
    sViewsWithIds.put(R.id.exo_rew, 9);
    sViewsWithIds.put(R.id.exo_progress_layout, 10);
    sViewsWithIds.put(R.id.exo_position, 11);
    sViewsWithIds.put(R.id.exo_progress_placeholder, 12);
    sViewsWithIds.put(R.id.exo_duration, 13);
  }

  /**
   * Replaced by 0x10 through invalidateAll in the constructor; bits 0x20 and 0x40 never reach this
   * field, since executeBindings sets them only on its local copy.
   */
  private long mDirtyFlags = -1L;

  public AudioControllerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Locates 14 views, one for each slot 0 to 13, and hands the array to the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private AudioControllerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to the field it fills, for example slot 2 becomes audioOnlyCourse and slot
    // 1 audioOnlyTitle; the 1 is the single watched object, the view model in local field 0.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (Guideline) bindings[7]
        , (TextView) bindings[13]
        , (ImageButton) bindings[8]
        , (ImageButton) bindings[4]
        , (ImageButton) bindings[3]
        , (TextView) bindings[11]
        , (LinearLayout) bindings[10]
        , (View) bindings[12]
        , (ImageButton) bindings[9]
        , (Guideline) bindings[5]
        , (Guideline) bindings[6]
        );
    // Clears the tags on the three bound views once they have been located.
    this.audioControlsParent.setTag(null);
    this.audioOnlyCourse.setTag(null);
    this.audioOnlyTitle.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass sets both labels even before a view model is given.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including one left from a rebind that has not run yet.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 216 is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (216 == variableId) {
      setVm((VideoPlayerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable VideoPlayerViewModel Vm) {
    // Moves the watch in local field 0 to this model, so its property changes arrive through
    // onFieldChange.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that its vm property changed, then schedules a rebind
    // instead of refreshing the labels at once.
    notifyPropertyChanged(216);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVm((VideoPlayerViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Turns a property id from the model into a dirty bit, with 0 meaning all properties; true tells
   * the caller a rebind is needed, and unknown ids return false and change nothing.
   */
  private boolean onChangeVm(VideoPlayerViewModel Vm, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      // Bit 0x2 is tested only by the 0x13 mask, so this id refreshes just the title.
      case 207: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      // Bits 0x4 and 0x8 fall only within the 0x1d mask, so ids 35 and 219 refresh just the course
      // line.
      case 35: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
      case 219: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags in one locked step, so a change arriving during this pass sets a
    // fresh bit and gets its own later pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String vmCourseName = null;
    String courseText = null;
    VideoPlayerViewModel vm = mVm;
    UserVideo vmVideo = null;
    String vmVolumeName = null;
    String videoDetailName = null;
    boolean vmVolumeNameIsEmpty = false;
    boolean vmVolumeNameNotEmpty = false;
    String volumeSuffix = null;
    UserVideoDetail videoDetail = null;

    // 0x1f covers every bit that the model or invalidateAll can set; with none of them set,
    // nothing is read.
    if ((dirtyFlags & 0x1fL) != 0) {

      // Course inputs are read only when everything, the whole model or one of the course bits
      // changed.
      if ((dirtyFlags & 0x1dL) != 0) {

            if (vm != null) {
                // read vm.courseName
                vmCourseName = vm.getCourseName();
                // read vm.volumeName
                vmVolumeName = vm.getVolumeName();
            }

            if (vmVolumeName != null) {
                // read vm.volumeName.isEmpty()
                vmVolumeNameIsEmpty = vmVolumeName.isEmpty();
            }
            // Picks branch bit 0x40 unless the volume name is an empty string, which picks 0x20.
            vmVolumeNameNotEmpty = !vmVolumeNameIsEmpty;
            if(vmVolumeNameNotEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
      }
        // Title inputs are read along the null-checked chain vm, video, videoDetail, name; a null
        // at any step leaves the title null.
        if ((dirtyFlags & 0x13L) != 0) {

                if (vm != null) {
                    // read vm.video
                    vmVideo = vm.getVideo();
                }


                if (vmVideo != null) {
                    // read vm.video.videoDetail
                    videoDetail = vmVideo.getVideoDetail();
                }


                if (videoDetail != null) {
                    // read vm.video.videoDetail.name
                    videoDetailName = videoDetail.getName();
                }
        }
    }
    // Set only when the course inputs were recomputed in this pass and the 0x40 branch was chosen.
    if ((dirtyFlags & 0x40L) != 0) {
        volumeSuffix = ": " + vmVolumeName;
    }
    // For example course name "Navigation" with volume name "Part 2" gives "Navigation: Part 2",
    // while an empty volume name gives just "Navigation".
    if ((dirtyFlags & 0x1dL) != 0) {
        // course name, followed by the volume name when there is one
        courseText = vmCourseName + (vmVolumeNameNotEmpty ? volumeSuffix : "");
    }
    // Labels are written only for the bits that changed, so a title change leaves the course text
    // as it is.
    if ((dirtyFlags & 0x1dL) != 0) {
        TextViewBindingAdapter.setText(this.audioOnlyCourse, courseText);
    }
    if ((dirtyFlags & 0x13L) != 0) {
        TextViewBindingAdapter.setText(this.audioOnlyTitle, videoDetailName);
    }
  }
}
