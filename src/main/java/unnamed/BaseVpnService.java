package unnamed;

import android.net.VpnService;

/** The platform VPN service the app's service builds on. */
public abstract class BaseVpnService extends VpnService {
}
