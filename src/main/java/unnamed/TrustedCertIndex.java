/*
 * Groups CA certificates by subject principal into insertion-ordered sets. Certificates sharing a
 * subject sit together, and an equal certificate passed twice is stored once. Equality and hashing
 * depend on that map alone.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import javax.security.auth.x500.X500Principal;

/** Trusted CA certificates, indexed by subject. */
public final class TrustedCertIndex {
    public final Map<X500Principal, Set<X509Certificate>> certsBySubject = new LinkedHashMap<>();

    public TrustedCertIndex(X509Certificate... caCerts) {
        for (X509Certificate cert : caCerts) {
            // computeIfAbsent creates a subject's set on its first certificate. For example, two
            // certificates with one subject give one key holding two entries.
            certsBySubject.computeIfAbsent(cert.getSubjectX500Principal(), k -> new LinkedHashSet<>()).add(cert);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other == this || (other instanceof TrustedCertIndex && ((TrustedCertIndex) other).certsBySubject.equals(certsBySubject));
    }

    @Override
    public int hashCode() {
        return certsBySubject.hashCode();
    }
}
