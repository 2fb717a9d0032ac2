package unnamed;

public final class gj4 {
    public final g20 a;
    public final kp4 b;
    public final long c;

    public gj4(g20 clock, kp4 context, long value) {
        this.a = clock;
        this.b = context;
        this.c = value;
    }
}
