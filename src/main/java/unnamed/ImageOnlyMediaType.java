/*
 * A single shared instance holding the wildcard MIME type that matches any image.
 */
package unnamed;

public final class ImageOnlyMediaType {
    public static final ImageOnlyMediaType INSTANCE = new ImageOnlyMediaType();
    public final String mimeType = "image/*";
}
