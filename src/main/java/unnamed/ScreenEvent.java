package unnamed;

/** A screen the home drawer asks to open, or the rate popup to show. */
public enum ScreenEvent {
    SERVER_LIST, SETTINGS, IP_INFO, SPEED_TEST, RATE_US
}
