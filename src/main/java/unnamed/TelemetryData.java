package unnamed;

/** Client telemetry to report. */
public final class TelemetryData {
}
