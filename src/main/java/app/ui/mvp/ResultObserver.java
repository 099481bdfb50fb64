package app.ui.mvp;

/**
 * Base observer for results.
 *
 * @param <T> result type
 */
public class ResultObserver<T> {
    /**
     * Each method throws a NullPointerException unless overridden.
     */
    public void onStart() {
        throw null;
    }

    public void onNext(T result) {
        throw null;
    }

    public void onError(int code, String errorMsg, Throwable throwable) {
        throw null;
    }
}
