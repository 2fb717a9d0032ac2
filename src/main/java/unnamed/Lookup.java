package unnamed;

/** Finds the subtitle parser for a format. */
public interface Lookup {
    boolean accepts(Format format);

    int priority(Format format);

    SubtitleParser createParser(Format format);
}
