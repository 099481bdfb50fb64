/*
 * Mutable holder for a list of homepage dashboard entries.
 */
package home.data;

import com.zentatix.android.home.data.HPDashboardData;

import java.util.List;

public class DashboardDataHolder {
    public List<HPDashboardData> items;
}
