package unnamed;

/** An ad that has loaded. */
public interface ReceivedAd {
}
