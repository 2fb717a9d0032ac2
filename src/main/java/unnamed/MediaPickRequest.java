package unnamed;

/**
 * What the photo picker may offer.
 */
public final class MediaPickRequest {
    public ImageOnlyMediaType mediaType = ImageOnlyMediaType.INSTANCE;
}
