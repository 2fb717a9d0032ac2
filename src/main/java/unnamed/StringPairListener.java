/*
 * A callback that receives two strings together in one call.
 */
package unnamed;

public interface StringPairListener {
    void onPair(String first, String second);
}
