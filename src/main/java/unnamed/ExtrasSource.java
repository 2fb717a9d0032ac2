package unnamed;

/** An owner that supplies default extras to its view-model factories. */
public interface ExtrasSource {
    ExtrasBundle getDefaultExtras();
}
