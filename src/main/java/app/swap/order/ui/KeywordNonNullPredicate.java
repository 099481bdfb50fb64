/*
 * Stateless filter, shared through INSTANCE, that passes only non-null items. A non-null item of
 * another type makes the cast throw ClassCastException.
 */
package app.swap.order.ui;

import com.zentatix.android.derivatives.swap.data.KeywordSource;

import io.reactivex.functions.Predicate;

public final class KeywordNonNullPredicate implements Predicate {
    public static final KeywordNonNullPredicate INSTANCE = new KeywordNonNullPredicate();

    @Override
    public final boolean test(Object object) {
        return (KeywordSource) object != null;
    }
}
