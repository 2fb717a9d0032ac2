package unnamed;

public final class dr5 extends fr5 {
    public dr5(byte[] bytes) {
        super(bytes.clone());
    }
}
