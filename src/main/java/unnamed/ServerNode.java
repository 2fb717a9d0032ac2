package unnamed;

/** One VPN node from /v1/nodes. address is the endpoint host, null when invalid or missing. */
public final class ServerNode {
    public final String id;
    public final String region;
    public final String name;
    public final boolean available;
    public final String status;
    public final String loadBand;
    public final String address;

    public ServerNode(String id, String region, String name, boolean available, String status, String loadBand, String address) {
        this.id = id;
        this.region = region;
        this.name = name;
        this.available = available;
        this.status = status;
        this.loadBand = loadBand;
        this.address = address;
    }
}
