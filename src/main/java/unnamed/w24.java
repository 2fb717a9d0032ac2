package unnamed;

public interface w24 {
    void w0(mz3 event);
}
