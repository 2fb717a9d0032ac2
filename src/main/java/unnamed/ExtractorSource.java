/*
 * Points a MediaExtractor at a source, which may throw IOException.
 */
package unnamed;

import android.media.MediaExtractor;
import java.io.IOException;

public interface ExtractorSource {
    void setDataSource(MediaExtractor mediaExtractor, Object source) throws IOException;
}
