package unnamed;

/** The public address and its two-letter country as the trace service reported them. */
public final class ServerInfo {
    public final String ip;
    public final String country;

    public ServerInfo(String ip, String country) {
        this.ip = ip;
        this.country = country;
    }
}
