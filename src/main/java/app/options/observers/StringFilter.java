/*
 * A single test of whether a given string matches; implementations supply the rule.
 */
package app.options.observers;

public interface StringFilter {
    boolean matches(String value);
}
