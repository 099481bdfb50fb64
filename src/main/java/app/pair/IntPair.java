/*
 * Mutable pair of ints; isOnlySecondSet is true for (0, 5) but false for (3, 5) or (0, 0).
 */
package app.pair;

public class IntPair {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public boolean isOnlySecondSet() {
        return first == 0 && second != 0;
    }

}
