package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ta1 {
   // 1 encodes map entries; every other kind has no encoder
   public final int kind;

   public MapEntryEncoder(int kind) {
      this.kind = kind;
   }

   @Override
   public final void a(Object value, Object context) throws IOException {
      int kind = this.kind;
      switch(kind) {
      case 0:
      default:
         throw new pa0("Couldn't find encoder for type " + value.getClass().getCanonicalName());
      case 1:
         Map.Entry entry = (Map.Entry)value;
         ua1 encoderContext = (ua1)context;
         encoderContext.a(yf1.g, entry.getKey());
         encoderContext.a(yf1.h, entry.getValue());
      }
   }
}
