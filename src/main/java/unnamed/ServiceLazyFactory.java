/*
 * Lazily builds one of two objects tied to the VPN service, chosen by kind, and returns it as an
 * Object for the caller to cast.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

import com.briverix.jellyvpn.vpn.JellyVpnService;

/** Kind 0 makes the service's preferences; kind 1 its wake lock, not reference-counted so one release frees it. */
public final class ServiceLazyFactory implements ActionSupplier {
    public final JellyVpnService service;
    public final int kind;

    public ServiceLazyFactory(JellyVpnService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any kind other than 0 falls through to the wake-lock branch.
        if (kind == 0) {
            return new VpnPreferences(service);
        }
        // A partial wake lock keeps the CPU running while the screen may be off. The tag names it
        // in power diagnostics.
        PowerManager.WakeLock wakeLock = ((PowerManager) service.getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "JellyVPN:connection");
        wakeLock.setReferenceCounted(false);
        return wakeLock;
    }
}
