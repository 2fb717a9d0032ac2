// Stand-in for the Google Mobile Ads AdSize (not served): a banner size in dp.
package unnamed;

public final class BannerSize {
    public static final BannerSize INVALID = new BannerSize(0, 0);
    public final int width;
    public final int height;
    public boolean adaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
