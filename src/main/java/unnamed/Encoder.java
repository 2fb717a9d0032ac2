package unnamed;

/** The telemetry payload encoder. */
public final class Encoder {
}
