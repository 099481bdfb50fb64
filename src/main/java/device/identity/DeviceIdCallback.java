/*
 * Declares a callback with a single no-argument completion method, onComplete.
 */
package device.identity;

public interface DeviceIdCallback {
    void onComplete();
}
