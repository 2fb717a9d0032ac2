/*
 * Lazily splits the input at each occurrence of one separator character, producing tokens on
 * demand. hasNext scans and caches the next token, and next hands it out and resets state so the
 * following hasNext scans again. cursor marks where the next scan starts and becomes -1 once the
 * input is used up. remaining counts down tokens until the rest of the input is returned whole,
 * and trimEmpty drops empty tokens.
 */
package unnamed;

import java.util.Iterator;

public final class SplitIterator implements Iterator {
    public final Source source;
    public String nextToken;
    public int state;
    public int cursor;
    public final Callback callback;
    public final boolean trimEmpty;
    public int remaining;
    public final String input;


    public SplitIterator(Source source, TokenSpec tokenSpec, String input) {
        this.source = source;
        this.state = 2;
        this.cursor = 0;
        this.callback = (Callback) tokenSpec.callback;
        this.trimEmpty = tokenSpec.trimEmpty;
        this.remaining = tokenSpec.limit;
        this.input = input;
    }

    @Override
    public final boolean hasNext() {
        int i = this.state;
        // State 4 is set while a scan is running; finding it on entry means an earlier scan never
        // finished, which is treated as an illegal state.
        if (i == 4) {
            Assertions.failIllegalState();
            return false;
        }
        int phase = Enums.ordinal(i);
        if (phase == 0) {
            return true;
        }
        if (phase == 2) {
            return false;
        }
        this.state = 4;
        int start = this.cursor;
        String token = null;
        while (true) {
            int end = this.cursor;
            // A cursor of -1 means the last token has already been produced, so the iterator moves
            // to state 3 and reports no more elements.
            if (end != -1) {
                Separator sep = (Separator) this.source.separator;
                String seq = this.input;
                IndexChecks.checkPositionIndex(end, seq.length());
                int found = -1;
                // A linear search from the cursor. For input "a,b", the first scan finds the comma
                // at 1, yields "a" and moves cursor to 2. The second finds nothing, yields "b" and
                // sets cursor to -1.
                for (int index = end; index < seq.length(); index++) {
                    if (seq.charAt(index) == sep.value) {
                        found = index;
                        break;
                    }
                }
                end = found;
                if (end == -1) {
                    end = seq.length();
                    this.cursor = -1;
                } else {
                    this.cursor = end + 1;
                }
                int nextCursor = this.cursor;
                Callback pattern = this.callback;
                if (nextCursor == start) {
                    int advanced = start + 1;
                    this.cursor = advanced;
                    if (advanced > seq.length()) {
                        this.cursor = -1;
                    }
                } else {
                    if (start < end) {
                        seq.charAt(start);
                        pattern.getClass();
                    }
                    if (end > start) {
                        seq.charAt(end - 1);
                        pattern.getClass();
                    }
                    // With trimEmpty set, an empty token between adjacent separators is skipped
                    // and the scan restarts at the new cursor, so "a,,b" yields "a" and "b".
                    if (!this.trimEmpty || start != end) {
                        int left = this.remaining;
                        // The last allowed token takes the rest of the input, separators included.
                        // With limit 2, "a,b,c" yields "a" and then "b,c".
                        if (left == 1) {
                            end = seq.length();
                            this.cursor = -1;
                            if (end > start) {
                                seq.charAt(end - 1);
                                pattern.getClass();
                            }
                        } else {
                            this.remaining = left - 1;
                        }
                        token = seq.subSequence(start, end).toString();
                        break;
                    }
                    start = this.cursor;
                }
            } else {
                this.state = 3;
                break;
            }
        }
        this.nextToken = token;
        if (this.state != 3) {
            this.state = 1;
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        // In the ready state hasNext returns its cached answer, so calling it before next does not
        // skip a token; setting state to 2 makes the following call scan again.
        if (hasNext()) {
            this.state = 2;
            String token = this.nextToken;
            this.nextToken = null;
            return token;
        }
        Assertions.failNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
