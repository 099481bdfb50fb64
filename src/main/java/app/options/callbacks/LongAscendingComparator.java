/*
 * Compares two boxed Long values in ascending numeric order through a single shared instance. The
 * remaining overrides only forward to the Comparator interface defaults, so chained and reversed
 * comparators behave as the standard ones do.
 */
package app.options.callbacks;

import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

public final class LongAscendingComparator implements Comparator {
    public static final LongAscendingComparator INSTANCE = new LongAscendingComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        // A non-Long argument throws ClassCastException, and a null argument throws
        // NullPointerException on unboxing.
        long i1 = ((Long) o1).longValue();
        long i2 = ((Long) o2).longValue();
        // A direct comparison avoids overflow from subtraction; for example, 5 against -3 gives 1,
        // and 7 against 7 gives 0.
        return i1 == i2 ? 0 : i1 > i2 ? 1 : -1;
    }

    @Override
    public Comparator reversed() {
        return Comparator.super.reversed();
    }

    @Override
    public Comparator thenComparing(Function function) {
        return Comparator.super.thenComparing(function);
    }

    @Override
    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator.super.thenComparing(function, comparator);
    }

    @Override
    public Comparator thenComparing(Comparator comparator) {
        return Comparator.super.thenComparing(comparator);
    }

    @Override
    public Comparator thenComparingDouble(ToDoubleFunction function) {
        return Comparator.super.thenComparingDouble(function);
    }

    @Override
    public Comparator thenComparingInt(ToIntFunction function) {
        return Comparator.super.thenComparingInt(function);
    }

    @Override
    public Comparator thenComparingLong(ToLongFunction function) {
        return Comparator.super.thenComparingLong(function);
    }
}
