/*
 * Holds an int flag where 1 means on and 3 means off. Any other value, such as 2, makes both isOn
 * and isOff return false.
 */
package app.account.state;

public class BinaryState {
    public int value;

    public BinaryState(int value) {
        this.value = value;
    }

    public static BinaryState on() {
        return new BinaryState(1);
    }

    public static BinaryState off() {
        return new BinaryState(3);
    }

    public boolean isOn() {
        return value == 1;
    }

    public boolean isOff() {
        return value == 3;
    }
}
