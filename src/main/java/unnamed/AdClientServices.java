package unnamed;

public final class AdClientServices {
    public static final AdClientServices instance = new AdClientServices();
    public final DisplayUtil displayUtil = new DisplayUtil();
}
