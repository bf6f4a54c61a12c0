/*
 * Lists three sentiment values, POSITIVE, NEUTRAL and NEGATIVE, carrying no data.
 */
package app.dialog;

public enum Sentiment {

    POSITIVE,
    NEUTRAL,
    NEGATIVE;
}
