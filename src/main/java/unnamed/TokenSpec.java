package unnamed;

/** Describes a call (features, payload) or a split (callback, trimEmpty, limit). */
public final class TokenSpec {
    public Feature[] features;
    public boolean autoResolve = true;
    public Source call;
    public Object callback;
    public boolean trimEmpty;
    public int limit = Integer.MAX_VALUE;

    public static TokenSpec builder() {
        return new TokenSpec();
    }

    public TokenSpec build() {
        if (this.call == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        return this;
    }
}
