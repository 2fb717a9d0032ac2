package unnamed;

public interface v46 {
    Object a();

    j83 d();
}
