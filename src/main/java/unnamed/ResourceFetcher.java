package unnamed;

/**
 * Fetches the data of one resource, such as a stream for a Uri.
 */
public interface ResourceFetcher {
    void loadData(LoadPriority priority, FetchCallback callback);

    void cleanup();

    void cancel();

    Class getDataClass();

    int getDataSource();
}
