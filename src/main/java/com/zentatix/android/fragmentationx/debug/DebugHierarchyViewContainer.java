/*
 * Renders a tree of HierarchyNode entries as a flat list of text rows that can be expanded and
 * collapsed. The view scrolls vertically, and also horizontally so deep indents stay reachable.
 * init builds the nested scroll views and the vertical contentLayout that holds every row.
 * showHierarchy clears that layout, puts the title row first and adds the top-level rows through
 * addHierarchyItems. Expanding a row calls addHierarchyItems again to insert its children directly
 * below it. Collapsing removes rows by the level number stored in each row's tag, so the tags and
 * the insertion order must stay consistent.
 */
package com.zentatix.android.fragmentationx.debug;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zentatix.android.fragmentationx.R;

import debug.hierarchy.HierarchyNode;

import java.util.List;

/**
 * 视图层次结构视图容器
 */
public class DebugHierarchyViewContainer extends ScrollView {
    /**
     * Row height in pixels, set from 50dp in init; every row uses it as its fixed layout height.
     */
    public int itemHeight;         //项高度
    public static final int rootLevel = 0;

    /**
     * Single column holding the title row followed by every visible tree row; its child order is
     * the on-screen order that expand and collapse rely on.
     */
    public LinearLayout contentLayout;
    public LinearLayout titleLayout;
    public Context context;
    /**
     * Base horizontal padding in pixels (16dp), also used as the unit for the per-level indent and
     * for the icon gap.
     */
    public int itemPadding;

    public DebugHierarchyViewContainer(Context context) {
        super(context);
        init(context);
    }

    public DebugHierarchyViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DebugHierarchyViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from every constructor, so the view tree and pixel sizes exist before showHierarchy is
     * used; the horizontal scroller sits between this ScrollView and contentLayout because a
     * ScrollView accepts only one direct child.
     */
    public final void init(Context context) {
        this.context = context;
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        horizontalScrollView.addView(contentLayout);
        addView(horizontalScrollView);
        // Must come after the context assignment because dpToPx reads display metrics through it.
        itemHeight = dpToPx(50);
        itemPadding = dpToPx(16);
    }

    /**
     * Builds the title row once and caches it in titleLayout, so later calls return the same
     * instance. Re-adding it works because showHierarchy removes all children first, which leaves
     * it without a parent.
     */
    @NonNull
    private LinearLayout getTitleLayout() {
        if (titleLayout != null) {
            return titleLayout;
        }
        titleLayout = new LinearLayout(context);
        titleLayout.setPadding(dpToPx(24), dpToPx(24), 0, dpToPx(8));
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup.LayoutParams titleLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayout.setLayoutParams(titleLayoutParams);
        TextView title = new TextView(context);
        title.setText(R.string.fragmentation_stack_view);
        title.setTextSize(20);
        title.setTextColor(Color.BLACK);
        LinearLayout.LayoutParams titleParams = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.CENTER_VERTICAL;
        title.setLayoutParams(titleParams);
        titleLayout.addView(title);
        ImageView infoImageView = new ImageView(context);
        infoImageView.setImageResource(R.drawable.fragmentation_help);
        LinearLayout.LayoutParams infoParams = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        infoParams.leftMargin = dpToPx(16);
        infoParams.gravity = Gravity.CENTER_VERTICAL;
        infoImageView.setLayoutParams(infoParams);
        // The whole title row, not just the help icon, shows the help text when tapped.
        titleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, R.string.fragmentation_stack_help, Toast.LENGTH_LONG).show();
            }
        });
        titleLayout.addView(infoImageView);
        return titleLayout;
    }

    /**
     * 显示视图层次结构
     *
     * @param hierarchyNodes 节点
     */
    public void showHierarchy(List<HierarchyNode> hierarchyNodes) {
        // Clearing first drops every row from a previous call, including the cached title row, so
        // the title can be added again at the top.
        contentLayout.removeAllViews();
        LinearLayout titleLayout = getTitleLayout();
        contentLayout.addView(titleLayout);
        // With null input only the title row is shown.
        if (hierarchyNodes == null) {
            return;
        }
        addHierarchyItems(hierarchyNodes, rootLevel, null);
    }

    /**
     * Rounds to the nearest pixel for positive values: at density 2.0, 16dp gives 16*2+0.5 = 32.5,
     * truncated to 32; at density 1.5, 50dp gives 75.5, truncated to 75.
     */
    public final int dpToPx(float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    /**
     * Builds one row per node and either appends it to contentLayout (item null, the top level) or
     * inserts it right after the parent row item. The loop runs from the last node to the first.
     * For parent P with children [x, y], y goes after P and then x goes after P, giving P, x, y.
     * At the top level rows are appended, so [A, B, C] shows as C, B, A.
     */
    public final void addHierarchyItems(List<HierarchyNode> hierarchyNodes, final int level, final TextView item) {
        for (int i = hierarchyNodes.size() - 1; i >= 0; i--) {
            final HierarchyNode hierarchyNode = hierarchyNodes.get(i);
            final TextView finalItem = new TextView(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            finalItem.setLayoutParams(params);
            // Only top-level rows get the explicit color and 16sp size; deeper rows keep TextView
            // defaults.
            if (level == rootLevel) {
                finalItem.setTextColor(Color.parseColor("#333333"));
                finalItem.setTextSize(16);
            }
            finalItem.setGravity(Gravity.CENTER_VERTICAL);
            // The indent grows by 1.5 padding units per level: with itemPadding 32px, level 0
            // starts at 32px and level 1 at 32 + 1*32*1.5 = 80px.
            finalItem.setPadding((int) (itemPadding + level * itemPadding * 1.5), 0, itemPadding, 0);
            finalItem.setCompoundDrawablePadding(itemPadding / 2);
            // Looks up the theme's selectable background for press feedback; the TypedArray is
            // recycled right after its single entry is read.
            TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
            Drawable selectableItemBackground = typedArray.getDrawable(0);
            typedArray.recycle();
            finalItem.setBackground(selectableItemBackground);

            finalItem.setText(hierarchyNode.name);
            // The collapse branch compares this level tag against childLevel to decide which rows
            // to remove.
            finalItem.setTag(R.id.hierarchy, level);

            final List<HierarchyNode> children = hierarchyNode.children;
            // Only nodes with at least one child get the arrow icon and a click handler; a null
            // child list and an empty one are treated alike.
            if (children != null && children.size() > 0) {
                final int childLevel = level + 1;
                finalItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fragmentation_ic_right, 0, 0, 0);
                finalItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The isexpand tag is absent until the first click, so the else branch
                        // handles that first expansion and marks the row as expanded.
                        if (v.getTag(R.id.isexpand) != null) {
                            boolean isExpand = (boolean) v.getTag(R.id.isexpand);
                            if (isExpand) {
                                // 关闭
                                finalItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fragmentation_ic_right, 0, 0, 0);
                                int childCount = contentLayout.getChildCount();
                                for (int i = childCount - 1; i >= 0; i--) {
                                    View child = contentLayout.getChildAt(i);
                                    // Walks backwards so removing a view does not shift the
                                    // indices still to be visited; every row at childLevel or
                                    // deeper is removed, while the title row has no level tag and
                                    // is skipped.
                                    if (child.getTag(R.id.hierarchy) != null && (int) child.getTag(R.id.hierarchy) >= childLevel)
                                        contentLayout.removeView(child);
                                }
                            } else {
                                // 展开
                                addHierarchyItems(children, childLevel, finalItem);
                                finalItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fragmentation_ic_expandable, 0, 0, 0);
                            }
                            // Flips the stored state after acting on it, so the next click does
                            // the opposite.
                            v.setTag(R.id.isexpand, !isExpand);
                        } else {
                            finalItem.setTag(R.id.isexpand, true);
                            addHierarchyItems(children, childLevel, finalItem);
                            finalItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fragmentation_ic_expandable, 0, 0, 0);
                        }
                    }
                });
            } else {
                // Leaf rows have no arrow icon and get one extra padding unit on the left instead:
                // at level 0 with 32px padding that is 32 + 32 = 64px.
                finalItem.setPadding(finalItem.getPaddingLeft() + itemPadding, 0, itemPadding, 0);
            }
            if (item == null) {
                contentLayout.addView(finalItem);
            } else {
                contentLayout.addView(finalItem, contentLayout.indexOfChild(item) + 1);
            }
        }
    }
}
