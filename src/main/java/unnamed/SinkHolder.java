/*
 * Wraps one AudioSink in a final field set at construction.
 */
package unnamed;

public final class SinkHolder {
    public final AudioSink sink;

    public SinkHolder(AudioSink sink) {
        this.sink = sink;
    }
}
