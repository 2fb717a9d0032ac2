// Stand-in for android.os.ProfilingTrigger (API 36), absent from the SDK 35 host: the builder keeps the trigger type.
package android.os;

public final class ProfilingTrigger {
    public static final class Builder {
        public final int triggerType;

        public Builder(int triggerType) {
            this.triggerType = triggerType;
        }
    }
}
