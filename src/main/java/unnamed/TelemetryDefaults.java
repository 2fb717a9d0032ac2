/*
 * Holds one shared Encoder and one Scheduler as static constants.
 */
package unnamed;

public abstract class TelemetryDefaults {
  public static final Encoder ENCODER = new Encoder();

  public static final Scheduler SCHEDULER = new Scheduler(26);
}
