package app.util.pool;

/**
 * Makes a fresh item when {@link ObjectPool#acquire} finds the pool empty.
 */
public interface RecyclableFactory {
   Recyclable create();
}
