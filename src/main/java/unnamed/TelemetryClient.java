/*
 * Client whose single operation sends a telemetry record through the inherited execute path.
 */
package unnamed;

import android.content.Context;

public final class TelemetryClient extends ApiClient {

  public static final ApiDescriptor API =
      new ApiDescriptor("ClientTelemetry.API", new ClientFactory(2), new RoutingRulesLoader(6));

  public final PendingTask sendRequest(TelemetryData clientTelemetryData) {
    // The request is built without auto-resolution and requires the TELEMETRY feature; the data
    // travels inside a Source set as the spec's call.
    TokenSpec spec = TokenSpec.builder();
    spec.features = new Feature[] {TelemetryFeatures.TELEMETRY};
    spec.autoResolve = false;
    spec.call = new Source(19, clientTelemetryData);
    return execute(2, spec.build());
  }

  public TelemetryClient(Context context, ApiDescriptor api, ApiOptions options, ApiSettings settings) {
    super(context, api, options, settings);
  }
}
