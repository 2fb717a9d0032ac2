package unnamed;

/** Ties a shown ad's events to the reward flow and the intent it was shown for. */
public class ConsentHandler {
    public final ConsentManager manager;
    public final ConsentRequest request;

    public ConsentHandler(ConsentManager manager, ConsentRequest request) {
        this.manager = manager;
        this.request = request;
    }
}
