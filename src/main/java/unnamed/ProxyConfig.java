package unnamed;

import java.util.Set;

/** Proxy on or off, and the packages it leaves out. */
public final class ProxyConfig {
    public final boolean enabled;
    public final Set excluded;

    public ProxyConfig(boolean enabled, Set excluded) {
        this.enabled = enabled;
        this.excluded = excluded;
    }
}
