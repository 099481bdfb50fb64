/*
 * Builds a bottom-bar tab view in code: a centered vertical stack with a 27 dp icon above a 10 sp
 * label, wrapped in a frame. Selecting the tab switches the label between the primary color and
 * the default color set at construction. Assigning tab position 0 marks the tab as selected.
 */
package app.main.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.zentatix.android.R;

public class TabItemView extends FrameLayout {

  public Context context;

  public TextView label;

  public ImageView icon;

  /**
   * Starts at -1 until a position is assigned, so a tab without a position is never treated as the
   * first tab.
   */
  public int tabPosition = -1;

  public TabItemView(Context context, @DrawableRes int resId, CharSequence text) {
    super(context, null, 0);
    this.context = context;

    // Vertical container holding the icon above the label
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setGravity(Gravity.CENTER);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = Gravity.CENTER;
    layout.setLayoutParams(layoutParams);

    // Create the icon
    icon = new ImageView(context);

    // Converts 27 dp to pixels and uses it for both sides of the icon; at a density of 2 this
    // gives 54, and the int cast drops any fraction.
    int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, getResources().getDisplayMetrics());
    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(width, width);
    icon.setImageResource(resId);
    icon.setLayoutParams(iconParams);
    layout.addView(icon);

    label = new TextView(context);
    label.setText(text);
    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    label.setTextSize(10);
    label.setTextColor(ContextCompat
        .getColor(context, R.color.zentatix_RiskTip_fourcolor));
    label.setLayoutParams(labelParams);
    layout.addView(label);
    addView(layout);
  }

  @Override
  public void setSelected(boolean selected) {
    super.setSelected(selected);
    if (selected) {
      label.setTextColor(ContextCompat
          .getColor(context, R.color.zentatix_primary_color));
    } else {
      label.setTextColor(ContextCompat
          .getColor(context, R.color.zentatix_RiskTip_fourcolor));
    }
  }

  public int getTabPosition() {
    return tabPosition;
  }

  public void setTabPosition(int tabPosition) {
    this.tabPosition = tabPosition;
    // Only position 0 selects itself here. Other positions never deselect, so a tab moved away
    // from 0 stays selected until setSelected(false) is called.
    if (tabPosition == 0) {
      setSelected(true);
    }
  }
}
