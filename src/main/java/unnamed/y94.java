package unnamed;

public interface y94 {
}
