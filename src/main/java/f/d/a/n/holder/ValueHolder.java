/*
 * Mutable holder whose constructor stores its first argument in value.
 */
package f.d.a.n.holder;

/**
 * 持有一个int值
 */
public class ValueHolder {
    public int value;
    public ValueHolder(int value1, int value2) {
        this.value = value1;
    }
}
