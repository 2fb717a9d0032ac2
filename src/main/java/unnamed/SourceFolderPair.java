package unnamed;

import java.io.File;

/** Pairs a source with the folder its content lives in. */
public final class SourceFolderPair {
    public final Object source;
    public final File folder;

    public SourceFolderPair(Object source, File folder) {
        this.source = source;
        this.folder = folder;
    }
}
