package unnamed;

/** Options an API client is made with. */
public final class ApiOptions {
}
