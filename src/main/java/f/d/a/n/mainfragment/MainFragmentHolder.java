/*
 * Bottom bar listener that keeps the empty behaviour of its parent and only holds a final
 * reference to the main fragment.
 */
package f.d.a.n.mainfragment;

import com.zentatix.android.main.ac.MainFragment;

import app.main.view.EmptyBottomBarListener;

/**
 * 空的BottomBarListener，仅持有Fragment引用
 */
public class MainFragmentHolder extends EmptyBottomBarListener {
    public final MainFragment fragment;

    public MainFragmentHolder(MainFragment fragment) {
        this.fragment = fragment;
    }
}
