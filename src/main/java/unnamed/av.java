package unnamed;

public final class av {
    public final Object s;

    public av(Object s) {
        this.s = s;
    }
}
