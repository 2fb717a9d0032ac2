/*
 * Carries image scaling options, with a bit mask recording which options were set explicitly.
 */
package unnamed;

/**
 * How a loaded image is scaled: a downsample strategy and an optional crop.
 */
public class RequestOptions implements Cloneable {
    /**
     * Bit 11 of fields. For example, fields = 2052 (2048 | 4) has it set.
     */
    public static final int TRANSFORMATION = 2048;
    public int fields;
    public boolean scaleOnly;
    public DownsampleStrategy downsampleStrategy;
    public Object transformation;

    /**
     * Tests one flag bit: with fields 2052 and flag 2048, 2052 & 2048 = 2048, which is not zero,
     * so the result is true.
     */
    public static boolean isSet(int fields, int flag) {
        return (fields & flag) != 0;
    }

    /**
     * Changes this instance in place and returns it rather than a copy.
     */
    public RequestOptions optionalTransform(DownsampleStrategy strategy, Object transformation) {
        this.downsampleStrategy = strategy;
        this.transformation = transformation;
        this.fields |= TRANSFORMATION;
        return this;
    }

    @Override
    public RequestOptions clone() {
        try {
            // A shallow copy: the strategy and transformation objects are shared with the
            // original.
            return (RequestOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
