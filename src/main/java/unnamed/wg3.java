package unnamed;

public interface wg3 {
    void f1(String first, String second);
}
