package unnamed;

public interface hv3 extends pw5 {
}
