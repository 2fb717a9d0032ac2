/*
 * Maps a MIME type string to an integer track type using prefix checks in a fixed order. A null or
 * unmatched type gives -1.
 */
package unnamed;

/** Track type of a MIME type: 1 audio, 2 video, 3 text, 4 image, 5 metadata, -1 unknown. */
public final class TrackTypes {
    private TrackTypes() {
    }

    public static int fromMimeType(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        if (mimeType.startsWith("audio/")) {
            return 1;
        }
        if (mimeType.startsWith("video/")) {
            return 2;
        }
        if (mimeType.startsWith("text/") || mimeType.startsWith("application/x-subrip")) {
            return 3;
        }
        if (mimeType.startsWith("image/")) {
            return 4;
        }
        // Only the exact string "application/id3" gives 5. For example, "application/json" gives
        // -1.
        return mimeType.equals("application/id3") ? 5 : -1;
    }
}
