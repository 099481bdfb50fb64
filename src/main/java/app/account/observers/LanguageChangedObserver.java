/*
 * Marks the chosen language as the only enabled entry in the language list and refreshes the
 * adapter. Then it calls saveDefaultRate(null) on the account manager's exRateManager.
 */
package app.account.observers;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;
import app.account.manager.AccountManager;
import com.zentatix.android.account.ac.LanguageActivity;
import com.zentatix.android.account.api.data.LanguageData;

public class LanguageChangedObserver implements Observer {
    public final LanguageActivity activity;

    public LanguageChangedObserver(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        LanguageData languageData = (LanguageData) o;
        if (languageData != null) {
            if (activity.adapter != null && AppUtils.isListNotEmpty(activity.adapter.data)) {
                // The list is only changed while the activity is neither destroyed nor finishing.
                if (!activity.destroyed && !activity.isFinishing()) {
                    // 更新列表的选中项
                    int idx = activity.adapter.data.indexOf(languageData);
                    // indexOf relies on LanguageData.equals, so a language not found in the list
                    // gives -1 and skips the update.
                    if (idx >= 0 && idx < activity.adapter.data.size()) {
                        // Each item gets setEnable(i == idx); for example, idx 2 enables item 2
                        // and disables every other item.
                        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
                            LanguageData data = (LanguageData) activity.adapter.getItem(i);
                            data.setEnable(i == idx);
                        }

                        activity.adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        // This call runs on every change, even for null data or an activity that is no longer
        // live.
        AccountManager.getInstance().exRateManager.saveDefaultRate(null);
    }
}
