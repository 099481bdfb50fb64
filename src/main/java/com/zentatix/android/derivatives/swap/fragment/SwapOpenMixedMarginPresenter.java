/*
 * Lifecycle-bound presenter holding two public fields: marginMode, starting at 1, and marginState,
 * a SwapApiClient built with false.
 */
package com.zentatix.android.derivatives.swap.fragment;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;

import f.d.a.context.LifecycleContext;
import app.swap.api.SwapApiClient;

public class SwapOpenMixedMarginPresenter extends RxLifecyclePresenter {

  public int marginMode = 1;

  public SwapApiClient marginState = new SwapApiClient(false);

  public SwapOpenMixedMarginPresenter(LifecycleContext context) {
    super(context);
  }
}
