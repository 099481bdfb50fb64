/*
 * Sets up a screen with one headless fragment, then asks AppBootstrap's three provider lookups for
 * IViewModel and compares identities. The cases are the same owner twice, a wrapped context of the
 * screen, and the fragment. Identity shows which store each lookup used.
 */
package app.launch;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;

import f.d.a.context.LifecycleContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Presenters, dialogs and screens each ask AppBootstrap for a provider and must meet on one view
 * model per screen: the screen's own, or the fragment's own when the owner is a fragment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppBootstrapViewModelTest {

    public static class HostActivity extends FragmentActivity implements LifecycleContext {
        @Override
        public Context getContext() {
            return this;
        }
    }

    /**
     * Fragment's own public getContext() already satisfies LifecycleContext, so no override is
     * needed here.
     */
    public static class HostFragment extends Fragment implements LifecycleContext {
    }

    @Test
    public void sameOwnerGetsSameViewModel() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        HostFragment fragment = new HostFragment();
        // commitNow attaches the fragment at once, so it has its host before the first lookup.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();

        IViewModel screen = AppBootstrap.viewModelProviderForOwner(activity).get(IViewModel.class);
        assertSame(screen, AppBootstrap.viewModelProviderForOwner(activity).get(IViewModel.class));
        // A dialog reaches the screen's model through its wrapped context.
        assertSame(screen, AppBootstrap.getViewModelProvider(new ContextThemeWrapper(activity, 0)).get(IViewModel.class));

        // The fragment's owner lookup and its fragment lookup meet on one model, separate from the
        // screen's.
        IViewModel own = AppBootstrap.viewModelProviderForOwner(fragment).get(IViewModel.class);
        assertSame(own, AppBootstrap.viewModelProviderForFragment(fragment).get(IViewModel.class));
        assertNotSame(screen, own);
    }
}
