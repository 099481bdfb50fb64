/*
 * Passes only non-null strings of length one or more. Whitespace-only strings pass, and
 * SearchController applies this test before debouncing.
 */
package app.swap.order.ui;

import io.reactivex.functions.Predicate;

public final class NonEmptyStringPredicate implements Predicate {
    public static final NonEmptyStringPredicate INSTANCE = new NonEmptyStringPredicate();

    @Override
    public final boolean test(Object value) {
        String text = (String) value;
        return text != null && text.length() > 0;
    }
}
