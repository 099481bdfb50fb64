/*
 * Supplies the title text for the page at a given position.
 */
package app.ui.tab;

public interface PageTitleProvider {
    CharSequence getPageTitle(int position);
}
