package unnamed;

/** Kinds of ads the cache keeps apart. */
public enum AdType {
    OPEN, INTERSTITIAL, NATIVE, BANNER, REWARD;

    public static final AdTypeResolver resolver = new AdTypeResolver();
}
