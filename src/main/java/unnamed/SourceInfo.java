package unnamed;

/** Where collected signals come from: the app package and its version. */
public final class SourceInfo {
    public final String packageName;
    public final int versionCode;

    public SourceInfo(String packageName, int versionCode) {
        this.packageName = packageName;
        this.versionCode = versionCode;
    }
}
