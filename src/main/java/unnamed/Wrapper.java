/*
 * Final subclass that only passes the wrapped message to BaseWrapper.
 */
package unnamed;

public final class Wrapper extends BaseWrapper {
   public Wrapper(WrappedObject msg) {
      super(msg);
   }
}
