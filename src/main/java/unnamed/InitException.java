package unnamed;

public final class InitException extends Exception {
    public InitException(String str) {
        super(str);
    }
}
