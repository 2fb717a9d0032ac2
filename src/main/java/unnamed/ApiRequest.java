package unnamed;

/** A request: params holds its parameters, responseBody the decoded response body. */
public final class ApiRequest {
    public Object params;
    public String responseBody;
}
