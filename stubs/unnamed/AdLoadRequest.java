// Stand-in for the Google Mobile Ads AdRequest (not served).
package unnamed;

public final class AdLoadRequest {
    public final RequestBuilder builder;

    public AdLoadRequest(RequestBuilder builder) {
        this.builder = builder;
    }
}
