package unnamed;

/** The container an analytics connector is built from. */
public final class ConnectorEvent {
}
