/*
 * Immutable value holder for one process exit record: pid, process name, reason code, importance,
 * two memory sizes, timestamp, an optional trace file and a per-architecture build-id mapping. Its
 * toString, equals and hashCode all use the same nine fields, so instances with equal fields
 * compare equal and hash alike, which lets them serve as map keys or set members.
 */
package unnamed;

import java.util.List;

public final class ApplicationExitInfo extends BaseExitInfo {
  public final int importance;
  public final long pss;
  public final int pid;
  public final String processName;
  public final long rss;
  public final int reasonCode;
  public final long timestamp;
  public final String traceFile;
  /**
   * Raw List; equals and hashCode accept null here and treat it as a value, the same way they
   * treat traceFile.
   */
  public final List buildIdMappingForArch;

  public ApplicationExitInfo(int pid, String processName, int reasonCode, int importance, long pss, long rss, long timestamp, String traceFile, List buildIdMappingForArch) {
    this.pid = pid;
    this.processName = processName;
    this.reasonCode = reasonCode;
    this.importance = importance;
    this.pss = pss;
    this.rss = rss;
    this.timestamp = timestamp;
    this.traceFile = traceFile;
    this.buildIdMappingForArch = buildIdMappingForArch;
  }

  @Override
  public final String toString() {
    return "ApplicationExitInfo{pid=" + this.pid + ", processName=" + this.processName + ", reasonCode=" + this.reasonCode + ", importance=" + this.importance + ", pss=" + this.pss + ", rss=" + this.rss + ", timestamp=" + this.timestamp + ", traceFile=" + this.traceFile + ", buildIdMappingForArch=" + this.buildIdMappingForArch + "}";
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Primitive fields and processName are compared first; processName must be non-null on this
    // instance because equals is called on it directly, while traceFile and the mapping list are
    // compared null-safely below.
    if (obj instanceof BaseExitInfo) {
      ApplicationExitInfo that = (ApplicationExitInfo) (BaseExitInfo) obj;
      if (this.pid == that.pid && this.processName.equals(that.processName) && this.reasonCode == that.reasonCode && this.importance == that.importance && this.pss == that.pss && this.rss == that.rss && this.timestamp == that.timestamp) {
        String otherTraceFile = that.traceFile;
        String ownTraceFile = this.traceFile;
        if (ownTraceFile == null ? otherTraceFile == null : ownTraceFile.equals(otherTraceFile)) {
          List otherMapping = that.buildIdMappingForArch;
          List ownMapping = this.buildIdMappingForArch;
          if (ownMapping == null ? otherMapping == null : ownMapping.equals(otherMapping)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiply-by-1000003 and XOR chain over the fields in the same order as equals; each long is
    // folded to an int by XOR of its high and low halves, e.g. pss 0x1_00000002 folds to 1 ^ 2 =
    // 3, and null references contribute 0.
    int hashCode = ((((this.pid ^ 1000003) * 1000003 ^ this.processName.hashCode()) * 1000003 ^ this.reasonCode) * 1000003 ^ this.importance) * 1000003;
    long pss = this.pss;
    long rss = this.rss;
    long timestamp = this.timestamp;
    String traceFile = this.traceFile;
    int hashCode2 = ((((hashCode ^ (int) (pss ^ (pss >>> 32))) * 1000003 ^ (int) (rss ^ (rss >>> 32))) * 1000003 ^ (int) (timestamp ^ (timestamp >>> 32)))
        * 1000003 ^ (traceFile == null ? 0 : traceFile.hashCode())) * 1000003;
    List list = this.buildIdMappingForArch;
    return hashCode2 ^ (list != null ? list.hashCode() : 0);
  }
}
