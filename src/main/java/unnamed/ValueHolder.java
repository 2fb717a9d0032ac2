package unnamed;

public final class ValueHolder implements ScopedValue {
    public final Object value;
    public ValueScope scope;

    public ValueHolder(Object value, ScopeSource source) {
        this.value = value;
        // source.currentScope is captured once here, so later changes to source.currentScope aren't seen.
        this.scope = source.currentScope;
    }

    @Override // unnamed.ScopedValue
    public final Object getValue() {
        return this.value;
    }

    @Override // unnamed.ScopedValue
    public final ValueScope getScope() {
        return this.scope;
    }
}
