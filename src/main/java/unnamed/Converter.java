/*
 * Turns an analytics connector event into the object its implementation builds.
 */
package unnamed;

public interface Converter {
    Object convertEvent(ConnectorEvent event);
}
