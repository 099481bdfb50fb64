/*
 * Precomputes string forms of two CachePolicy values, both spanning one week: 3600000 ms × 24 × 7
 * = 604800000 ms.
 */
package app.gesture.constants;

import app.cache.CachePolicy;

/**
 * expire配置
 *
 */
public interface ExpiryConstants {

    String weekExpiryText = new CachePolicy(1, null, 3600000L * 24L * 7L).toString();

    String weekExpiryLabel = new CachePolicy(2, null, 3600000L * 24L * 7L).toString();
}
