/*
 * Holds one font file's Uri and its style: the index of the face within a TrueType collection, the
 * weight, the italic flag and the variation settings.
 */
package unnamed;

import android.net.Uri;

/** One font file to load and the style it has. */
public final class FontSpec {
    public final Uri uri;
    public final int ttcIndex;
    public final int weight;
    public final boolean italic;
    public final String variationSettings;

    public FontSpec(Uri uri, int ttcIndex, int weight, boolean italic, String variationSettings) {
        this.uri = uri;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
        this.variationSettings = variationSettings;
    }
}
