/*
 * Keeps six references set once by the constructor: an owner, a value, a previous link, an input
 * future, a raw list of futures and an output future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

/** A chain of futures with the owner and value it was made from. */
public final class RequestWrapper {
    public final Object owner;
    public final Object value;
    public final Object previous;
    public final ListenableFuture input;
    /**
     * A raw List, so its element type is not checked when it is read.
     */
    public final List futures;
    public final ListenableFuture output;

    public RequestWrapper(Object owner, Object value, Object previous, ListenableFuture input, List futures, ListenableFuture output) {
        this.owner = owner;
        this.value = value;
        this.previous = previous;
        this.input = input;
        this.futures = futures;
        this.output = output;
    }
}
