package unnamed;

/** One row of the settings list: its title string and icon. */
public final class SettingItem {
    public final int titleRes;
    public final int iconRes;

    public SettingItem(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
