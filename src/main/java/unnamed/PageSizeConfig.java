/*
 * Passes its int value to BaseIntConfig and adds no behavior of its own.
 */
package unnamed;

public final class PageSizeConfig extends BaseIntConfig {
  public PageSizeConfig(int value) {
    super(value);
  }
}
