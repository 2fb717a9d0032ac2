/*
 * Static helpers that open an asset file descriptor for a URI with no cancellation signal, and
 * create ProfilingTrigger builders for trigger types 7 and 8.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ProfilingTrigger;

import java.io.FileNotFoundException;

public abstract class MediaFiles {

    public static AssetFileDescriptor openAssetFileDescriptor(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        // A null cancellation signal means the open cannot be cancelled once started.
        return contentResolver.openAssetFileDescriptor(uri, "", null);
    }

    public static ProfilingTrigger.Builder createTriggerBuilder() {
        return new ProfilingTrigger.Builder(7);
    }

    public static ProfilingTrigger.Builder createLongTriggerBuilder() {
        return new ProfilingTrigger.Builder(8);
    }
}
