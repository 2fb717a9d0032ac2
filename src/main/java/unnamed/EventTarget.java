package unnamed;

import java.util.Map;

/** Sends a named event with its values back to the web page. */
public interface EventTarget {
    void sendEvent(String name, Map values);
}
