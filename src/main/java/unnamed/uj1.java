package unnamed;

import java.util.regex.Pattern;

/** A compiled regular expression; b tells whether the whole input matches. */
public final class uj1 {
    public final Pattern pattern;

    public uj1(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public boolean b(CharSequence input) {
        return pattern.matcher(input).matches();
    }
}
