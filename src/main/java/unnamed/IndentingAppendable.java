package unnamed;

import java.io.IOException;

/**
 * Appendable that writes two spaces of indentation before the first character of each line.
 */
public final class IndentingAppendable implements Appendable {
    
    /**
     * Every append, whatever its range, funnels its output through this target.
     */
    public final Appendable out;
    public boolean atLineStart = true;
    
    public IndentingAppendable(Appendable out) {
        this.out = out;
    }
    
    @Override
    public final Appendable append(CharSequence seq, int start, int end) throws IOException {
        if(seq == null)
            seq = "";
        
        // Each line of the range is written on its own; an empty range writes nothing.
        for(int from = start, to = start; from < end; from = to) {
            while(to < end && seq.charAt(to++) != '\n') {
            }

            // The indent is written lazily, before the first character of a line, so a final
            // newline never leaves two trailing spaces.
            if(atLineStart) {
                atLineStart = false;
                out.append("  ");
            }

            // A line ending in a newline defers the next indent to the following one.
            atLineStart = seq.charAt(to - 1) == '\n';
            out.append(seq, from, to);
        }

        return this;
    }
    
    @Override
    public final Appendable append(CharSequence seq) throws IOException {
        if(seq == null)
            seq = "";

        append(seq, 0, seq.length());
        return this;
    }
    
    @Override
    public final Appendable append(char ch) throws IOException {
        if(atLineStart) {
            atLineStart = false;
            out.append("  ");
        }
        
        // A single character follows the same rule as a chunk ending with it.
        atLineStart = ch == '\n';
        out.append(ch);
        
        return this;
    }
}
