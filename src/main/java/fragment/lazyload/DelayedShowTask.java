/*
 * Runs a fragment's delayed show through its LazyLoadHelper state: the enter-animation callback
 * fires once, then the fragment is marked visible and resumed unless it is added and hidden.
 */
package fragment.lazyload;

public class DelayedShowTask implements Runnable {
    public final LazyLoadHelper state;

    public DelayedShowTask(LazyLoadHelper state) {
        this.state = state;
    }

    @Override
    public void run() {
        // 优先处理生命周期
        if (!state.initialized && !LazyLoadHelper.isAddedAndHidden(state)) {
            state.fragment.onEnterAnimationEnd(state.arguments);
            state.initialized = true;
        }

        if (LazyLoadHelper.isAddedAndHidden(state)) {
            return;
        }

        state.fragment.helper.isSupportVisible = true;
        state.fragment.onResumeSupport();
    }
}
