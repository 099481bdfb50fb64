/*
 * Receives the outcome of a push operation: an error code with message, or a success response.
 */
package f.d.a.push.init;

public interface PushCallback {

    void onFailed(String errorCode, String errorMsg);

    void onSuccess(String response);
}
