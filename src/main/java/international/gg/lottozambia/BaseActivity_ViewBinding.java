/*
 * Looks up each view of the shared drawer and toolbar layout inside a root view and stores it in
 * the matching field of a BaseActivity, then clears those fields again on unbind. The constructor
 * does every lookup at once, so a missing id or a view of the wrong class fails construction with
 * an exception naming the field, instead of showing up later as a null. Screen binders such as
 * CustomerActivity_ViewBinding extend this class and call its constructor first. They end their
 * own unbind by calling this one, so the base views are bound first and released last.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, the type that ButterKnife.bind returns, so the unbinder an
 * activity keeps from bind leads to unbind here.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the activity. The first unbind sets it to null, which is
   * how a second call is detected.
   */
  private BaseActivity target;

  /**
   * source is the root searched for each id. Every lookup is required, so any layout used with
   * this binder must contain all of these ids, whether or not its screen uses them. If one lookup
   * throws, the fields set before it stay filled.
   */
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Several fields have names that differ from their ids: drawer from drawer_layout,
    // navigationView from nav_view, userNameTV from userName, drawerClose from drawer_close and
    // appBarLayout from appBar. Renaming either side means updating the pair here.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.drawerOpener = Utils.findRequiredViewAsType(source, R.id.drawerOpener, "field 'drawerOpener'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.goPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.goPrivacyPolicy, "field 'goPrivacyPolicy'", TextView.class);
    target.goTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.goTermsAndConditions, "field 'goTermsAndConditions'", TextView.class);
    target.goContact = Utils.findRequiredViewAsType(source, R.id.goContact, "field 'goContact'", TextView.class);
    target.goFaq = Utils.findRequiredViewAsType(source, R.id.goFaq, "field 'goFaq'", TextView.class);
    target.goLogOut = Utils.findRequiredViewAsType(source, R.id.goLogOut, "field 'goLogOut'", TextView.class);
    target.goLogin = Utils.findRequiredViewAsType(source, R.id.goLogin, "field 'goLogin'", TextView.class);
    target.goTickets = Utils.findRequiredViewAsType(source, R.id.goTickets, "field 'goTickets'", TextView.class);
    target.goPLay = Utils.findRequiredViewAsType(source, R.id.goPLay, "field 'goPLay'", TextView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    target.imgLogOut = Utils.findRequiredViewAsType(source, R.id.imgLogOut, "field 'imgLogOut'", ImageView.class);
    target.imgTickets = Utils.findRequiredViewAsType(source, R.id.imgTickets, "field 'imgTickets'", ImageView.class);
    target.imgLogin = Utils.findRequiredViewAsType(source, R.id.imgLogin, "field 'imgLogin'", ImageView.class);
    target.imgFaq = Utils.findRequiredViewAsType(source, R.id.imgFaq, "field 'imgFaq'", ImageView.class);
    // logo is checked as a LinearLayout, not an image, so changing its container class in the
    // layout breaks this lookup.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", LinearLayout.class);
    target.goAbout = Utils.findRequiredViewAsType(source, R.id.goAbout, "field 'goAbout'", TextView.class);
    target.imgAbout = Utils.findRequiredViewAsType(source, R.id.imgAbout, "field 'imgAbout'", ImageView.class);
    target.goWeb = Utils.findRequiredViewAsType(source, R.id.goWeb, "field 'goWeb'", TextView.class);
    target.imgWeb = Utils.findRequiredViewAsType(source, R.id.imgWeb, "field 'imgWeb'", ImageView.class);
    target.goWorkWeb = Utils.findRequiredViewAsType(source, R.id.goWorkWeb, "field 'goWorkWeb'", TextView.class);
    target.imgWorkWeb = Utils.findRequiredViewAsType(source, R.id.imgWorkWeb, "field 'imgWorkWeb'", ImageView.class);
    target.appBarLogoIV = Utils.findRequiredViewAsType(source, R.id.appBarLogoIV, "field 'appBarLogoIV'", ImageView.class);
    target.goRegister = Utils.findRequiredViewAsType(source, R.id.goRegister, "field 'goRegister'", TextView.class);
    target.imgRegister = Utils.findRequiredViewAsType(source, R.id.imgRegister, "field 'imgRegister'", ImageView.class);
    target.imgTransactions = Utils.findRequiredViewAsType(source, R.id.imgTransactions, "field 'imgTransactions'", ImageView.class);
    target.goTransactions = Utils.findRequiredViewAsType(source, R.id.goTransactions, "field 'goTransactions'", TextView.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userNameTV'", TextView.class);
    target.headerLoggedIn = Utils.findRequiredViewAsType(source, R.id.headerLoggedIn, "field 'headerLoggedIn'", ConstraintLayout.class);
    // drawerDivider is looked up without a class check, so a view of any kind with this id is
    // accepted.
    target.drawerDivider = Utils.findRequiredView(source, R.id.drawerDivider, "field 'drawerDivider'");
    // headerLoggedOut and appBarLayout are both AppBarLayouts but come from different ids,
    // headerLoggedOut and appBar.
    target.headerLoggedOut = Utils.findRequiredViewAsType(source, R.id.headerLoggedOut, "field 'headerLoggedOut'", AppBarLayout.class);
    target.drawerClose = Utils.findRequiredViewAsType(source, R.id.drawer_close, "field 'drawerClose'", ImageView.class);
    target.goProfile = Utils.findRequiredViewAsType(source, R.id.goProfile, "field 'goProfile'", TextView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.userBalanceTV = Utils.findRequiredViewAsType(source, R.id.userBalanceTV, "field 'userBalanceTV'", TextView.class);
    target.sideMenuDepositB = Utils.findRequiredViewAsType(source, R.id.sideMenuDepositB, "field 'sideMenuDepositB'", Button.class);
    target.goMyCustomers = Utils.findRequiredViewAsType(source, R.id.goMyCustomers, "field 'goMyCustomers'", TextView.class);
    target.imgMyCustomers = Utils.findRequiredViewAsType(source, R.id.imgMyCustomers, "field 'imgMyCustomers'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.imgVouchers = Utils.findRequiredViewAsType(source, R.id.imgVouchers, "field 'imgVouchers'", ImageView.class);
    target.goVouchers = Utils.findRequiredViewAsType(source, R.id.goVouchers, "field 'goVouchers'", TextView.class);
    target.userBalanceLabelTV = Utils.findRequiredViewAsType(source, R.id.userBalanceLabelTV, "field 'userBalanceLabelTV'", TextView.class);
    target.toolbarScan = Utils.findRequiredViewAsType(source, R.id.toolbarScan, "field 'toolbarScan'", ImageView.class);
    target.imgSaleAgents = Utils.findRequiredViewAsType(source, R.id.imgSaleAgents, "field 'imgSaleAgents'", ImageView.class);
    target.goSaleAgents = Utils.findRequiredViewAsType(source, R.id.goSaleAgents, "field 'goSaleAgents'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference before clearing the fields, so afterwards it holds
    // nothing of the activity.
    this.target = null;

    // Each field set in the constructor is nulled here. A lookup added above needs a matching line
    // in this list, or the activity keeps that view after unbinding.
    target.drawer = null;
    target.drawerOpener = null;
    target.toolbar = null;
    target.navigationView = null;
    target.goPrivacyPolicy = null;
    target.goTermsAndConditions = null;
    target.goContact = null;
    target.goFaq = null;
    target.goLogOut = null;
    target.goLogin = null;
    target.goTickets = null;
    target.goPLay = null;
    target.imgPlay = null;
    target.imgLogOut = null;
    target.imgTickets = null;
    target.imgLogin = null;
    target.imgFaq = null;
    target.logo = null;
    target.goAbout = null;
    target.imgAbout = null;
    target.goWeb = null;
    target.imgWeb = null;
    target.goWorkWeb = null;
    target.imgWorkWeb = null;
    target.appBarLogoIV = null;
    target.goRegister = null;
    target.imgRegister = null;
    target.imgTransactions = null;
    target.goTransactions = null;
    target.userNameTV = null;
    target.headerLoggedIn = null;
    target.drawerDivider = null;
    target.headerLoggedOut = null;
    target.drawerClose = null;
    target.goProfile = null;
    target.imgProfile = null;
    target.userBalanceTV = null;
    target.sideMenuDepositB = null;
    target.goMyCustomers = null;
    target.imgMyCustomers = null;
    target.appBarLayout = null;
    target.imgVouchers = null;
    target.goVouchers = null;
    target.userBalanceLabelTV = null;
    target.toolbarScan = null;
    target.imgSaleAgents = null;
    target.goSaleAgents = null;
  }
}
