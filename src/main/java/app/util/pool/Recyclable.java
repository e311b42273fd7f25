/*
 * Items an ObjectPool can hold; release calls recycle on each one before storing it.
 */
package app.util.pool;

public interface Recyclable {
   void recycle();
}
