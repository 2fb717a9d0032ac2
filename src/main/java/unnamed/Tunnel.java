package unnamed;

/** A tunnel the device backend can bring up or down. */
public interface Tunnel {
    String getName();
}
