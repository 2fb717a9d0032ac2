/*
 * Callback interface that receives a result as two byte arrays.
 */
package unnamed;

public interface ByteArrayCallback {
    void onResult(byte[] data, byte[] signature);
}
