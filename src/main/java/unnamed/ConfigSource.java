/*
 * Iterates the lines of a text, splitting on CRLF, LF or CR; the limit of -1 keeps trailing empty
 * lines, so "a\n" gives "a" and "".
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

/** The lines of a text (kind 2). */
public final class ConfigSource implements Iterable<Object> {
    public final String text;

    public ConfigSource(int kind, String text) {
        this.text = text;
    }

    @Override
    public Iterator<Object> iterator() {
        return Arrays.<Object>asList((Object[]) text.split("\r\n|\n|\r", -1)).iterator();
    }
}
