package unnamed;

/** A message's schema: its default instance, field info string and field objects. */
public final class us5 {
    public final vr5 defaultInstance;
    public final String info;
    public final Object[] objects;

    public us5(vr5 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
