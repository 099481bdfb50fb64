/*
 * Registry and dispatcher for one web view's bridge plugins. entries maps names to class names,
 * and plugins caches the live instances created by reflection on first lookup. exec turns every
 * outcome into a PluginResult on the call's callback, and the web view's lifecycle calls are
 * passed to every cached instance.
 */
package com.support.jsbridge;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.bridge.js.PluginEntry;
import lib.bridge.plugin.BridgePlugin;
import lib.bridge.plugin.CallbackContext;

import org.json.JSONException;

/**
 * The plugins of one web view: entries by name, instances made on first use (or when added, for
 * onload entries), and the lifecycle passed on to them.
 */
public class PluginManager {

    public final JsBridgeWebView webView;
    public final Map<String, PluginEntry> entries = new LinkedHashMap<>();
    public final Map<String, BridgePlugin> plugins = new LinkedHashMap<>();

    public PluginManager(JsBridgeWebView webView) {
        this.webView = webView;
    }

    public void addPlugin(PluginEntry entry) {
        // A repeated name replaces the entry, but an instance already cached under that name stays
        // in use.
        entries.put(entry.service, entry);
        if (entry.onload) {
            getPlugin(entry.service);
        }
    }

    /**
     * The plugin for a name, made on first use; null for an unknown name or a class that can't be
     * made.
     */
    public BridgePlugin getPlugin(String service) {
        BridgePlugin plugin = plugins.get(service);
        if (plugin != null) {
            return plugin;
        }
        PluginEntry entry = entries.get(service);
        if (entry == null) {
            return null;
        }
        try {
            // Needs a public no-argument constructor. A failure caches nothing, so the next lookup
            // tries again.
            plugin = (BridgePlugin) Class.forName(entry.pluginClass).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The plugin is initialized before it is cached. If the view is already started, the new
        // plugin also gets onStart so it matches the others.
        plugin.initialize(webView);
        plugins.put(service, plugin);
        if (webView.session.isStarted()) {
            plugin.onStart();
        }
        return plugin;
    }

    /**
     * Runs a call of the page; the result goes back through the callback, now or later.
     */
    public void exec(String service, String action, String params, String callbackId) {
        // Here service is the lookup key and action the operation. JsBridgeWebView passes the
        // page's "plugin" and "service" values in that order.
        CallbackContext callback = new CallbackContext(callbackId, webView);
        BridgePlugin plugin = getPlugin(service);
        if (plugin == null) {
            callback.sendPluginResult(new PluginResult(PluginResult.CLASS_NOT_FOUND, service));
            return;
        }
        try {
            // false from execute marks an unknown action, answered with INVALID_ACTION carrying
            // the action name.
            if (!plugin.execute(action, params, callback)) {
                callback.sendPluginResult(new PluginResult(PluginResult.INVALID_ACTION, action));
            }
        } catch (JSONException e) {
            callback.sendPluginResult(new PluginResult(PluginResult.JSON_EXCEPTION, e.getMessage()));
        } catch (RuntimeException e) {
            // A plugin's failure must not take the page down with it.
            e.printStackTrace();
            callback.sendPluginResult(new PluginResult(PluginResult.ERROR, String.valueOf(e.getMessage())));
        }
    }

    public void onStart() {
        // Iterates over a copy, so a plugin that looks up another one during its callback does not
        // change the map being walked.
        for (BridgePlugin plugin : new ArrayList<>(plugins.values())) {
            plugin.onStart();
        }
    }

    public void onStop() {
        for (BridgePlugin plugin : new ArrayList<>(plugins.values())) {
            plugin.onStop();
        }
    }

    public void onDestroy() {
        List<BridgePlugin> all = new ArrayList<>(plugins.values());
        // The map is emptied before the callbacks, so each instance gets onDestroy once and none
        // stays cached.
        plugins.clear();
        for (BridgePlugin plugin : all) {
            plugin.onDestroy();
        }
    }
}
