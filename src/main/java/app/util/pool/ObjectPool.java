/*
 * Keeps up to maxSize released Recyclable items for reuse; acquire pops the newest stored item or
 * else calls the factory, and every deque access is locked on the deque.
 */
package app.util.pool;

import java.util.ArrayDeque;

public final class ObjectPool {
   public final int maxSize;
   public final ArrayDeque pool;

   public ObjectPool(int maxSize) {
      if (maxSize < 0) {
         throw new IllegalArgumentException("maxNumberOfRecycledItems must be >= 0");
      } else {
         this.maxSize = maxSize;
         this.pool = new ArrayDeque(maxSize);
      }
   }

   public final Recyclable acquire(RecyclableFactory factory) {
      synchronized (this.pool) {
         if (!this.pool.isEmpty()) {
            return (Recyclable)this.pool.pop();
         }
      }
      // Pool is empty: create a fresh item.
      return factory.create();
   }

   public final void release(Recyclable item) {
      item.recycle();
      synchronized (this.pool) {
         this.pool.push(item);
         // Keep the pool within its maximum size.
         while (this.pool.size() > this.maxSize) {
            this.pool.pop();
         }
      }
   }
}
