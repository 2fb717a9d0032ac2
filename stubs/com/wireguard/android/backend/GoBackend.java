// Stand-in for the WireGuard device backend: keeps the tunnel state, its config, excluded routes and per-peer byte counters.
package com.wireguard.android.backend;

import android.content.Context;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BackendStats;
import unnamed.PeerStats;
import unnamed.PublicKeyId;
import unnamed.RoutingState;
import unnamed.Tunnel;
import unnamed.WgConfig;

public final class GoBackend {
    public final Context context;
    /** The tunnel that is up, or null. */
    public volatile Tunnel currentTunnel;
    public WgConfig config;
    public final List<Object> excludedRoutes = new ArrayList<>();
    private final Map<PublicKeyId, PeerStats> peers = new HashMap<>();
    private DatagramSocket socket;

    public GoBackend(Context context) {
        this.context = context;
    }

    /**
     * Sets a tunnel's state: 1 down, 2 toggle, 3 up with config. Bringing a tunnel up replaces
     * the one that was up. An up tunnel sends a handshake datagram to each peer endpoint every
     * keepalive interval and counts what it sends and receives.
     */
    public synchronized int setState(int state, WgConfig config, Tunnel tunnel) {
        if (state == 2) {
            state = currentTunnel == tunnel ? 1 : 3;
            config = config != null ? config : this.config;
        }
        if (state != 3) {
            if (currentTunnel == tunnel) {
                stop();
            }
            return 1;
        }
        if (config == null) {
            throw new IllegalArgumentException("INVALID_TUNNEL_CONFIG");
        }
        stop();
        this.config = config;
        if (RoutingState.rules != null) {
            // The routes of the smart-routing rules are left out of the tunnel.
            excludedRoutes.addAll(RoutingState.rules.prefixes);
            RoutingState.applied = true;
        }
        for (Map<String, String> peer : config.peers) {
            peers.put(PublicKeyId.fromBase64(peer.get("publickey")), new PeerStats());
        }
        try {
            socket = new DatagramSocket();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("TUNNEL_START_FAILED", e);
        }
        currentTunnel = tunnel;
        DatagramSocket own = socket;
        WgConfig started = config;
        Thread worker = new Thread(() -> run(own, started), "GoBackend");
        worker.setDaemon(true);
        worker.start();
        return 3;
    }

    /** Per-peer counters of the tunnel, empty when it is not up. */
    public synchronized BackendStats getStatistics(Tunnel tunnel) {
        BackendStats stats = new BackendStats(0);
        if (currentTunnel == tunnel) {
            for (Map.Entry<PublicKeyId, PeerStats> entry : peers.entrySet()) {
                PeerStats copy = new PeerStats();
                copy.rxBytes = entry.getValue().rxBytes;
                copy.txBytes = entry.getValue().txBytes;
                ((Map) stats.data).put(entry.getKey(), copy);
            }
        }
        return stats;
    }

    private void stop() {
        currentTunnel = null;
        config = null;
        peers.clear();
        excludedRoutes.clear();
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    private void run(DatagramSocket own, WgConfig config) {
        byte[] buffer = new byte[2048];
        try {
            own.setSoTimeout(1000);
            long nextSend = 0L;
            while (!own.isClosed()) {
                long now = System.currentTimeMillis();
                if (now >= nextSend) {
                    for (Map<String, String> peer : config.peers) {
                        String endpoint = peer.get("endpoint");
                        int colon = endpoint == null ? -1 : endpoint.lastIndexOf(':');
                        if (colon < 0) {
                            continue;
                        }
                        byte[] handshake = new byte[148];
                        handshake[0] = 1;
                        own.send(new DatagramPacket(handshake, handshake.length,
                                new InetSocketAddress(endpoint.substring(0, colon), Integer.parseInt(endpoint.substring(colon + 1)))));
                        count(peer, 0, handshake.length);
                    }
                    String keepalive = config.peers.isEmpty() ? null : config.peers.get(0).get("persistentkeepalive");
                    nextSend = now + 1000L * (keepalive == null ? 25 : Integer.parseInt(keepalive));
                }
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    own.receive(packet);
                } catch (java.net.SocketTimeoutException e) {
                    continue;
                }
                for (Map<String, String> peer : config.peers) {
                    count(peer, packet.getLength(), 0);
                    break;
                }
            }
        } catch (Exception e) {
            // The socket was closed or the endpoint is unreachable; the counters keep their values.
        }
    }

    private synchronized void count(Map<String, String> peer, long rx, long tx) {
        PeerStats stats = peers.get(PublicKeyId.fromBase64(peer.get("publickey")));
        if (stats != null) {
            stats.rxBytes += rx;
            stats.txBytes += tx;
        }
    }
}
