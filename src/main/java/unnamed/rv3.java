package unnamed;

public interface rv3 extends pw5 {
    @Override
    cr3 d();
}
