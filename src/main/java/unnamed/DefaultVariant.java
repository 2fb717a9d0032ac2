package unnamed;

/** Selects MultiCallback's defaults behaviour (kind 11). */
public enum DefaultVariant {
    DEFAULT
}
