package app.lib.net.api;

import app.network.ApiPaths;

/**
 * The request host (ApiPaths) under the name the logout call uses: ApiParams.EMPTY.
 */
public class ApiParams extends ApiPaths {
}
