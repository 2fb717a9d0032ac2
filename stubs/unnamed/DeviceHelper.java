// Stand-in for the Google Mobile Ads device helper (not served).
package unnamed;

public final class DeviceHelper {
}
