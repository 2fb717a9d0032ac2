/*
 * Loads a resource for a Uri through a ContentResolver and leaves opening and closing to
 * subclasses. loadData opens synchronously and keeps the result so that cleanup can close it
 * later.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class ContentUriFetcher implements ResourceFetcher {
    public final ContentResolver contentResolver;
    public final Uri uri;
    public final boolean isFileUri;
    /**
     * Set only by a successful loadData; cleanup does nothing while it is null.
     */
    public Object data;

    public ContentUriFetcher(ContentResolver contentResolver, Uri uri, boolean isFileUri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.isFileUri = isFileUri;
    }

    @Override
    public final void loadData(LoadPriority priority, FetchCallback callback) {
        // Only FileNotFoundException is passed to onLoadFailed; any other exception from openData
        // propagates out of loadData.
        try {
            Object result = openData(contentResolver, uri);
            this.data = result;
            callback.onDataReady(result);
        } catch (FileNotFoundException e) {
            if (Log.isLoggable("LocalUriFetcher", 3)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            callback.onLoadFailed(e);
        }
    }

    public abstract Object openData(ContentResolver contentResolver, Uri uri) throws FileNotFoundException;

    @Override
    public final void cleanup() {
        Object opened = data;
        if (opened == null) {
            return;
        }
        try {
            // Close errors are ignored, so cleanup never throws IOException.
            closeData(opened);
        } catch (IOException ignored) {
        }
    }

    public abstract void closeData(Object opened) throws IOException;

    /**
     * Empty because loading finishes inside loadData, leaving no pending work to stop.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final int getDataSource() {
        return 1;
    }
}
