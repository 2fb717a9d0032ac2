package unnamed;

import java.util.List;

/** Turns a presented certificate chain into the chain up to a trusted root. */
public abstract class CertificateChainCleanerBase {
    public abstract List clean(String hostname, List chain);
}
