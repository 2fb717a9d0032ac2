package unnamed;

/** The text appearance a measurer draws with. */
public final class TextAppearanceSpec {
}
