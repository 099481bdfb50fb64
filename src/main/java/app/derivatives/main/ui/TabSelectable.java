/*
 * Lets a page be told to select the tab at a given position.
 */
package app.derivatives.main.ui;

public interface TabSelectable {
    void selectTab(int position);
}
