/*
 * Click handler that opens the debugger's fragment hierarchy dialog, which itself does nothing
 * while a dialog is already showing.
 */
package debug.hierarchy;

import android.view.View;

public class HierarchyDialogClickListener implements View.OnClickListener {
    public final FragmentHierarchyDebugger owner;

    public HierarchyDialogClickListener(FragmentHierarchyDebugger owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showHierarchyDialog();
    }
}
