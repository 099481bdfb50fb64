/*
 * toString and parse turn a policy into the single text "_cache_policy|type|cacheTime|cacheKey"
 * and back, so the whole policy fits in one query value.
 */
package app.cache;

import android.text.TextUtils;

/**
 * How a Cacheable call uses the cache. It travels as the "_cache_policy" query value of the call:
 * type 1 network first with the cache as fallback, 2 cache then network, 3 network only (the answer
 * is stored), 4 cache only. cacheKey (optional) names the entry, cacheTime is its lifetime in ms.
 */
public class CachePolicy {

    public static final String PREFIX = "_cache_policy";

    public int type;
    public String cacheKey;
    public long cacheTime;

    public CachePolicy() {
    }

    public CachePolicy(int type, String cacheKey, long cacheTime) {
        this.type = type;
        this.cacheKey = cacheKey;
        this.cacheTime = cacheTime;
    }

    public boolean isCacheOnly() {
        return type == 4;
    }

    /**
     * Reads the form toString writes; anything else gives a network-first policy.
     */
    public static CachePolicy parse(String text) {
        // The fallback is built first, so a null text or a text without the prefix returns type 1,
        // no key and time 0.
        CachePolicy policy = new CachePolicy(1, null, 0L);
        if (text == null || !text.startsWith(PREFIX)) {
            return policy;
        }
        // Limit -1 keeps empty trailing parts, so an empty key still gives four parts; parts[0] is
        // the prefix itself.
        String[] parts = text.split("\\|", -1);
        // A short or non-numeric text throws inside the try and stops there, and fields set before
        // the failure keep their parsed values. Example: "_cache_policy|2|60000|" gives type 2,
        // time 60000 and key null.
        try {
            policy.type = Integer.parseInt(parts[1]);
            policy.cacheTime = Long.parseLong(parts[2]);
            policy.cacheKey = parts.length > 3 && !TextUtils.isEmpty(parts[3]) ? parts[3] : null;
        } catch (RuntimeException ignored) {
        }
        return policy;
    }

    @Override
    public String toString() {
        // A null key is written as empty, which parse reads back as null.
        return PREFIX + "|" + type + "|" + cacheTime + "|" + (cacheKey == null ? "" : cacheKey);
    }
}
