/*
 * Builds a bare Robolectric activity and puts a vertical RecyclerView with a DevAdapter inside it.
 * It hands the adapter two DeveloperData rows and forces one measure and layout pass so the rows
 * exist as child views. The asserts then read the second row's name and both rows' check boxes,
 * which ties each row's third constructor argument to its CheckBox state.
 */
package com.zentatix.android.account.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** A first-commit adapter on BaseQuickAdapter binds its rows into a RecyclerView. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DevAdapterTest {

    @Test
    public void bindsItemsIntoRecyclerView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is built with null and receives its rows only afterwards, through
        // setNewData.
        DevAdapter adapter = new DevAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(new ArrayList<>(Arrays.asList(
                new DeveloperData("Release", 0, false), new DeveloperData("Testnet", 1, true))));
        activity.setContentView(recyclerView);
        // In a Robolectric test the RecyclerView creates no child views until it is measured and
        // laid out. Without this fixed 480 by 800 pass, getChildCount would be 0 and getChildAt
        // would find nothing.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);

        assertEquals(2, adapter.getItemCount());
        assertEquals(2, recyclerView.getChildCount());
        // Index 1 is the Testnet row because a LinearLayoutManager lays rows out from the top in
        // data order.
        View second = recyclerView.getChildAt(1);
        assertEquals("Testnet", ((TextView) second.findViewById(R.id.itemName)).getText().toString());
        assertTrue(((CheckBox) second.findViewById(R.id.itemValue)).isChecked());
        assertFalse(((CheckBox) recyclerView.getChildAt(0).findViewById(R.id.itemValue)).isChecked());
    }
}
