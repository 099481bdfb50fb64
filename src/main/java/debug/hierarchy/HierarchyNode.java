/*
 * One node of the fragment tree shown in the debug dialog: a display name and child nodes, null
 * when there are none.
 */
package debug.hierarchy;

import java.util.List;

public class HierarchyNode {
    public CharSequence name;
    public List<HierarchyNode> children;

    /**
     * @param name     fragment类名
     * @param children fragment的child fragment
     */
    public HierarchyNode(CharSequence name, List<HierarchyNode> children) {
        this.name = name;
        this.children = children;
    }
}
