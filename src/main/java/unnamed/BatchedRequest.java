/*
 * Holds a request's id and label together with the clock and the id source it was created with.
 */
package unnamed;

public final class BatchedRequest {
    public final TimeSource clock;
    public final RequestIdSource batch;
    public final String id;
    public final String label;

    public BatchedRequest(TimeSource clock, RequestIdSource batch, String id, String label) {
        this.clock = clock;
        this.batch = batch;
        this.id = id;
        this.label = label;
    }
}
