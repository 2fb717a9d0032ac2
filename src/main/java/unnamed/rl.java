package unnamed;

import java.util.concurrent.Future;

public interface rl extends Future<Object> {
}
