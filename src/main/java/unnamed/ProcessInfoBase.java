package unnamed;

/** Base of a record describing an app process. */
public abstract class ProcessInfoBase {
}
