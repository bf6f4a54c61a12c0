/*
 * Lists two theme modes, LIGHT and DARK, carrying no data.
 */
package app.dialog;

public enum ThemeMode {

    LIGHT,
    DARK;
}
