package unnamed;

public interface qv3 extends pw5 {
    Object a();
}
