/*
 * Keeps the trading fragment's all-orders entrance in step with the pager. On each page selection
 * it stores the position as the entrance count and switches the entrance text between two string
 * resources.
 */
package app.options.observers;

import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.derivatives.options.fragment.OptionsTradingFragment;
import com.zentatix.android.derivatives.options.view.AllOrderEntranceTextView;

import app.common.util.AppUtils;

public class OptionsPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    
    public final OptionsTradingFragment fragment;
    
    public OptionsPageChangeListener(OptionsTradingFragment f) {
        fragment = f;
    }
    
    @Override
    public void onPageSelected(int position) {
        AllOrderEntranceTextView entrance = fragment.allOrderEntrance;
        if (entrance != null) {
            entrance.count = position;
            // Position 0 picks the first string, and every other position picks the second.
            entrance.setText(AppUtils.getString(position == 0 ? 2131820599 : 2131820602));
        }
    }
}
