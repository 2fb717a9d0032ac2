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
        
        // Each character follows the per-line rule of append(char), so every line of the range is
        // indented and an empty range writes nothing.
        for(int i = start; i < end; i++) {
            append(seq.charAt(i));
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
        
        // The indent is written lazily, before the first character of a line, so a final newline
        // never leaves two trailing spaces.
        atLineStart = ch == '\n';
        out.append(ch);
        
        return this;
    }
}
