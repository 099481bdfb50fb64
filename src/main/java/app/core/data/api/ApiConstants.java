package app.core.data.api;

import app.network.ApiPaths;

/**
 * The request host (ApiPaths) under the name the help document call uses: ApiConstants.DOC_SCOPE.
 */
public class ApiConstants extends ApiPaths {
}
