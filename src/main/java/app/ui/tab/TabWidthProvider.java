/*
 * Lets a tab layout ask for the width of the tab at each position.
 */
package app.ui.tab;

public interface TabWidthProvider {
    //获取每个Tab的宽度
    int getTabWidth(int position);
}
