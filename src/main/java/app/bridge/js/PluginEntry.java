/*
 * An immutable record of three final fields, set once in the constructor. It only names the plugin
 * class; nothing here loads or creates that class.
 */
package app.bridge.js;

/**
 * Maps a plugin name, as the page names it, to the class that serves it.
 */
public class PluginEntry {
    /** The name the page calls, e.g. "config". */
    public final String service;
    /** Full name of a BridgePlugin subclass with a public no-argument constructor. */
    public final String pluginClass;
    /** Create the plugin as soon as it is added, rather than on its first call. */
    public final boolean onload;

    public PluginEntry(String service, String pluginClass, boolean onload) {
        this.service = service;
        this.pluginClass = pluginClass;
        this.onload = onload;
    }
}
