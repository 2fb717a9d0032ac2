/*
 * Holds a message with two byte-string fields, a peer key and a service SID, each starting as
 * ByteString.EMPTY. bitField0 records which setters have run. newBuilder asks the shared
 * DEFAULT_INSTANCE, registered with LiteMessageBase in the static block, for a
 * SessionConfigBuilder. dynamicMethod answers requests chosen by Enums.ordinal(method): the
 * memoized initialization byte, the message layout info, a fresh instance or a builder.
 */
package unnamed;

public final class SessionConfig extends LiteMessageBase {
   private static final SessionConfig DEFAULT_INSTANCE;
   private int bitField0;
   private byte memoizedIsInitialized;
   private ByteString peerPublicKey;
   private ByteString windowsServiceSid;

   public SessionConfig() {
      this.memoizedIsInitialized = 2;
      this.peerPublicKey = ByteString.EMPTY;
      this.windowsServiceSid = ByteString.EMPTY;
   }

   public static SessionConfigBuilder newBuilder() {
      return (SessionConfigBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public final void setPeerPublicKey(LiteralByteString value) {
      // getClass throws NullPointerException on null, so a null key is rejected before any state
      // changes; bit 0 then marks the key as set.
      value.getClass();
      this.bitField0 |= 1 << 0;
      this.peerPublicKey = value;
   }

   public final void setWindowsServiceSid(ByteString value) {
      // Same null rejection as the key setter; bit 1 marks the SID as set.
      value.getClass();
      this.bitField0 |= 1 << 1;
      this.windowsServiceSid = value;
   }

   @Override
   public final Object dynamicMethod(int method, LiteMessageBase argument) {
      switch(Enums.ordinal(method)) {
      case 0:
         return this.memoizedIsInitialized;
      case 1:
         byte initialized;
         // Stores 0 when argument is null and 1 otherwise; the argument's content is never read.
         if (argument == null) {
            initialized = 0;
         } else {
            initialized = 1;
         }

         this.memoizedIsInitialized = initialized;
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new SessionConfig();
      case 4:
         return new SessionConfigBuilder(DEFAULT_INSTANCE);
      default:
         return null;
      }
   }

   static {
      SessionConfig defaultInstance = new SessionConfig();
      LiteMessageBase.registerDefaultInstance(SessionConfig.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
   }
}
