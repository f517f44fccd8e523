/*
 * Two list orderings, persisted by constant name, so renaming one changes stored values.
 */
package app.repository;

public enum SortOrder {
    BY_NAME, BY_COUNT
}
