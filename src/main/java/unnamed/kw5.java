package unnamed;

/** Provides one fixed instance. */
public final class kw5 implements lw5 {
    public final Object a;

    public kw5(Object instance) {
        zh1.r(instance);
        this.a = instance;
    }

    @Override
    public final Object d() {
        return this.a;
    }
}
