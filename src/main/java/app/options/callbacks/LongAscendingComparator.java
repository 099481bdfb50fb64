package app.options.callbacks;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Compares boxed Long values in ascending order. A null or a non-Long argument throws.
 */
public final class LongAscendingComparator implements Comparator, j$.util.Comparator {
    public static final LongAscendingComparator INSTANCE = new LongAscendingComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        long i1 = ((Long) o1).longValue();
        long i2 = ((Long) o2).longValue();
        // An explicit three-way compare avoids the overflow that subtracting two longs could
        // cause.
        return i1 == i2 ? 0 : i1 > i2 ? 1 : -1;
    }

    @Override
    public Comparator reversed() {
        return Comparator$_CC.$default$reversed(this);
    }

    @Override
    public Comparator thenComparing(Function function) {
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    @Override
    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }

    @Override
    public Comparator thenComparing(Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    @Override
    public Comparator thenComparingDouble(ToDoubleFunction function) {
        return Comparator$_CC.$default$thenComparingDouble(this, function);
    }

    @Override
    public Comparator thenComparingInt(ToIntFunction function) {
        return Comparator$_CC.$default$thenComparingInt(this, function);
    }

    @Override
    public Comparator thenComparingLong(ToLongFunction function) {
        return Comparator$_CC.$default$thenComparingLong(this, function);
    }
}
