package app.core.network.option;

import app.network.ApiPaths;

/**
 * The request host (ApiPaths) under the name the auction calls use: RequestOptions.DEFAULT.
 */
public class RequestOptions extends ApiPaths {
}
