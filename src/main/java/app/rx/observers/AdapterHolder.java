/*
 * Holds a RecyclerView adapter, kept as a plain Object in a final field that is set once.
 */
package app.rx.observers;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterHolder {
   public final Object adapter;

   public AdapterHolder(RecyclerView.Adapter adapter) {
      this.adapter = adapter;
   }
}
