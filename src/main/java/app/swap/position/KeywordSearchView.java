package app.swap.position;

import androidx.lifecycle.Lifecycle;

import com.zentatix.android.derivatives.swap.data.KeywordSource;

import io.reactivex.ObservableSource;

/**
 * A view that turns a keyword source into a search stream and receives each result, tied to its
 * own lifecycle.
 */
public interface KeywordSearchView<T> {
    /**
     * @param source the input keyword source to the view
     * @return the observable created from keyword source
     */
    ObservableSource<?> search(KeywordSource<T> source);

    /**
     * A callback of search
     *
     * @param result the response
     */
    void onResult(Object result);

    Lifecycle getLifecycle();
}
