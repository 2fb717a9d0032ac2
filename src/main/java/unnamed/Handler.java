/*
 * Makes the rule at a given index.
 */
package unnamed;

public interface Handler {
    Rule createRule(int index);
}
