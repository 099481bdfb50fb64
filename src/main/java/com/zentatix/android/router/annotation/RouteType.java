/*
 * Lists the four route target kinds, whose ordinals 0 to 3 follow declaration order.
 */
package com.zentatix.android.router.annotation;

/**
 * Kind of route target. The order is fixed: AppUtils.navigate reads PROVIDER by ordinal 2 and
 * FRAGMENT by ordinal 3, so new kinds go at the end.
 */
public enum RouteType {
    ACTIVITY,
    SERVICE,
    PROVIDER,
    FRAGMENT
}
