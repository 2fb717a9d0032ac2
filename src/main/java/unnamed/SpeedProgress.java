/*
 * Immutable snapshot of a speed test: a nullable latency, nullable download and upload rates, and
 * an integer stage. copy derives a new snapshot from an existing one while always keeping the
 * source's latency. equals and hashCode cover all four fields, so equal snapshots hash alike.
 */
package unnamed;

public final class SpeedProgress {
   public final Long latencyMs;
   public final Double downloadMbps;
   public final Double uploadMbps;
   public final int stage;

   public SpeedProgress(Long latencyMs, int defaults) {
      // Bit 1 of defaults drops latency to null, and bit 8 sets stage 0 instead of 1; both rates
      // always start null. For example, (42L, 0) gives latency 42 and stage 1, and (42L, 9) gives
      // null latency and stage 0.
      this((defaults & 1) != 0 ? null : latencyMs, null, null, (defaults & 8) != 0 ? 0 : 1);
   }

   public SpeedProgress(Long latencyMs, Double downloadMbps, Double uploadMbps, int stage) {
      this.latencyMs = latencyMs;
      this.downloadMbps = downloadMbps;
      this.uploadMbps = uploadMbps;
      this.stage = stage;
   }

   // set bits in mask keep the source's value: 2 download, 4 upload, 8 stage
   public static SpeedProgress copy(SpeedProgress source, Double downloadMbps, Double uploadMbps, int stage, int mask) {
      // Latency always comes from source. For example, mask 4 with download 12.5 and stage 3 keeps
      // the source's upload but uses 12.5 and stage 3.
      Long latencyMs = source.latencyMs;
      if ((mask & 2) != 0) {
         downloadMbps = source.downloadMbps;
      }

      if ((mask & 4) != 0) {
         uploadMbps = source.uploadMbps;
      }

      if ((mask & 8) != 0) {
         stage = source.stage;
      }

      return new SpeedProgress(latencyMs, downloadMbps, uploadMbps, stage);
   }

   @Override
   public final String toString() {
      return "SpeedProgress(latencyMs=" + this.latencyMs + ", downloadMbps=" + this.downloadMbps + ", uploadMbps=" + this.uploadMbps + ", stage=" + this.stage + ")";
   }

   @Override
   public final int hashCode() {
      // Folds the fields with multiplier 31, counting null as 0. All rates null with stage 2 gives
      // 2, and latency 1 with stage 0 gives 1*31*31*31 = 29791.
      int uploadHash = 0;
      Long latency = this.latencyMs;
      int result;
      if (latency == null) {
         result = 0;
      } else {
         result = latency.hashCode();
      }

      result *= 31;
      Double speed = this.downloadMbps;
      int downloadHash;
      if (speed == null) {
         downloadHash = 0;
      } else {
         downloadHash = speed.hashCode();
      }

      result = (result + downloadHash) * 31;
      speed = this.uploadMbps;
      if (speed != null) {
         uploadHash = speed.hashCode();
      }

      return (result + uploadHash) * 31 + Integer.hashCode(this.stage);
   }

   @Override
   public final boolean equals(Object other) {
      // Two snapshots are equal only when latency, both rates and stage all match; the nullable
      // fields are compared with Intrinsics.areEqual.
      if (this != other) {
         if (!(other instanceof SpeedProgress)) {
            return false;
         }

         SpeedProgress progress = (SpeedProgress)other;
         if (!Intrinsics.areEqual(this.latencyMs, progress.latencyMs)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.downloadMbps, progress.downloadMbps)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.uploadMbps, progress.uploadMbps)) {
            return false;
         }

         if (this.stage != progress.stage) {
            return false;
         }
      }

      return true;
   }
}
