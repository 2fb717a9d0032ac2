package unnamed;

public final class xq3 {
    public final g20 a;
    public final cr3 b;
    public final String c;
    public final String d;

    public xq3(g20 clock, cr3 batch, String id, String label) {
        this.a = clock;
        this.b = batch;
        this.c = id;
        this.d = label;
    }
}
