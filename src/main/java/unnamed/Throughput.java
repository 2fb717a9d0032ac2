package unnamed;

public final class Throughput {
    private Throughput() {
    }

    /** Megabits per second for bytes moved in durationMs. */
    public static double calculate(int bytes, long durationMs) {
        return bytes * 8.0d / durationMs / 1000.0d;
    }
}
