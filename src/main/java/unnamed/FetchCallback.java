/*
 * Gets either loaded data or the exception of a failed load.
 */
package unnamed;

public interface FetchCallback {
    void onDataReady(Object data);

    void onLoadFailed(Exception e);
}
