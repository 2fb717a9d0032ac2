/*
 * A single-method hook that makes a cipher object from an algorithm name and a security Provider.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface  CipherFactory {
    Object createCipher(String name, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
