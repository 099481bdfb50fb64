/*
 * Callback that receives the previous and the new tab position when the selected tab changes.
 */
package app.ui.tab;

public interface OnTabSelectListener {
    void onTabSelected(int oldPosition, int newPosition);
}
