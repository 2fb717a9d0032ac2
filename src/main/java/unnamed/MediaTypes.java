package unnamed;

public final class MediaTypes {
    private MediaTypes() {
    }

    /** The media type text, checked to be "type/subtype". */
    public static String parse(String mediaType) {
        int slash = mediaType.indexOf('/');
        if (slash <= 0 || slash == mediaType.length() - 1) {
            throw new IllegalArgumentException("No subtype found for: \"" + mediaType + '"');
        }
        return mediaType;
    }
}
