package unnamed;

public final class ValueHolder implements v46 {
    public final Object value;
    public j83 scope;

    public ValueHolder(Object value, qi6 source) {
        this.value = value;
        // source.o is captured once here, so later changes to source.o aren't seen.
        this.scope = source.o;
    }

    @Override // unnamed.v46
    public final Object a() {
        return this.value;
    }

    @Override // unnamed.v46
    public final j83 d() {
        return this.scope;
    }
}
