package unnamed;

/** Settings an API client is made with. */
public final class ApiSettings {
}
