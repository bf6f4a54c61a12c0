/*
 * Lists three alignment choices, START, CENTER and END, carrying no data.
 */
package app.dialog;

public enum Alignment {

    START,
    CENTER,
    END;

}
