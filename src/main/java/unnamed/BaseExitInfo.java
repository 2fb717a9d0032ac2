package unnamed;

/** Base of a record of why an app process exited. */
public abstract class BaseExitInfo {
}
