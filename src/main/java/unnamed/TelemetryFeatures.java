/*
 * Declares the CLIENT_TELEMETRY feature constant with the long value 1.
 */
package unnamed;

public final class TelemetryFeatures {
    public static final Feature TELEMETRY = new Feature("CLIENT_TELEMETRY", 1L);
}
