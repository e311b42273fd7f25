/*
 * Receives a row click, or a click on a separately handled view in a row, identified by its id.
 */
package app.ui.view;

public interface ItemClickListener {
   void onRowClicked(int row);

   void onIndependentViewClicked(int row, int viewId);
}
