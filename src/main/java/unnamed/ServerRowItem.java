/*
 * Immutable display state for one server list row. ServerListAdapter turns each field into a view
 * property.
 */
package unnamed;

/** One row of the server list; a null id is the Auto row. */
public final class ServerRowItem {
    public final String id;
    public final String title;
    public final String summary;
    /**
     * Shows the check mark.
     */
    public final boolean selected;
    /**
     * Sets whether the row view is enabled, and is sent with each tap as whether the row may be
     * picked.
     */
    public final boolean enabled;
    public final int iconRes;
    /**
     * Shows the row's progress indicator.
     */
    public final boolean checking;
    public final int summaryColorRes;
    /**
     * Draws the row at half opacity.
     */
    public final boolean unavailable;

    public ServerRowItem(String id, String title, String summary, boolean selected, boolean enabled, int iconRes, boolean checking, int summaryColorRes, boolean unavailable) {
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.selected = selected;
        this.enabled = enabled;
        this.iconRes = iconRes;
        this.checking = checking;
        this.summaryColorRes = summaryColorRes;
        this.unavailable = unavailable;
    }
}
