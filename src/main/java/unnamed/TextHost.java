package unnamed;

/** The view whose text a TextWidthMeasurer measures. */
public interface TextHost {
}
