package unnamed;

/** A source whose current scope is o. */
public final class ScopeSource {
    public ValueScope currentScope;
}
