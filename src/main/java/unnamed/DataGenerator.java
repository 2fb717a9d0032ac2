package unnamed;

/**
 * Finds and starts the fetch of one piece of data for a load.
 */
public interface DataGenerator {
    boolean startNext();

    void cancel();
}
