/*
 * Value holder for one process: its name, pid, importance and whether it is the default process,
 * with toString, equals and hashCode built over all four fields.
 */
package unnamed;

/** ProcessDetails contains information relevant to an Android Application Process. */
public final class ProcessDetails extends ProcessInfoBase {

  public final String processName;
  public final int pid;
  public final int importance;
  public final boolean defaultProcess;

  public ProcessDetails(String processName, int pid, int importance, boolean defaultProcess) {
    this.processName = processName;
    this.pid = pid;
    this.importance = importance;
    this.defaultProcess = defaultProcess;
  }

  @Override
  public final String toString() {
    return "ProcessDetails{"
        + "processName="
        + processName
        + ", pid="
        + pid
        + ", importance="
        + importance
        + ", defaultProcess="
        + defaultProcess
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // processName is compared with equals, so it must be non-null on this instance; the other
    // three fields are compared by value.
    if (o instanceof ProcessInfoBase) {
      ProcessDetails that = (ProcessDetails) (ProcessInfoBase) o;
      return (this.processName.equals(that.processName))
          && this.pid == that.pid
          && this.importance == that.importance
          && this.defaultProcess == that.defaultProcess;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiply-then-XOR chain seeded at 1; the boolean contributes 1231 or 1237, the same values
    // Boolean.hashCode uses.
    int h = 1;
    h *= 1000003;
    h ^= this.processName.hashCode();
    h *= 1000003;
    h ^= this.pid;
    h *= 1000003;
    h ^= this.importance;
    h *= 1000003;
    h ^= this.defaultProcess ? 1231 : 1237;
    return h;
  }
}
