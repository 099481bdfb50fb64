/*
 * Stateless Rx filter that passes only non-null, non-empty strings; SymbolDebouncer uses the
 * shared INSTANCE.
 */
package app.market.subscription;

import io.reactivex.functions.Predicate;

public final /* synthetic */ class NonEmptyPredicate implements Predicate {
    public static final NonEmptyPredicate INSTANCE = new NonEmptyPredicate();

    public NonEmptyPredicate() {
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object value) {
        // A value that is not a String fails here with a ClassCastException.
        String symbol = (String) value;
        return symbol != null && symbol.length() > 0;
    }
}
