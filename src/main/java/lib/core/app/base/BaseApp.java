package lib.core.app.base;

import app.launch.AppBootstrap;

/**
 * The view-model providers of AppBootstrap under the name that the OTC buy screen imports.
 */
public class BaseApp extends AppBootstrap {
}
