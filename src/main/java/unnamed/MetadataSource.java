/*
 * Lets a caller point a MediaMetadataRetriever at a source of any type.
 */
package unnamed;

import android.media.MediaMetadataRetriever;

public interface MetadataSource {
    void setMetadataSource(MediaMetadataRetriever retriever, Object source);
}
