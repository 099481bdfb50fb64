/*
 * Provider contract with one degrade call taking a Context and a RouteBuilder; as an IProvider,
 * implementations also receive init.
 */
package com.zentatix.android.router.service;

import android.content.Context;

import com.zentatix.android.router.template.IProvider;

import app.router.RouteBuilder;

/**
 * Degrade handling for routes
 */
public interface DegradeService extends IProvider {

    void degrade(Context context, RouteBuilder routeBuilder);
}
