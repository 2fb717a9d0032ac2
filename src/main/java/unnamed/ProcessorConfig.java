package unnamed;

/** Settings a RequestProcessor works with. */
public final class ProcessorConfig {
}
