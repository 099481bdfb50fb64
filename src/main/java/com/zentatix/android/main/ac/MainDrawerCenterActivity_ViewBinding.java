/*
 * Binds the drawer activity's view fields from the inflated layout and wires seventeen clickable
 * views to the activity's click handlers. The constructor must run before the activity touches any
 * bound field: it fills the fields first, then looks up each clickable view, keeps it in its own
 * field and sets a listener that calls the matching method. The kept views are shared state that
 * unbind() needs, since it clears the activity's fields and detaches every listener set here.
 */
package com.zentatix.android.main.ac;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.main.R;

/**
 * Looks up the drawer's views by ID and sends each row's click to its handler. The rebate and
 * fees rows are optional (the activity null-checks them). It keeps the clicked views so unbind can
 * detach their listeners.
 */
public class MainDrawerCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity the fields and handlers belong to; null after unbind(), which is how a second
   * unbind() is detected.
   */
  public MainDrawerCenterActivity target;

  /**
   * Each of the following View fields holds one clicked view only so unbind() can remove its
   * listener; none is read anywhere else.
   */
  public View market30ActMainDrawerCenterBackView;

  public View market30ActMainDrawerCenterAccountLayoutView;

  public View market30ActMainDrawerCenterHeadPortraitView;

  public View mainAccountIDIconView;

  public View market30ActMainDrawerCenterOrderItemLayoutView;

  public View market30ActMainDrawerCenterCtrecordItemLayoutView;

  public View market30ActMainDrawerCenterAboutusItemLayoutView;

  public View market30ActMainDrawerCenterVersionItemLayoutView;

  public View market30ActMainDrawerCenterSettingItemLayoutView;

  public View market30ActMainDrawerCenterLoginView;

  public View market30FragTfMainAccountQuitLayoutView;

  public View market30FragTfMainSafetyManagementLayoutView;

  public View market30FragTfMainCertificationLayoutView;

  public View layoutSelfQuotesShareAppView;

  public View market30FragTfMainSuperLayoutView;

  public View market30FragTfMainTransactionLayoutView;

  public View market30FragScanTutorialLayoutView;

  @UiThread
  public MainDrawerCenterActivity_ViewBinding(final MainDrawerCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is absent from source or the view is not of the
    // given class, so a layout without one of these IDs fails here rather than with a null field
    // later.
    target.headPortrait = Utils.findRequiredViewAsType(source, R.id.market30_act_main_drawer_center_head_portrait, "field 'headPortrait'", TextView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.market30_act_main_drawer_center_login, "field 'login'", TextView.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.market30_act_main_drawer_account_name, "field 'accountName'", TextView.class);
    target.accountID = Utils.findRequiredViewAsType(source, R.id.market30_act_main_drawer_account_id, "field 'accountID'", TextView.class);
    target.mainAccountQuitLayout = Utils.findRequiredViewAsType(source, R.id.market30_frag_tf_main_account_quit_layout, "field 'mainAccountQuitLayout'", ConstraintLayout.class);
    target.mainNewVersionTV = Utils.findRequiredViewAsType(source, R.id.market30_act_main_drawer_center_new_version, "field 'mainNewVersionTV'", TextView.class);
    // The same account layout view is also bound below as a click target, so it is both a field
    // and a clickable.
    target.mainAccountCL = Utils.findRequiredViewAsType(source, R.id.market30_act_main_drawer_center_account_layout, "field 'mainAccountCL'", ConstraintLayout.class);
    // findOptionalViewAsType leaves the field null when the ID is missing, so these two fields may
    // be null while the rest are not.
    target.mainRebateItemLayout = Utils.findOptionalViewAsType(source, R.id.market30_frag_tf_main_super_layout, "field 'mainRebateItemLayout'", ConstraintLayout.class);
    target.mainTransactionItemLayout = Utils.findOptionalViewAsType(source, R.id.market30_frag_tf_main_transaction_layout, "field 'mainTransactionItemLayout'", ConstraintLayout.class);
    target.logoutProgressIV = Utils.findRequiredViewAsType(source, R.id.market30_frag_tf_main_logout_iv, "field 'logoutProgressIV'", ContentLoadingProgressBar.class);
    // Each clickable is looked up as a plain View because only its click is needed, not its type.
    view = Utils.findRequiredView(source, R.id.market30_act_main_drawer_center_back, "method 'clickClose'");
    market30ActMainDrawerCenterBackView = view;
    // DebouncingOnClickListener turns a click into doClick only while its shared enabled flag is
    // set, so a second click landing before the main thread runs again (on this or any other such
    // view) is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose(v);
      }
    });
    // The account layout and the head portrait both go to clickAccountItem, so the handler gets
    // the clicked view in v and cannot assume which one it is.
    view = Utils.findRequiredView(source, R.id.market30_act_main_drawer_center_account_layout, "method 'clickAccountItem'");
    market30ActMainDrawerCenterAccountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAccountItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.market30_act_main_drawer_center_head_portrait, "method 'clickAccountItem'");
    market30ActMainDrawerCenterHeadPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAccountItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainAccountIDIcon, "method 'clickAccountCopyUid'");
    mainAccountIDIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAccountCopyUid(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.market30_act_main_drawer_center_order_item_layout, "method 'clickOrders'");
    market30ActMainDrawerCenterOrderItemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOrders(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.market30_act_main_drawer_center_ctrecord_item_layout, "method 'clickCtrecordItem'");
    market30ActMainDrawerCenterCtrecordItemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCtrecordItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.market30_act_main_drawer_center_aboutus_item_layout, "method 'clickAboutUSItem'");
    market30ActMainDrawerCenterAboutusItemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAboutUSItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.market30_act_main_drawer_center_version_item_layout, "method 'clickVersionItem'");
    market30ActMainDrawerCenterVersionItemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickVersionItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.market30_act_main_drawer_center_setting_item_layout, "method 'clickSetting'");
    market30ActMainDrawerCenterSettingItemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSetting(v);
      }
    });
    // The login text is bound both as the login field and as the clickLogin target.
    view = Utils.findRequiredView(source, R.id.market30_act_main_drawer_center_login, "method 'clickLogin'");
    market30ActMainDrawerCenterLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.market30_frag_tf_main_account_quit_layout, "method 'clickLogout'");
    market30FragTfMainAccountQuitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogout(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.market30_frag_tf_main_safety_management_layout, "method 'clickSafetyManagement'");
    market30FragTfMainSafetyManagementLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSafetyManagement(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.market30_frag_tf_main_certification_layout, "method 'clickCertification'");
    market30FragTfMainCertificationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCertification(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_self_quotes_share_app, "method 'clickShareApp'");
    layoutSelfQuotesShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShareApp(v);
      }
    });
    // These two rows are looked up with findRequiredView here, so their IDs must exist in source
    // for the constructor to finish.
    view = Utils.findRequiredView(source, R.id.market30_frag_tf_main_super_layout, "method 'clickSuperRebate'");
    market30FragTfMainSuperLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSuperRebate(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.market30_frag_tf_main_transaction_layout, "method 'clickTransactionFeesView'");
    market30FragTfMainTransactionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTransactionFeesView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.market30_frag_scan_tutorial_layout, "method 'clickTutorialView'");
    market30FragScanTutorialLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTutorialView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainDrawerCenterActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even if a later step fails the binding counts as unbound.
    this.target = null;

    // Nulls the activity's fields so it no longer holds the views after unbind.
    target.headPortrait = null;
    target.login = null;
    target.accountName = null;
    target.accountID = null;
    target.mainAccountQuitLayout = null;
    target.mainNewVersionTV = null;
    target.mainAccountCL = null;
    target.mainRebateItemLayout = null;
    target.mainTransactionItemLayout = null;
    target.logoutProgressIV = null;

    // Removes each listener before dropping the view, so the views no longer call into the
    // activity through the anonymous listeners.
    market30ActMainDrawerCenterBackView.setOnClickListener(null);
    market30ActMainDrawerCenterBackView = null;
    market30ActMainDrawerCenterAccountLayoutView.setOnClickListener(null);
    market30ActMainDrawerCenterAccountLayoutView = null;
    market30ActMainDrawerCenterHeadPortraitView.setOnClickListener(null);
    market30ActMainDrawerCenterHeadPortraitView = null;
    mainAccountIDIconView.setOnClickListener(null);
    mainAccountIDIconView = null;
    market30ActMainDrawerCenterOrderItemLayoutView.setOnClickListener(null);
    market30ActMainDrawerCenterOrderItemLayoutView = null;
    market30ActMainDrawerCenterCtrecordItemLayoutView.setOnClickListener(null);
    market30ActMainDrawerCenterCtrecordItemLayoutView = null;
    market30ActMainDrawerCenterAboutusItemLayoutView.setOnClickListener(null);
    market30ActMainDrawerCenterAboutusItemLayoutView = null;
    market30ActMainDrawerCenterVersionItemLayoutView.setOnClickListener(null);
    market30ActMainDrawerCenterVersionItemLayoutView = null;
    market30ActMainDrawerCenterSettingItemLayoutView.setOnClickListener(null);
    market30ActMainDrawerCenterSettingItemLayoutView = null;
    market30ActMainDrawerCenterLoginView.setOnClickListener(null);
    market30ActMainDrawerCenterLoginView = null;
    market30FragTfMainAccountQuitLayoutView.setOnClickListener(null);
    market30FragTfMainAccountQuitLayoutView = null;
    market30FragTfMainSafetyManagementLayoutView.setOnClickListener(null);
    market30FragTfMainSafetyManagementLayoutView = null;
    market30FragTfMainCertificationLayoutView.setOnClickListener(null);
    market30FragTfMainCertificationLayoutView = null;
    layoutSelfQuotesShareAppView.setOnClickListener(null);
    layoutSelfQuotesShareAppView = null;
    market30FragTfMainSuperLayoutView.setOnClickListener(null);
    market30FragTfMainSuperLayoutView = null;
    market30FragTfMainTransactionLayoutView.setOnClickListener(null);
    market30FragTfMainTransactionLayoutView = null;
    market30FragScanTutorialLayoutView.setOnClickListener(null);
    market30FragScanTutorialLayoutView = null;
  }
}
