package app.core.base.viewmodel;

import app.launch.AppBootstrap;

/**
 * The view-model providers of AppBootstrap under the name that the options screens import.
 */
public class BaseViewModelProviders extends AppBootstrap {
}
