package unnamed;

/** The reward intent a shown ad belongs to. */
public final class ConsentRequest {
    public final String id;

    public ConsentRequest(String id) {
        this.id = id;
    }
}
