package unnamed;

public interface EnabledListener {
    void onEnabledChanged(boolean enabled);
}
