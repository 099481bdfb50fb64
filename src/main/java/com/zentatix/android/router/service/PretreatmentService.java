package com.zentatix.android.router.service;

import android.content.Context;

import com.zentatix.android.router.template.IProvider;

import app.router.RouteBuilder;

/**
 * Global pretreatment
 */
public interface PretreatmentService extends IProvider {
    /**
     * Pretreats a route before navigation.
     *
     * @param context   context
     * @param routeInfo routeInfo
     */
    boolean pretreat(Context context, RouteBuilder routeInfo);
}
