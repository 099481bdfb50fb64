package app.modules.network.request;

import app.network.ApiPaths;

/**
 * The request host (ApiPaths) under the name the certification calls use: RequestParams.DEFAULT.
 */
public class RequestParams extends ApiPaths {
}
