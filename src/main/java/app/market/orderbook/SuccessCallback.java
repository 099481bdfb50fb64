/*
 * Single-method callback that receives one parsed result of type T.
 */
package app.market.orderbook;

public interface SuccessCallback<T> {
    void onSuccess(T data);
}
