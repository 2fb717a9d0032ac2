/*
 * Rebuilds a certificate chain from the leaf toward a trust anchor. At each step it first asks the
 * trust store for a certificate that signed the current tail, and otherwise searches the remaining
 * presented certificates for its signer. It stops at a self-signed trusted certificate, or at a
 * dead end once something trusted was matched. It throws SSLPeerUnverifiedException when nothing
 * trusted is found or nine steps pass.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.security.auth.x500.X500Principal;

public final class CertificateChainCleaner extends CertificateChainCleanerBase
{
	public final TrustedCertIndex trustStore;
	
	public CertificateChainCleaner(TrustedCertIndex trustStore)
	{
		super();
		trustStore.getClass();
		this.trustStore = trustStore;
	}
	
	/**
	 * Requires three things: the issuer name matches the CA subject, getBasicConstraints (−1 for a
	 * non-CA, else its path length limit) is at least caBasicConstraint, and the signature
	 * verifies. Any verification error yields false.
	 */
	public static boolean verifySignedBy(X509Certificate cert, X509Certificate ca, int caBasicConstraint)
	{
		if(!Strings2.areEqual(cert.getIssuerDN(), ca.getSubjectDN()))
		{
			return false;
		}
		if(ca.getBasicConstraints() < caBasicConstraint)
		{
			return false;
		}
		try
		{
			cert.verify(ca.getPublicKey());
			return true;
		}
		catch(GeneralSecurityException e)
		{}
		return false;
	}
	
	@Override
	public final List clean(String hostname, List chain)
	{
		try
		{
			chain.getClass();
			hostname.getClass();
			// The getClass calls throw NullPointerException on null input. The deque keeps the
			// presented certificates not yet used, and the leaf is taken from its front.
			ArrayDeque queue = new ArrayDeque(chain);
			ArrayList result = new ArrayList();
			Object first = queue.removeFirst();
			first.getClass();
			result.add(first);
			boolean foundTrustedCertificate = false;
			for(int i = 0; i < 9; i++)
			{
				Object last = result.get(result.size() - 1);
				last.getClass();
				X509Certificate toVerify = (X509Certificate)last;
				TrustedCertIndex index = this.trustStore;
				index.getClass();
				X500Principal issuer = toVerify.getIssuerX500Principal();
				Set caCerts = (Set)index.certsBySubject.get(issuer);
				X509Certificate trustedCert = null;
				if(caCerts != null)
				{
					// The first candidate whose key verifies the tail is taken; a failure moves on
					// to the next candidate.
					for(Object candidate : caCerts)
					{
						X509Certificate caCert = (X509Certificate)candidate;
						try
						{
							toVerify.verify(caCert.getPublicKey());
							trustedCert = caCert;
							break;
						} catch(Exception e) {}
					}
				}
				if(trustedCert != null)
				{
					if((result.size() > 1) || (!toVerify.equals(trustedCert)))
					{
						result.add(trustedCert);
					}
					// A self-signed trusted certificate ends the chain.
					if(verifySignedBy(trustedCert, trustedCert, result.size() - 2))
					{
						return result;
					}
					// For the self-signed check above, leaf plus trusted root gives size 2, so the
					// root needs path length ≥ 0. A trusted leaf alone gives −1, which any
					// certificate meets. If the trusted cert is not self-signed, the loop goes on
					// from it.
					foundTrustedCertificate = true;
				}
				else
				{
					Iterator iterator = queue.iterator();
					iterator.getClass();
					X509Certificate signingCert;
					do
					{
						if(!iterator.hasNext())
						{
							if(foundTrustedCertificate)
							{
								return result;
							}
							throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
						}
						Object next = iterator.next();
						next.getClass();
						signingCert = (X509Certificate)next;
					}
					while(!verifySignedBy(toVerify, signingCert, result.size() - 1));
					// Above the leaf (size 1) a signer needs path length ≥ 0, so non-CA
					// certificates are skipped. A matched signer leaves the queue so it cannot be
					// matched again.
					iterator.remove();
					result.add(signingCert);
				}
			}
			throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
		} catch(Throwable thrown)
		{
			// Rethrows any failure, including the checked SSLPeerUnverifiedException, without
			// declaring it.
			throw sneakyThrow(thrown);
		}
	}
	
	public final boolean equals(Object other)
	{
		if(other == this)
		{
			return true;
		}
		return ((other instanceof CertificateChainCleaner)) && (Strings2.areEqual(((CertificateChainCleaner) other).trustStore, this.trustStore));
	}
	
	public final int hashCode()
	{
		return this.trustStore.hashCode();
	}
	
	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
