/*
 * A callback pair that receives either a received ad or a load failure.
 */
package unnamed;

public interface ListenerCallbacks {
    void onAdReceived(ReceivedAd ad);
    void onAdError(LoadFailure error);
}
