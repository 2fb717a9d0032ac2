package com.briverix.jellyvpn;

import android.net.Network;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;

import javax.net.SocketFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of android.net.Network that Robolectric lacks: under test every network is this
 * machine's, so connections, lookups and sockets go through the JVM's own stack (with its
 * jdk.net.hosts.file pointing the app's hosts at the stubs/ servers).
 */
@Implements(Network.class)
public class HostNetworkShadow {

    @Implementation
    protected URLConnection openConnection(URL url) throws IOException {
        return url.openConnection();
    }

    @Implementation
    protected InetAddress[] getAllByName(String host) throws UnknownHostException {
        return InetAddress.getAllByName(host);
    }

    @Implementation
    protected InetAddress getByName(String host) throws UnknownHostException {
        return InetAddress.getByName(host);
    }

    @Implementation
    protected SocketFactory getSocketFactory() {
        return SocketFactory.getDefault();
    }

    @Implementation
    protected void bindSocket(DatagramSocket socket) {
    }

    @Implementation
    protected void bindSocket(Socket socket) {
    }
}
