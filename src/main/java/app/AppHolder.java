/*
 * Two static fields that stay null until they are set, so readers must run after they are filled.
 */
package app;

import android.content.Context;

import app.network.http.core.AppConfig;

/**
 * The application context and client config that the network classes read; HttpClientHolder
 * fills them when it builds the client.
 */
public class AppHolder {

    public static Context context;

    public static AppConfig appConfig;
}
