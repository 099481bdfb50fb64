/*
 * Tab select listener that does nothing. The click handlers test for this type when the current
 * tab is clicked again.
 */
package app.ui.tab;

public class DefaultTabSelectListener implements OnTabSelectListener  {
    @Override
    public void onTabSelected(int oldPosition, int newPosition) {

    }
}
