/*
 * Wraps another PageContainer and assembles its title bar and content view into a fresh
 * ConstraintLayout, pinning the title bar to the top and letting the content fill the rest of the
 * space. getLayout returns null until createLayout has run, and createLayout also records the
 * title bar for getTitleBar. The remaining interface methods forward straight to the wrapped
 * container.
 */
package app.page.layout;

import static androidx.constraintlayout.widget.ConstraintSet.BOTTOM;
import static androidx.constraintlayout.widget.ConstraintSet.END;
import static androidx.constraintlayout.widget.ConstraintSet.PARENT_ID;
import static androidx.constraintlayout.widget.ConstraintSet.START;
import static androidx.constraintlayout.widget.ConstraintSet.TOP;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.zentatix.android.base.component.R;

public class PageLayoutDelegate implements PageContainer {

    public ConstraintLayout layout;
    public View titleBar;
    public PageContainer delegate;


    public PageLayoutDelegate(PageContainer delegate) {
        this.delegate = delegate;
    }


    @Override
    public View createTitleBar() {
        return delegate.createTitleBar();
    }



    public View createLayout(Activity activity, LayoutInflater inflater,
                             @Nullable Bundle savedInstanceState) {

        ConstraintLayout layout = new ConstraintLayout(activity);
        layout.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_fdfeff));

        titleBar = delegate.createTitleBar();
        View contentView = delegate.createContentView(inflater, layout, savedInstanceState);

        ConstraintSet set = new ConstraintSet();
        // Cloning happens before this method adds any child, so the set only carries constraints
        // for views already in the layout; the connections below accumulate in it and are applied
        // once at the end.
        set.clone(layout);

        // A title bar that already has a parent gets no id and no constraints and is left in
        // place, because adding a parented view again would throw.
        if (titleBar != null && titleBar.getParent() == null) {

            int titleBarId = R.id.base_titleLayout;
            titleBar.setId(titleBarId);

            set.connect(titleBarId, START, PARENT_ID, START);
            set.connect(titleBarId, END, PARENT_ID, END);
            set.connect(titleBarId, TOP, PARENT_ID, TOP);
            int height = titleBar.getResources().getDimensionPixelSize(R.dimen.custom_titlebar_height);
            set.constrainHeight(titleBarId, height);
            layout.addView(titleBar);
        }


        // The content is skipped when it is null, already attached, or the layout itself, since a
        // view cannot be added to itself.
        if (contentView != null && contentView.getParent() == null && contentView != layout) {

            int contentId = contentView.getId();
            // An existing id is kept; only NO_ID is replaced with base_contentLayout, so the
            // constraints always target a real id.
            if (contentId == View.NO_ID) {
                contentId = R.id.base_contentLayout;
                contentView.setId(contentId);
            }

            // Checking the parent, not just null, tells whether the bar was actually added above;
            // a bar that sits in another parent is no sibling, so the content falls back to the
            // parent's top.
            if (titleBar != null && titleBar.getParent() == layout) {
                set.connect(contentId, TOP, titleBar.getId(), BOTTOM);
            } else {
                set.connect(contentId, TOP, PARENT_ID, TOP);
            }

            set.connect(contentId, START, PARENT_ID, START);
            set.connect(contentId, END, PARENT_ID, END);
            set.connect(contentId, BOTTOM, PARENT_ID, BOTTOM);

            layout.addView(contentView);
        }

        // This is applied after both addView calls so that the constraints reach their children.
        set.applyTo(layout);
        this.layout = layout;

        return layout;
    }



    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {
        return delegate.createContentView(inflater, container, savedInstanceState);
    }

    @Override
    public ConstraintLayout getLayout() {
        return layout;
    }

    @Override
    public void onContentViewCreated(View view) {
        delegate.onContentViewCreated(view);
    }

    @Override
    public View getTitleBar() {
        return titleBar;
    }
}
