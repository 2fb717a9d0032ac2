package unnamed;

import java.io.File;

/** Pairs a source with the folder its content lives in. */
public final class p71 {
    public final Object source;
    public final File folder;

    public p71(Object source, File folder) {
        this.source = source;
        this.folder = folder;
    }
}
