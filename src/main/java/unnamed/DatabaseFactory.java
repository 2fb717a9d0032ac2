package unnamed;

/** Opens a database by name; ":memory:" opens one with no file. */
public interface DatabaseFactory {
    Object open(String name);
}
