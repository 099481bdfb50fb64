/*
 * Tracks how far an AppBarLayout has collapsed and reports changes to a shared view model. Each
 * offset callback sorts the position into expanded (offset 0), collapsed (offset reaching the
 * total scroll range) or middle, and keeps the result in state. The view model is looked up on
 * each event through the host's context. Its scrollOffset LiveData gets 3 on a return to expanded
 * from middle or collapsed. It gets 1 once the bar moves more than 100 pixels away from the
 * initial or expanded state.
 */
package app.options.animation;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.derivatives.options.vm.ScrollOffsetChangedViewModel;
import com.google.android.material.appbar.AppBarLayout;

import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.util.StringHelper;

public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    // 0 初始, 1 中间, 2 折叠, 3 展开
    public int state;
    /**
     * Supplies the context used to find the view model on every event.
     */
    public LifecycleContext host;
    
    public AppBarOffsetListener(LifecycleContext context) {
        host = context;
    }
    
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        
        if (verticalOffset == 0) {
            
            // A repeated zero offset while already expanded publishes nothing.
            if (state == 1 || state == 2) {
                ScrollOffsetChangedViewModel offsetChangedViewModel = AppBootstrap.viewModelProviderForContext(host.getContext()).get(ScrollOffsetChangedViewModel.class);
                if (offsetChangedViewModel.scrollOffset == null) {
                    offsetChangedViewModel.scrollOffset = new MutableLiveData<>();
                }
                offsetChangedViewModel.scrollOffset.setValue(3);
            }
            
            if (state != 3) {
                state = 3;
                AppUtils.logErrorVerbose("AppBarLayoutOffsetChangedListener", StringHelper.concatFiveParts("展开[", verticalOffset, "<---->", totalScrollRange, "]"));
            }
            
        } else {
            
            // Example: with range 300, an offset of -300 gives 300 >= 300, so the bar counts as
            // collapsed.
            if (Math.abs(verticalOffset) >= totalScrollRange) {
                if (state != 2) {
                    state = 2;
                    AppUtils.logErrorVerbose("AppBarLayoutOffsetChangedListener", "折叠");
                }
            } else {
                
                // Example: from expanded, -80 publishes nothing, while -120 publishes 1 and moves
                // to middle; later middle offsets skip this block.
                if ((state == 0 || state == 3) && 100 < Math.abs(verticalOffset)) {
                    ScrollOffsetChangedViewModel offsetChangedViewModel = AppBootstrap.viewModelProviderForContext(host.getContext()).get(ScrollOffsetChangedViewModel.class);
                    if (offsetChangedViewModel.scrollOffset == null) {
                        offsetChangedViewModel.scrollOffset = new MutableLiveData<>();
                    }
                    offsetChangedViewModel.scrollOffset.setValue(1);
                    if (state != 1) {
                        state = 1;
                    }
                }
                
                // Leaving collapsed moves to middle without publishing, so a later full expansion
                // still publishes 3.
                if (state == 2) {
                    state = 1;
                }
                
                AppUtils.logErrorVerbose("AppBarLayoutOffsetChangedListener", StringHelper.concatFiveParts("中间[", verticalOffset, "<---->", totalScrollRange, "]"));
            }
        }
        
    }
}
