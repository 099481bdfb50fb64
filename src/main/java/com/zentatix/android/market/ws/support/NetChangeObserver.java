/*
 * Watches connectivity through a broadcast receiver and passes each change on to EventBus and to
 * lifecycle-bound observers. The singleton reads the starting network type when it is built. Each
 * CONNECTIVITY_ACTION broadcast pairs the old and new types in an IntPair, posts it, notifies the
 * observers whose lifecycle is at least STARTED, then records the new type. Each observer wraps a
 * Subscriber that is cast to HomepageFragment. An observer takes itself out of the shared list
 * once its lifecycle is destroyed.
 */
package com.zentatix.android.market.ws.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.home.fragment.HomepageFragment;

import app.common.util.AppUtils;
import app.util2.AppContext;
import app.pair.IntPair;
import app.ws.contract.Subscriber;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NetChangeObserver {
    public List<NetworkOfLifecycleBoundObserver> observers = new ArrayList<>();
    public static NetChangeObserver instance = new NetChangeObserver();
    public NetReceiver receiver;
    /**
     * Previous network type. The constructor sets it, and it moves forward after each broadcast,
     * so the next pair carries the old type first and the new type second.
     */
    public int networkType = -1;

    public NetChangeObserver() {
        networkType = AppUtils.getNetworkType(AppContext.application);
    }

    public class NetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                int curNetworkType = AppUtils.getNetworkType(context);
                // networkType still holds the old value here, because it is only updated after
                // every observer has been notified.
                IntPair pair = new IntPair(networkType, curNetworkType);
                EventBus.getDefault().post(pair);
                // The size is read once before the loop, so observers added during a notification
                // are not visited in this round.
                for (int i = 0, size = observers.size(); i < size; i++) {
                    NetworkOfLifecycleBoundObserver observer = observers.get(i);
                    if (observer.isActive()) {
                        observer.notifyNetworkChanged(pair);
                    }
                }
                networkType = curNetworkType;
                AppUtils.logErrorVerbose("NetChangeObserver", "network change:"+networkType);
            }
        }
    }

    public final class NetworkOfLifecycleBoundObserver implements LifecycleEventObserver {

        public Subscriber target;
        @NonNull
        public Lifecycle lifecycle;

        public NetworkOfLifecycleBoundObserver(@NonNull Subscriber target) {
            this.target = target;
        }

        public void notifyNetworkChanged(IntPair pair) {
            if (target != null) {
                // Precondition: target must be a HomepageFragment, or this cast throws
                // ClassCastException.
                HomepageFragment fragment = (HomepageFragment) target;
                // reload the home page when the network is back and its list is still empty
                if (pair != null && pair.isOnlySecondSet() && fragment.isSupportVisible()) {
                    BaseQuickAdapter adapter = fragment.listAdapter;
                    if (adapter != null && AppUtils.isEmpty(adapter.data)) {
                        fragment.presenter.loadHomepage(false);
                    }
                }
            }
        }

        /**
         * An observer counts as active only once a lifecycle has been attached and it is STARTED
         * or RESUMED. While lifecycle is null, the observer is skipped.
         */
        public boolean isActive() {
            return lifecycle != null && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // On DESTROYED the observer leaves the shared list and the lifecycle and drops both
            // references, so the fragment is no longer held. The remove check makes this teardown
            // run once.
            if (lifecycle != null && lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                if (observers.remove(this)) {
                    if (lifecycle != null) {
                        lifecycle.removeObserver(this);
                    }
                    lifecycle = null;
                    target = null;
                }
                return;
            }
            if (isActive()) {
                // A null pair fails the pair check in notifyNetworkChanged, so a lifecycle change
                // by itself never triggers a homepage reload.
                notifyNetworkChanged(null);
            }
        }

    }
}
