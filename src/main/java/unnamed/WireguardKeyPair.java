/*
 * Derives a device public key from a given private key with the JDK's X25519 KeyFactory and
 * KeyAgreement. The private scalar is agreed with the Curve25519 base point, which gives the
 * public key. Any failure in the provider lookup, the key specs or the agreement is rethrown as
 * one IllegalStateException.
 */
package unnamed;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPrivateKeySpec;
import java.security.spec.XECPublicKeySpec;

import javax.crypto.KeyAgreement;

/** A device key pair; the public key is X25519 of the private key and the base point. */
public final class WireguardKeyPair {
    public final PublicKeyId privateKey;
    public final PublicKeyId publicKey;

    public WireguardKeyPair(PublicKeyId privateKey) {
        this.privateKey = privateKey;
        try {
            KeyFactory factory = KeyFactory.getInstance("X25519");
            PrivateKey priv = factory.generatePrivate(new XECPrivateKeySpec(NamedParameterSpec.X25519, privateKey.bytes));
            // The u-coordinate 9 is the standard Curve25519 base point, so the shared secret
            // equals the public key of the private scalar.
            PublicKey base = factory.generatePublic(new XECPublicKeySpec(NamedParameterSpec.X25519, BigInteger.valueOf(9)));
            KeyAgreement agreement = KeyAgreement.getInstance("X25519");
            agreement.init(priv);
            agreement.doPhase(base, true);
            this.publicKey = new PublicKeyId(agreement.generateSecret());
        } catch (Exception e) {
            // The cause is kept. Callers see one exception type with the fixed message, whichever
            // JCA step failed.
            throw new IllegalStateException("DEVICE_KEY_UNAVAILABLE", e);
        }
    }
}
