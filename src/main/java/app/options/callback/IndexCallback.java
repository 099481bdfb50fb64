/*
 * Callback contract with one method, onIndexChanged, which receives an int index.
 */
package app.options.callback;

public interface IndexCallback {
    void onIndexChanged(int index);
}
