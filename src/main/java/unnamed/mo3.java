package unnamed;

/** A request: s holds its parameters, B the decoded response body. */
public final class mo3 {
    public Object s;
    public String B;
}
