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

/**
 * Binds BaseActivity's drawer, toolbar and side-menu views from the given root view. Subclass
 * bindings call this constructor first and then bind their own views from the same root.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Each field assigned here has a matching null assignment in unbind(). Adding or removing a view
   * means changing both places.
   */
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // The quoted text names the target field, so keep it in step when renaming. Resource IDs and
    // field names do not always match: drawer_layout→drawer, appBar→appBarLayout,
    // userName→userNameTV, drawer_close→drawerClose.
    target.drawer = a1.c_2.c(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.drawerOpener = a1.c_2.c(source, R.id.drawerOpener, "field 'drawerOpener'", ImageView.class);
    target.toolbar = a1.c_2.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigationView = a1.c_2.c(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.goPrivacyPolicy = a1.c_2.c(source, R.id.goPrivacyPolicy, "field 'goPrivacyPolicy'", TextView.class);
    target.goTermsAndConditions = a1.c_2.c(source, R.id.goTermsAndConditions, "field 'goTermsAndConditions'", TextView.class);
    target.goContact = a1.c_2.c(source, R.id.goContact, "field 'goContact'", TextView.class);
    target.goFaq = a1.c_2.c(source, R.id.goFaq, "field 'goFaq'", TextView.class);
    target.goLogOut = a1.c_2.c(source, R.id.goLogOut, "field 'goLogOut'", TextView.class);
    target.goLogin = a1.c_2.c(source, R.id.goLogin, "field 'goLogin'", TextView.class);
    target.goTickets = a1.c_2.c(source, R.id.goTickets, "field 'goTickets'", TextView.class);
    target.goPLay = a1.c_2.c(source, R.id.goPLay, "field 'goPLay'", TextView.class);
    target.imgPlay = a1.c_2.c(source, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    target.imgLogOut = a1.c_2.c(source, R.id.imgLogOut, "field 'imgLogOut'", ImageView.class);
    target.imgTickets = a1.c_2.c(source, R.id.imgTickets, "field 'imgTickets'", ImageView.class);
    target.imgLogin = a1.c_2.c(source, R.id.imgLogin, "field 'imgLogin'", ImageView.class);
    target.imgFaq = a1.c_2.c(source, R.id.imgFaq, "field 'imgFaq'", ImageView.class);
    target.logo = a1.c_2.c(source, R.id.logo, "field 'logo'", LinearLayout.class);
    target.goAbout = a1.c_2.c(source, R.id.goAbout, "field 'goAbout'", TextView.class);
    target.imgAbout = a1.c_2.c(source, R.id.imgAbout, "field 'imgAbout'", ImageView.class);
    target.goWeb = a1.c_2.c(source, R.id.goWeb, "field 'goWeb'", TextView.class);
    target.imgWeb = a1.c_2.c(source, R.id.imgWeb, "field 'imgWeb'", ImageView.class);
    target.goWorkWeb = a1.c_2.c(source, R.id.goWorkWeb, "field 'goWorkWeb'", TextView.class);
    target.imgWorkWeb = a1.c_2.c(source, R.id.imgWorkWeb, "field 'imgWorkWeb'", ImageView.class);
    target.appBarLogoIV = a1.c_2.c(source, R.id.appBarLogoIV, "field 'appBarLogoIV'", ImageView.class);
    target.goRegister = a1.c_2.c(source, R.id.goRegister, "field 'goRegister'", TextView.class);
    target.imgRegister = a1.c_2.c(source, R.id.imgRegister, "field 'imgRegister'", ImageView.class);
    target.imgTransactions = a1.c_2.c(source, R.id.imgTransactions, "field 'imgTransactions'", ImageView.class);
    target.goTransactions = a1.c_2.c(source, R.id.goTransactions, "field 'goTransactions'", TextView.class);
    // The ID is R.id.userName, not userNameTV.
    target.userNameTV = a1.c_2.c(source, R.id.userName, "field 'userNameTV'", TextView.class);
    target.headerLoggedIn = a1.c_2.c(source, R.id.headerLoggedIn, "field 'headerLoggedIn'", ConstraintLayout.class);
    // drawerDivider is the only field here bound without a class argument.
    target.drawerDivider = a1.c_2.b(source, R.id.drawerDivider, "field 'drawerDivider'");
    target.headerLoggedOut = a1.c_2.c(source, R.id.headerLoggedOut, "field 'headerLoggedOut'", AppBarLayout.class);
    target.drawerClose = a1.c_2.c(source, R.id.drawer_close, "field 'drawerClose'", ImageView.class);
    target.goProfile = a1.c_2.c(source, R.id.goProfile, "field 'goProfile'", TextView.class);
    target.imgProfile = a1.c_2.c(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.userBalanceTV = a1.c_2.c(source, R.id.userBalanceTV, "field 'userBalanceTV'", TextView.class);
    target.sideMenuDepositB = a1.c_2.c(source, R.id.sideMenuDepositB, "field 'sideMenuDepositB'", Button.class);
    target.goMyCustomers = a1.c_2.c(source, R.id.goMyCustomers, "field 'goMyCustomers'", TextView.class);
    target.imgMyCustomers = a1.c_2.c(source, R.id.imgMyCustomers, "field 'imgMyCustomers'", ImageView.class);
    target.appBarLayout = a1.c_2.c(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.imgVouchers = a1.c_2.c(source, R.id.imgVouchers, "field 'imgVouchers'", ImageView.class);
    target.goVouchers = a1.c_2.c(source, R.id.goVouchers, "field 'goVouchers'", TextView.class);
    target.userBalanceLabelTV = a1.c_2.c(source, R.id.userBalanceLabelTV, "field 'userBalanceLabelTV'", TextView.class);
    target.toolbarScan = a1.c_2.c(source, R.id.toolbarScan, "field 'toolbarScan'", ImageView.class);
    target.imgSaleAgents = a1.c_2.c(source, R.id.imgSaleAgents, "field 'imgSaleAgents'", ImageView.class);
    target.goSaleAgents = a1.c_2.c(source, R.id.goSaleAgents, "field 'goSaleAgents'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
