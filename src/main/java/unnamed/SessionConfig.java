package unnamed;

public final class SessionConfig extends vr5 {
   private static final SessionConfig DEFAULT_INSTANCE;
   private int bitField0;
   private byte memoizedIsInitialized;
   private fr5 peerPublicKey;
   private fr5 windowsServiceSid;

   public SessionConfig() {
      this.memoizedIsInitialized = 2;
      this.peerPublicKey = fr5.t;
      this.windowsServiceSid = fr5.t;
   }

   public static SessionConfigBuilder newBuilder() {
      return (SessionConfigBuilder)DEFAULT_INSTANCE.p();
   }

   public final void setPeerPublicKey(dr5 value) {
      value.getClass();
      this.bitField0 |= 1 << 0;
      this.peerPublicKey = value;
   }

   public final void setWindowsServiceSid(fr5 value) {
      value.getClass();
      this.bitField0 |= 1 << 1;
      this.windowsServiceSid = value;
   }

   @Override
   public final Object v(int method, vr5 argument) {
      switch(nv.u(method)) {
      case 0:
         return this.memoizedIsInitialized;
      case 1:
         byte initialized;
         if (argument == null) {
            initialized = 0;
         } else {
            initialized = 1;
         }

         this.memoizedIsInitialized = initialized;
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         return new us5(DEFAULT_INSTANCE, "", objects);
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
      vr5.t(SessionConfig.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
   }
}
