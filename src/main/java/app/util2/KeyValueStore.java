/*
 * Wraps one MMKV instance with getters and setters that check for null first. All three public
 * fields point to the same instance, so a write through any of them is seen through the others.
 * When the instance is null, writes are dropped and reads return fixed fallbacks (false, 0, null)
 * rather than the default the caller passed. isReady and hasStore are aliases of isAvailable.
 */
package app.util2;

import com.tencent.mmkv.MMKV;

public class KeyValueStore {

    public MMKV mmkv;
    /** The same store, under the names that some callers read. */
    public MMKV storage;
    public MMKV store;

    public KeyValueStore(MMKV mmkv) {
        this.mmkv = mmkv;
        this.storage = mmkv;
        this.store = mmkv;
    }

    public static KeyValueStore createDefault() {
        return new KeyValueStore(MMKV.mmkvWithID("APP_DEFAULT_MAPID", 1));
    }

    public final boolean isAvailable() {
        return mmkv != null;
    }

    public final boolean isReady() {
        return isAvailable();
    }

    public final boolean hasStore() {
        return isAvailable();
    }

    public boolean getBoolean(String key, boolean defVal) {
        return isAvailable() ? mmkv.decodeBool(key, defVal) : false;
    }

    public int getInt(String key, int defaultValue) {
        return isAvailable() ? mmkv.decodeInt(key, defaultValue) : 0;
    }

    public String getString(String key) {
        return isAvailable() ? mmkv.decodeString(key) : null;
    }

    public void putInt(String key, int value) {
        if (isAvailable()) mmkv.encode(key, value);
    }

    public String getStringWithDefault(String key, String defaultValue) {
        // When no store exists this returns null, not defaultValue; the default applies only to a
        // missing key in an existing store.
        return isAvailable() ? mmkv.decodeString(key, defaultValue) : null;
    }

    public void putString(String key, String value) {
        if (isAvailable()) mmkv.encode(key, value);
    }
}
