package unnamed;

/** Error codes of a framed (HTTP/2) connection. */
public enum ErrorCode {
    NO_ERROR(0),
    PROTOCOL_ERROR(1),
    INTERNAL_ERROR(2),
    CANCEL(8);

    ErrorCode(int httpCode) {
    }
}
