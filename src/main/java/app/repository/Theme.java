/*
 * Two theme choices, light and dark, with no fields or methods.
 */
package app.repository;

public enum Theme {
    LIGHT, DARK
}
