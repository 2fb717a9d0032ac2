/*
 * Encodes a Map.Entry for a field-based encoder by adding its key and value under
 * MapEntryFields.KEY and MapEntryFields.VALUE. The kind given at construction decides whether it
 * encodes at all: every kind except 1 throws EncodingException naming the value's class.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
   // 1 encodes map entries; every other kind has no encoder
   public final int kind;

   public MapEntryEncoder(int kind) {
      this.kind = kind;
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      int kind = this.kind;
      switch(kind) {
      case 0:
      default:
         throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
      case 1:
         Map.Entry entry = (Map.Entry)value;
         FieldEncoderContext encoderContext = (FieldEncoderContext)context;
         encoderContext.add(MapEntryFields.KEY, entry.getKey());
         encoderContext.add(MapEntryFields.VALUE, entry.getValue());
      }
   }
}
