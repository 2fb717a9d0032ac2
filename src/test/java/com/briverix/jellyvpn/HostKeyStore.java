/*
 * Stands in for Android's AndroidKeyStore in Robolectric. The Generator takes the alias from a
 * KeyGenParameterSpec, makes a random 256-bit AES key and stores it under that alias. Store
 * answers lookups, listing and deletion from the same static map. SpecBuilder shadows
 * KeyGenParameterSpec.Builder: it runs the real constructor and build with a placeholder alias,
 * then puts the app's alias back. That lets the builder accept aliases Android would reject.
 */
package com.briverix.jellyvpn;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Reflector;

/** The host's AndroidKeyStore, which Robolectric lacks: AES keys its KeyGenerator makes, kept in memory by alias. */
public final class HostKeyStore extends Provider {
    /**
     * Static, so keys persist across provider instances and tests in the same JVM until removed.
     */
    public static final Map<String, Key> keys = new ConcurrentHashMap<>();

    public HostKeyStore() {
        // The provider name matches the name the app asks for when it gets its KeyStore and
        // KeyGenerator.
        super("AndroidKeyStore", "1.0", "AndroidKeyStore of the test host");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    public static final class Generator extends KeyGeneratorSpi {
        private String alias;

        @Override
        protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
            // Only a KeyGenParameterSpec is accepted; another spec type throws ClassCastException.
            // Init must come before generateKey, or the null alias makes the map's put throw.
            alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
        }

        @Override
        protected void engineInit(SecureRandom random) {
            // Only spec-based init is supported, since the key needs an alias.
            throw new UnsupportedOperationException();
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException();
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // 32 random bytes make an AES-256 key.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // A key with an existing alias replaces the old one.
            keys.put(alias, key);
            return key;
        }
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * Passwords are ignored; the alias alone selects the key.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return keys.get(alias); }
        @Override public boolean engineContainsAlias(String alias) { return keys.containsKey(alias); }
        @Override public boolean engineIsKeyEntry(String alias) { return keys.containsKey(alias); }
        @Override public void engineDeleteEntry(String alias) { keys.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(keys.keySet()); }
        @Override public int engineSize() { return keys.size(); }
        /**
         * Load and store do nothing because the map is the store's only content.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { keys.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        /**
         * Keys are stored without certificates, so the certificate lookups return null or false.
         */
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
    }

    /** The host's key spec builder takes the alias the app names as written (stripped to ""), which Android's refuses. */
    @Implements(KeyGenParameterSpec.Builder.class)
    public static final class SpecBuilder {
        @RealObject
        private KeyGenParameterSpec.Builder real;

        @Implementation
        protected void __constructor__(String alias, int purposes) {
            // The real constructor runs with the placeholder "-" so its alias check passes. The
            // field is then set to the alias the app passed.
            Shadow.invokeConstructor(KeyGenParameterSpec.Builder.class, real, ClassParameter.from(String.class, "-"),
                    ClassParameter.from(int.class, purposes));
            ReflectionHelpers.setField(real, "mKeystoreAlias", alias);
        }

        @Implementation
        protected KeyGenParameterSpec build() {
            String alias = ReflectionHelpers.getField(real, "mKeystoreAlias");
            // The real build() validates mKeystoreAlias again, so the placeholder is put back for
            // the call. The app's alias is then written onto the spec it returns.
            ReflectionHelpers.setField(real, "mKeystoreAlias", "-");
            KeyGenParameterSpec spec = Reflector.reflector(BuilderReflector.class, real).build();
            ReflectionHelpers.setField(spec, "mKeystoreAlias", alias);
            return spec;
        }
    }

    @ForType(KeyGenParameterSpec.Builder.class)
    interface BuilderReflector {
        @Direct
        KeyGenParameterSpec build();
    }
}
