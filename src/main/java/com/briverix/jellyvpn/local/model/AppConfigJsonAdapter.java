/*
 * Converts AppConfig objects to and from a JSON object whose single property, adArrays, holds a
 * list of AdArray. fromJson skips every other name and rejects an explicit null list. When
 * adArrays is read, it builds AppConfig with the no-argument constructor and assigns the field.
 * When adArrays is missing, it calls a cached reflective constructor with a mask instead. For a
 * non-null AppConfig, toJson writes the one property.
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

public final class AppConfigJsonAdapter extends BaseJsonAdapter {
    /**
     * Filled on the first read that lacks adArrays. It is volatile, so once set, other threads see
     * the reference.
     */
    private volatile Constructor<AppConfig> constructorRef;
    private final BaseJsonAdapter listOfAdArrayAdapter;
    private final FieldOptions options;

    public AppConfigJsonAdapter(AdapterProvider provider) {
        this.options = FieldOptions.create("adArrays");
        this.listOfAdArrayAdapter = provider.getAdapter(StreamUtils.listOf(AdArray.class), EmptyQualifiers.INSTANCE, "adArrays");
    }

    @Override // unnamed.BaseJsonAdapter
    public AppConfig fromJson(JsonInput reader) {
        try {
            reader.openObject();
            List<AdArray> adArrays = null;
            // a set bit marks a property not read from the JSON
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        adArrays = (List<AdArray>) this.listOfAdArrayAdapter.fromJson(reader);
                        if (adArrays == null) {
                            throw JsonUtil.nullField("adArrays", "adArrays", reader);
                        }
                        // Assigned rather than masked. With one property the mask can only be -1
                        // (absent) or -2 (read). A repeated adArrays keeps the mask at -2 and
                        // keeps the last list read.
                        mask = -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.closeObject();
            // Fast path: the no-argument constructor runs first, and the list that was read is
            // assigned to the field afterwards.
            if (mask == -2) {
                AppConfig appConfig = new AppConfig();
                appConfig.adArrays = adArrays;
                return appConfig;
            }
            // synthetic constructor that fills in defaults for the marked properties
            Constructor<AppConfig> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = AppConfig.class.getDeclaredConstructor(List.class, Integer.TYPE, JsonUtil.CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // Only reached with mask -1, so adArrays is still null here and its bit marks it as
            // absent.
            return constructor.newInstance(adArrays, Integer.valueOf(mask), null);
        } catch (Throwable thrown) {
            // Reflection and reader failures leave this method as their own types.
            throw rethrow(thrown);
        }
    }

    public void toJson(JsonOutput writer, AppConfig appConfig) {
        if (appConfig != null) {
            writer.openObject();
            writer.name("adArrays");
            this.listOfAdArrayAdapter.toJson(writer, appConfig.adArrays);
            writer.closeObject();
            return;
        }
        // For a null AppConfig, the message goes to ErrorReporter and nothing is written.
        ErrorReporter.report("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        // 31 is the length of "GeneratedJsonAdapter(AppConfig)".
        StringBuilder sb = new StringBuilder(31);
        sb.append("GeneratedJsonAdapter(");
        sb.append("AppConfig");
        sb.append(')');
        return sb.toString();
    }

    @Override // unnamed.BaseJsonAdapter
    public void toJson(JsonOutput writer, Object value) {
        toJson(writer, (AppConfig) value);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
