// Stand-in for the Google Mobile Ads client switches (not served).
package unnamed;

public final class FeatureSwitches {
    public static final FlagKey backgroundLoading = new FlagKey("gads:native_background_loading:enabled", Boolean.FALSE);

    private FeatureSwitches() {
    }
}
