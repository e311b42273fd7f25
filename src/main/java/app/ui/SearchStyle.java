/*
 * Plain mutable holder of color ints for the search list rows.
 */
package app.ui;

public final class SearchStyle {

    public int backgroundColor;
    public int pageTextColor;
    public int snippetTextColor;
    public int highlightBackgroundColor;
    public int highlightTextColor;
}
