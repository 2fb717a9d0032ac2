package unnamed;

/** The owner of a debug info dialog. */
public interface InfoDialogOwner {
}
