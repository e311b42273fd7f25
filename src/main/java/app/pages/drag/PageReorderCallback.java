/*
 * Drives drag-to-reorder of rows in an outline list through ItemTouchHelper. A row can move only
 * while dragEnabled is set, only if it has view type 1, and only if the adapter shows actions, has
 * a configuration, and the item reports itself removable for the number of annotation rows on its
 * page. onChildDraw keeps the dragged row inside the bound run of same-type rows next to it.
 * onMove refuses to cross rows of another type. Otherwise it bubbles the item through the
 * adapter's list, reports the move with an offset to the adapter's listener, and notifies the
 * adapter.
 */
package app.pages.drag;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pspdfkit.configuration.PdfConfiguration;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.collections.CollectionsKt;

import app.annotationlist.AnnotationListItem;
import app.annotationlist.OutlineAdapter;
import app.annotationlist.OutlineListItem;
import app.annotationlist.PageListItem;
import ui.docinfo.AnnotationListListener;

public final class PageReorderCallback extends ItemTouchHelper.Callback {
  /**
   * Holds the OutlineAdapter passed to the constructor; getMovementFlags and onMove cast it back
   * to reach its items, configuration and listener.
   */
  public final PageAdapter adapter;

  /**
   * Off by default; while false, every row gets zero movement flags and a long press does not
   * start a drag.
   */
  public boolean dragEnabled = false;

  public PageReorderCallback(OutlineAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    if (!dragEnabled) {
      return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
    }

    // Only rows of view type 1 can be dragged; every other row type stays fixed.
    if (viewHolder.getItemViewType() != 1) {
      return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
    }

    OutlineAdapter outlineAdapter = (OutlineAdapter) adapter;
    OutlineListItem item = outlineAdapter.items.get(viewHolder.getAdapterPosition());
    PdfConfiguration configuration = outlineAdapter.getConfiguration();
    if (!outlineAdapter.getShowActions() || configuration == null) {
      return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
    }

    // Count the annotation items that are on the same page as the dragged item.
    int pageIndex = item.getPageIndex();
    ArrayList<AnnotationListItem> pageAnnotations = new ArrayList<>();
    for (AnnotationListItem annotationItem : CollectionsKt.filterIsInstance(outlineAdapter.items, AnnotationListItem.class)) {
      if (annotationItem.getAnnotation().getPageIndex() == pageIndex) {
        pageAnnotations.add(annotationItem);
      }
    }

    // The count passed in includes the dragged row itself when it is an AnnotationListItem; a page
    // with three annotation rows gives 3.
    if (!item.isRemovable(configuration, pageAnnotations.size())) {
      return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
    }

    // Vertical drag only; the swipe argument is 0.
    return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
  }

  @Override
  public boolean isItemViewSwipeEnabled() {
    // Swiping is never enabled, so onSwiped is never needed to act.
    return false;
  }

  @Override
  public boolean isLongPressDragEnabled() {
    return dragEnabled;
  }

  @Override
  public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
      int actionState, boolean isCurrentlyActive) {

    if (recyclerView.getAdapter() == null) {
      return;
    }

    int viewType = viewHolder.getItemViewType();
    int itemHeight = viewHolder.itemView.getHeight();
    // Dragging up counts the bound rows directly above with the same view type, stopping at the
    // first row of another type or one with no bound holder.
    if (dY < 0) {
      int start = viewHolder.getLayoutPosition() - 1;
      int abovePages;
      for (abovePages = 0; start >= 0; abovePages++) {
        RecyclerView.ViewHolder nextHolder = recyclerView.findViewHolderForLayoutPosition(start);
        if (nextHolder == null || nextHolder.getItemViewType() != viewType) break;
        start--;
      }
      // Clamps the offset to that many row heights, using the dragged row's height for every row.
      // Example: dY −250, height 100, two same-type rows above gives max(−250, −200) = −200.
      dY = Math.max(dY, -abovePages * itemHeight);
      super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
      return;
    }

    int total = recyclerView.getAdapter().getItemCount();

    int start = viewHolder.getLayoutPosition();
    int belowPages = 0;
    // Dragging down counts matching rows below the same way, up to the adapter's last row.
    while (++start < total) {
      RecyclerView.ViewHolder nextHolder = recyclerView.findViewHolderForLayoutPosition(start);
      if (nextHolder == null || nextHolder.getItemViewType() != viewType) break;
      belowPages++;
    }
    // Example: dY 120 with no matching row below gives min(120, 0) = 0, so the row is drawn in
    // place.
    dY = Math.min(dY, belowPages * itemHeight);
    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
    // Both rows must be of the draggable type, so a row can never be dropped onto a row of another
    // kind.
    if (source.getItemViewType() != 1 || target.getItemViewType() != 1) {
      return false;
    }

    // Repeats the getMovementFlags checks, so a move is refused if any of them no longer holds.
    OutlineAdapter outlineAdapter = (OutlineAdapter) adapter;
    OutlineListItem item = outlineAdapter.items.get(source.getAdapterPosition());
    PdfConfiguration configuration = outlineAdapter.getConfiguration();
    if (!outlineAdapter.getShowActions() || configuration == null) {
      return false;
    }

    // Count the annotation items that are on the same page as the dragged item.
    int pageIndex = item.getPageIndex();
    ArrayList<AnnotationListItem> pageAnnotations = new ArrayList<>();
    for (AnnotationListItem annotationItem : CollectionsKt.filterIsInstance(outlineAdapter.items, AnnotationListItem.class)) {
      if (annotationItem.getAnnotation().getPageIndex() == pageIndex) {
        pageAnnotations.add(annotationItem);
      }
    }

    if (!item.isRemovable(configuration, pageAnnotations.size())) {
      return false;
    }

    // Needed before the range scan below, which reads view types through
    // recyclerView.getAdapter().
    if (recyclerView.getAdapter() == null) {
      return false;
    }

    int sourcePosition = source.getAdapterPosition();
    int targetPosition = target.getAdapterPosition();
    // Check if there are any items of another type between source and target.
    if (sourcePosition < targetPosition) {
      // The scan covers the source up to but not including the target; the target's type was
      // already checked at the start, so every row on the path is covered.
      for (int index = sourcePosition; index < targetPosition; index++) {

        // Get the view type of the item in the passed position.
        int viewType = recyclerView.getAdapter().getItemViewType(index);

        // If it's not of the dragged type, then return.
        if (viewType != 1) {
          return false;
        }
      }
    } else {
      for (int index = targetPosition; index < sourcePosition; index++) {

        // Get the view type of the item in the passed position.
        int viewType = recyclerView.getAdapter().getItemViewType(index);

        // If it's not of the dragged type, then return.
        if (viewType != 1) {
          return false;
        }
      }
    }

    // Both items are read before the swaps, so targetItem is the row that was originally at the
    // drop position and is the one the listener gets as the anchor.
    OutlineListItem targetItem = outlineAdapter.items.get(targetPosition);
    OutlineListItem sourceItem = outlineAdapter.items.get(sourcePosition);
    if (sourcePosition < targetPosition) {
      // Bubbles the source forward by adjacent swaps. Example: from 2 to 5 it swaps (2,3), (3,4),
      // (4,5), and the rows that were at 3 to 5 end up at 2 to 4.
      for (int index = sourcePosition; index < targetPosition; index++) {
        Collections.swap(outlineAdapter.items, index, index + 1);
      }
      // The offset is 0 when the item lands at the end of its page, 1 otherwise.
      int nextPosition = targetPosition + 1;
      // A nextPosition at or past size minus 1 also counts as last on the page. With 10 rows and
      // target 8, nextPosition is 9, so the offset is 0 without row 9 being checked.
      boolean lastOnPage = nextPosition >= outlineAdapter.items.size() - 1
          || outlineAdapter.items.get(nextPosition) instanceof PageListItem;
      ((AnnotationListListener) outlineAdapter.listener).onItemMoved(sourceItem, targetItem, lastOnPage ? 0 : 1);
    } else {
      // Bubbles the source backward by adjacent swaps. Afterwards a targetPosition of 0 or 1
      // counts as the start of a page without inspecting row 0; otherwise the row just above the
      // target decides.
      for (int index = sourcePosition; index > targetPosition; index--) {
        Collections.swap(outlineAdapter.items, index, index - 1);
      }
      // The offset is 0 when the item lands at the start of its page, -1 otherwise.
      boolean firstOnPage = targetPosition <= 1
          || outlineAdapter.items.get(targetPosition - 1) instanceof PageListItem;
      ((AnnotationListListener) outlineAdapter.listener).onItemMoved(sourceItem, targetItem, firstOnPage ? 0 : -1);
    }
    // A single notifyItemMoved matches the whole chain of swaps, since both shift the rows in
    // between by one place.
    outlineAdapter.notifyItemMoved(sourcePosition, targetPosition);
    // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the dragged
    // holder at its new position.
    return true;
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    // No-op
  }
}
