/*
 * Immutable record of one session's tunnel settings: strings, a probe port and a raw endpoint
 * list. The constructor only assigns fields and validates nothing, so nulls pass through.
 */
package unnamed;

import java.util.List;

/** One control-server session and the endpoint being tried; host, port and token name the node's UDP probe. */
public final class TunnelConfig {
    public final String sessionId;
    public final String nodeId;
    public final String endpoint;
    public final String serverPublicKey;
    public final String clientAddress;
    public final String dns;
    public final String allowedIps;
    public final String expectedExitIpv4;
    public final String probeAddress;
    public final int probePort;
    /**
     * This is a raw List, so the element type is not checked at compile time.
     */
    public final List endpoints;

    public TunnelConfig(String sessionId, String nodeId, String endpoint, String serverPublicKey, String clientAddress, String dns,
            String allowedIps, String expectedExitIpv4, String probeAddress, int probePort, List endpoints) {
        this.sessionId = sessionId;
        this.nodeId = nodeId;
        this.endpoint = endpoint;
        this.serverPublicKey = serverPublicKey;
        this.clientAddress = clientAddress;
        this.dns = dns;
        this.allowedIps = allowedIps;
        this.expectedExitIpv4 = expectedExitIpv4;
        this.probeAddress = probeAddress;
        this.probePort = probePort;
        this.endpoints = endpoints;
    }

    /**
     * Returns probeAddress, not endpoint, so the probe target can differ from the tunnel endpoint.
     */
    public String getHost() {
        return probeAddress;
    }

    public int getPort() {
        return probePort;
    }

    /** The node echoes its session's token, the session id. */
    public String getToken() {
        return sessionId;
    }
}
