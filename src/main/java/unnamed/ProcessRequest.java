package unnamed;

/** One request handed to a RequestProcessor. */
public final class ProcessRequest {
}
