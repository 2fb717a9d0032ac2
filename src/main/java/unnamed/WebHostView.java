package unnamed;

/** A web host shown on screen that can be closed. */
public interface WebHostView extends WebHost {
    void dismiss();
}
