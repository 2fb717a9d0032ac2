/*
 * Resolves a JSON adapter for a type and can cache it. getAdapter checks the cache first; on a
 * miss, create builds an adapter from the built-ins or by reflection, and bit 0 of the builder's
 * flags decides whether the result is stored. A List adapter wraps the adapter for its element
 * type, which it gets through the same lookup, so nested lists also go through the cache.
 * Generated adapters receive this codec as their AdapterProvider, so they can look up adapters for
 * their own fields.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds JSON adapters: built-in ones for String, int and List, and for any other class the
 * generated "<Class>JsonAdapter" beside it.
 */
public final class JsonCodec implements AdapterProvider {
    private final JsonCodecBuilder builder;
    /**
     * This is a ConcurrentHashMap, so lookups from several threads need no lock. If two threads
     * miss at the same time, each builds an adapter and the later put replaces the earlier one.
     */
    private final Map<Type, BaseJsonAdapter> cache = new ConcurrentHashMap<>();

    public JsonCodec(JsonCodecBuilder builder) {
        this.builder = builder;
    }

    public BaseJsonAdapter adapter(Class type) {
        return getAdapter(type, EmptyQualifiers.INSTANCE, null);
    }

    @Override
    public BaseJsonAdapter getAdapter(Type type, Set qualifiers, String fieldName) {
        // When flag bit 0 is clear, nothing is stored and every call builds a new adapter; for
        // example, flags 0 builds on each call, while flags 1 builds once per type.
        BaseJsonAdapter adapter = cache.get(type);
        if (adapter == null) {
            adapter = create(type);
            if ((builder.flags & 1) != 0) {
                cache.put(type, adapter);
            }
        }
        return adapter;
    }

    private BaseJsonAdapter create(Type type) {
        if (type == String.class) {
            return new ValueAdapter(false);
        }
        if (type == int.class || type == Integer.class) {
            return new ValueAdapter(true);
        }
        // Only List itself is matched. A parameterized ArrayList is not a Class either, so it
        // reaches the final throw.
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == List.class) {
            return new ListAdapter(getAdapter(((ParameterizedType) type).getActualTypeArguments()[0], EmptyQualifiers.INSTANCE, null));
        }
        if (type instanceof Class) {
            try {
                // Loads, and initialises, a class named after the type with JsonAdapter appended,
                // from the same class loader, then builds it through its one-argument
                // AdapterProvider constructor; for example, a.b.User needs a.b.UserJsonAdapter.
                Class<?> generated = Class.forName(((Class) type).getName() + "JsonAdapter", true, ((Class) type).getClassLoader());
                return (BaseJsonAdapter) generated.getConstructor(AdapterProvider.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                // Any reflective failure, such as a missing class or constructor, becomes an
                // IllegalArgumentException that keeps the cause.
                throw new IllegalArgumentException("No JsonAdapter for " + type, e);
            }
        }
        throw new IllegalArgumentException("No JsonAdapter for " + type);
    }

    /**
     * Reads a String, or an int when isInt is set; JSON null reads as null.
     */
    private static final class ValueAdapter extends BaseJsonAdapter {
        private final boolean isInt;

        ValueAdapter(boolean isInt) {
            this.isInt = isInt;
        }

        @Override
        public Object fromJson(JsonInput reader) {
            try {
                if (reader.nextIsNull()) {
                    return null;
                }
                // The cast to Object boxes the int, so both branches of the conditional share one
                // type.
                return isInt ? (Object) reader.nextInt() : reader.nextString();
            } catch (java.io.IOException e) {
                // fromJson declares no checked exceptions, so read errors are rethrown unchecked.
                throw new java.io.UncheckedIOException(e);
            }
        }

        @Override
        public void toJson(JsonOutput writer, Object value) {
            // Writing goes through JsonOutput.value, which handles null, numbers and text, so the
            // same code serves both kinds.
            writer.value(value);
        }
    }

    private static final class ListAdapter extends BaseJsonAdapter {
        private final BaseJsonAdapter element;

        ListAdapter(BaseJsonAdapter element) {
            this.element = element;
        }

        @Override
        public Object fromJson(JsonInput reader) {
            try {
                if (reader.nextIsNull()) {
                    return null;
                }
                // Reads the array one element at a time with the element adapter until hasNext is
                // false; for example, [1,2] with the int adapter gives [1, 2].
                List list = new ArrayList();
                reader.openArray();
                while (reader.hasNext()) {
                    list.add(element.fromJson(reader));
                }
                reader.closeArray();
                return list;
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }

        @Override
        public void toJson(JsonOutput writer, Object value) {
            // A null list is written as JSON null, not as an empty array.
            if (value == null) {
                writer.value(null);
                return;
            }
            writer.openArray();
            for (Object item : (List) value) {
                element.toJson(writer, item);
            }
            writer.closeArray();
        }
    }
}
