/*
 * Stateless class whose static create method returns a new instance on every call.
 */
package app.rx.observers;

public final class DefaultFactory {
   public static DefaultFactory create() {
      return new DefaultFactory();
   }
}
