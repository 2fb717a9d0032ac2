package unnamed;

/** The fragment manager of a host activity. */
public final class FragmentManager {
    public final androidx.fragment.app.FragmentManager manager;

    public FragmentManager(androidx.fragment.app.FragmentManager manager) {
        this.manager = manager;
    }
}
