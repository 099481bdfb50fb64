/*
 * Turns a debounced KeywordSource into the observable that KeywordSearchPipeline switches to:
 * either a repository search or a fixed marker value.
 */
package app.swap.order.ui;

import android.text.TextUtils;

import com.zentatix.android.derivatives.swap.data.KeywordSource;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class KeywordSourceMapper implements Function {

    public final KeywordSearchPipeline keywordPipeline;

    public KeywordSourceMapper(KeywordSearchPipeline pipeline) {
        this.keywordPipeline = pipeline;
    }

    @Override
    public Object apply(@NonNull Object o) throws Exception {
        KeywordSource source = (KeywordSource) o;
        // TextUtils.isEmpty treats null and "" alike, so both skip the search and emit "-1"
        // instead.
        if (TextUtils.isEmpty(source.getKeyword())) {
            return Observable.just("-1");
        } else {
            return keywordPipeline.repository.search(source);
        }
    }
}
