package unnamed;

import android.widget.CompoundButton;

/** A switch's checked-change listener that only needs the new state. */
public interface ToggleCallback extends CompoundButton.OnCheckedChangeListener {
    void onToggled(boolean enabled);

    @Override
    default void onCheckedChanged(CompoundButton button, boolean isChecked) {
        onToggled(isChecked);
    }
}
