/*
 * Converts AdInfo objects to and from JSON objects with three properties: value, id and format.
 * fromJson accepts them in any order. It reads value with an int adapter and both id and format
 * with one shared String adapter. It rejects explicit nulls, skips unknown names and records which
 * properties appeared in a three-bit mask. With all three present it calls the public constructor;
 * otherwise it uses a cached reflective constructor that also takes the mask. For a non-null
 * AdInfo, toJson writes all three properties in a fixed order.
 */
package com.briverix.jellyvpn.local.model;

import java.lang.reflect.Constructor;

import unnamed.AdapterProvider;
import unnamed.BaseJsonAdapter;
import unnamed.EmptyQualifiers;
import unnamed.ErrorReporter;
import unnamed.FieldOptions;
import unnamed.JsonInput;
import unnamed.JsonOutput;
import unnamed.JsonUtil;

public final class AdInfoJsonAdapter extends BaseJsonAdapter {
    /**
     * Cached after the first read that lacks a property. Being volatile, a race between two first
     * reads can only repeat the lookup.
     */
    private volatile Constructor<AdInfo> constructorRef;
    private final FieldOptions options;
    private final BaseJsonAdapter stringAdapter;
    private final BaseJsonAdapter intAdapter;

    public AdInfoJsonAdapter(AdapterProvider provider) {
        // The indexes follow this order: 0 for value, 1 for id and 2 for format.
        this.options = FieldOptions.create("value", "id", "format");
        this.intAdapter = provider.getAdapter(int.class, EmptyQualifiers.INSTANCE, "value");
        this.stringAdapter = provider.getAdapter(String.class, EmptyQualifiers.INSTANCE, "id");
    }

    @Override // unnamed.BaseJsonAdapter
    public AdInfo fromJson(JsonInput reader) {
        try {
            // Starts at 0, which is the value the reflective constructor receives when value is
            // absent from the JSON.
            Integer value = 0;
            reader.openObject();
            // a set bit marks a property not read from the JSON
            int mask = -1;
            String id = null;
            String format = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2 && (format = (String) this.stringAdapter.fromJson(reader)) == null) {
                                throw JsonUtil.nullField("format", "format", reader);
                            }
                            // Clears bit 2, since -5 is ~4, to mark format as read.
                            mask &= -5;
                        } else if ((id = (String) this.stringAdapter.fromJson(reader)) == null) {
                            throw JsonUtil.nullField("id", "id", reader);
                        } else {
                            // Clears bit 1, since -3 is ~2, to mark id as read.
                            mask &= -3;
                        }
                    } else if ((value = (Integer) this.intAdapter.fromJson(reader)) == null) {
                        throw JsonUtil.nullField("value__", "value", reader);
                    } else {
                        // Clears bit 0, since -2 is ~1, to mark value as read.
                        mask &= -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.closeObject();
            // -8 is ~7, meaning all three bits were cleared. For example, {"id":"a","format":"b"}
            // leaves mask at -7 with only bit 0 set, so the reflective constructor gets value 0
            // with bit 0 marking it absent.
            if (mask == -8) {
                return new AdInfo(value.intValue(), id, format);
            }
            // synthetic constructor that fills in defaults for the marked properties
            Constructor<AdInfo> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = AdInfo.class.getDeclaredConstructor(Integer.TYPE, String.class, String.class, Integer.TYPE, JsonUtil.CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // Arguments follow the declared parameter types: value as an int, then id, format, the
            // int mask, and null for the marker.
            return constructor.newInstance(value, id, format, Integer.valueOf(mask), null);
        } catch (Throwable thrown) {
            // Any throwable, including checked reflection exceptions, propagates without being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    public void toJson(JsonOutput writer, AdInfo adInfo) {
        if (adInfo != null) {
            writer.openObject();
            writer.name("value");
            this.intAdapter.toJson(writer, Integer.valueOf(adInfo.value));
            writer.name("id");
            this.stringAdapter.toJson(writer, adInfo.id);
            writer.name("format");
            this.stringAdapter.toJson(writer, adInfo.format);
            writer.closeObject();
            return;
        }
        // For a null AdInfo nothing is written, and ErrorReporter gets the message instead.
        ErrorReporter.report("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        // 28 is the length of "GeneratedJsonAdapter(AdInfo)".
        StringBuilder sb = new StringBuilder(28);
        sb.append("GeneratedJsonAdapter(");
        sb.append("AdInfo");
        sb.append(')');
        return sb.toString();
    }

    @Override // unnamed.BaseJsonAdapter
    public void toJson(JsonOutput writer, Object value) {
        toJson(writer, (AdInfo) value);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
