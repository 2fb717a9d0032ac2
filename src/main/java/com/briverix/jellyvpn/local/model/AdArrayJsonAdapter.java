/*
 * Converts AdArray objects to and from JSON objects with two properties, adInfos and adPlace. The
 * constructor obtains a list-of-AdInfo adapter and a String adapter from the provider. fromJson
 * accepts the names in any order, skips unknown names and rejects explicit nulls. It then builds
 * AdArray directly when both properties were seen, and otherwise through a cached reflective
 * constructor that takes a presence mask. toJson writes both properties in a fixed order.
 */
package com.briverix.jellyvpn.local.model;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.AdapterProvider;
import unnamed.BaseJsonAdapter;
import unnamed.EmptyQualifiers;
import unnamed.ErrorReporter;
import unnamed.FieldOptions;
import unnamed.JsonInput;
import unnamed.JsonOutput;
import unnamed.JsonUtil;
import unnamed.StreamUtils;

public final class AdArrayJsonAdapter extends BaseJsonAdapter {
    /**
     * Looked up on the first read that misses a property and reused afterwards. Because the field
     * is volatile, two concurrent first calls at worst repeat the lookup.
     */
    private volatile Constructor<AdArray> constructorRef;
    private final BaseJsonAdapter listOfAdInfoAdapter;
    private final FieldOptions options;
    private final BaseJsonAdapter stringAdapter;

    public AdArrayJsonAdapter(AdapterProvider provider) {
        // The name order fixes the indexes that selectName returns: 0 for adInfos and 1 for
        // adPlace.
        this.options = FieldOptions.create("adInfos", "adPlace");
        this.listOfAdInfoAdapter = provider.getAdapter(StreamUtils.listOf(AdInfo.class), EmptyQualifiers.INSTANCE, "adInfos");
        this.stringAdapter = provider.getAdapter(String.class, EmptyQualifiers.INSTANCE, "adPlace");
    }

    @Override // unnamed.BaseJsonAdapter
    public AdArray fromJson(JsonInput reader) {
        try {
            reader.openObject();
            List adInfos = null;
            String adPlace = null;
            // a set bit marks a property not read from the JSON
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        adInfos = (List) this.listOfAdInfoAdapter.fromJson(reader);
                        if (adInfos == null) {
                            throw JsonUtil.nullField("adInfos", "adInfos", reader);
                        }
                        // Clears bit 0, since -2 is ~1, to mark adInfos as read.
                        mask &= -2;
                    } else if (index == 1 && (adPlace = (String) this.stringAdapter.fromJson(reader)) == null) {
                        throw JsonUtil.nullField("adPlace", "adPlace", reader);
                    } else {
                        // Clears bit 1, since -3 is ~2, to mark adPlace as read.
                        mask &= -3;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.closeObject();
            // -4 is ~3, meaning both bits were cleared. For example, JSON with only adInfos leaves
            // mask at -2, so the reflective path runs with adPlace null and bit 1 still set.
            if (mask == -4) {
                return new AdArray(adInfos, adPlace);
            }
            // synthetic constructor that fills in defaults for the marked properties
            Constructor<AdArray> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = AdArray.class.getDeclaredConstructor(List.class, String.class, Integer.TYPE, JsonUtil.CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // The trailing null fills the constructor-marker parameter, which is what separates
            // this constructor's signature from the public one.
            return constructor.newInstance(adInfos, adPlace, Integer.valueOf(mask), null);
        } catch (Throwable thrown) {
            // Checked reflection exceptions and reader errors leave this method unwrapped.
            throw rethrow(thrown);
        }
    }

    public void toJson(JsonOutput writer, AdArray adArray) {
        if (adArray != null) {
            writer.openObject();
            writer.name("adInfos");
            this.listOfAdInfoAdapter.toJson(writer, adArray.adInfos);
            writer.name("adPlace");
            this.stringAdapter.toJson(writer, adArray.adPlace);
            writer.closeObject();
            return;
        }
        // For a null AdArray nothing is written, and the message goes to ErrorReporter instead.
        ErrorReporter.report("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        // 29 is the exact length of "GeneratedJsonAdapter(AdArray)".
        StringBuilder sb = new StringBuilder(29);
        sb.append("GeneratedJsonAdapter(");
        sb.append("AdArray");
        sb.append(')');
        return sb.toString();
    }

    @Override // unnamed.BaseJsonAdapter
    public void toJson(JsonOutput writer, Object value) {
        toJson(writer, (AdArray) value);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
