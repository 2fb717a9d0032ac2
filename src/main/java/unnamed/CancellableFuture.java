/*
 * A Future of Object that adds no methods of its own.
 */
package unnamed;

import java.util.concurrent.Future;

public interface CancellableFuture extends Future<Object> {
}
