/*
 * Tab entry that has text only: it returns the title given at construction and 0 for both icon
 * ids.
 */
package app.ui.tab;

public class SimpleTabEntry implements TabEntry {

    public String title;

    public SimpleTabEntry(String title) {
        super();
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getSelectedIcon() {
        // 0 is not a valid resource id, so this means no drawable.
        return 0;
    }

    @Override
    public int getUnselectedIcon() {
        return 0;
    }
}
