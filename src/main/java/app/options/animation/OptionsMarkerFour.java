/*
 * Empty interface declaring no methods, usable only as a type marker.
 */
package app.options.animation;

public interface OptionsMarkerFour {
}
