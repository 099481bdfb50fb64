/*
 * Casts each received value to Boolean and calls the splash fragment's ready callback only when it
 * is true; a non-Boolean value throws ClassCastException, and a null value throws on unboxing.
 */
package f.d.a.n.mainfragment;

import com.zentatix.android.main.ac.SplashFragment;

import io.reactivex.functions.Consumer;

public class SplashResultConsumer implements Consumer<Object> {
    public final SplashFragment fragment;

    public SplashResultConsumer(SplashFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 结果回调.
     * @param boolObj 为true时通知SplashFragment
     * @throws Exception 有异常发生
     */
    @Override
    public void accept(Object boolObj) throws Exception {
        if ((Boolean) boolObj) {
            fragment.onSplashReady();
        }
    }
}
