package unnamed;

public interface xe0 extends AutoCloseable {
    @Override
    void close();
}
