package unnamed;

import kotlin.text.Regex;

/** Accepts a dotted IPv4 address or a DNS host name. */
public final class HostValidator {
    public static final Regex PATTERN = new Regex("(?=.{1,253}$)([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)(\\.[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)*");

    private HostValidator() {
    }
}
