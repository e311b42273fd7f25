package annotation.reply;

import android.os.Parcelable;

/** State of a note editor that is saved with its host and restored from it. */
public interface RestorableState extends Parcelable {
}
