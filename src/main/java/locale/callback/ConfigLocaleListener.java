/*
 * Marker interface with no methods; LocaleConfigCallbacks casts its listener to
 * LocaleContextHolder.
 */
package locale.callback;

public interface ConfigLocaleListener {
}
