/*
 * Marker interface with no methods; LocaleActivityCallbacks casts its listener to
 * ActivityLocaleApplier.
 */
package locale.callback;

public interface ActivityLocaleListener {
}
