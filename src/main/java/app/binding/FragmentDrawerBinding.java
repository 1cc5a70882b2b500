/*
 * Holds typed references to the drawer layout's views so callers can reach each menu text and icon
 * without repeated lookups. inflate creates the layout and hands it to bind. bind finds each
 * required child by id in a fixed order, builds the two header bindings from their included views,
 * then fills the constructor in one call. The root must be a NavigationView, and it doubles as the
 * navigationView field. If any id is not found, bind stops at that id and throws a
 * NullPointerException naming it, so no partly filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import international.gg.lottozambia.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * once.
 */
public final class FragmentDrawerBinding implements ViewBinding {
  /**
   * Same object as navigationView; kept separately so getRoot can return it with its exact type.
   */
  @NonNull
  private final NavigationView rootView;

  /**
   * Typed only as View, since bind requires the id to exist but relies on nothing class-specific
   * in it.
   */
  @NonNull
  public final View drawerDivider;

  /**
   * The go* texts and the img* icons further down pair up by name, seventeen of each, and bind
   * requires both members of every pair.
   */
  @NonNull
  public final TextView goAbout;

  @NonNull
  public final TextView goContact;

  @NonNull
  public final TextView goFaq;

  @NonNull
  public final TextView goLogOut;

  @NonNull
  public final TextView goLogin;

  @NonNull
  public final TextView goMyCustomers;

  /**
   * The capital L follows the layout id R.id.goPLay used in bind; the paired icon's id is imgPlay.
   */
  @NonNull
  public final TextView goPLay;

  @NonNull
  public final TextView goPrivacyPolicy;

  @NonNull
  public final TextView goProfile;

  @NonNull
  public final TextView goRegister;

  @NonNull
  public final TextView goSaleAgents;

  @NonNull
  public final TextView goTermsAndConditions;

  @NonNull
  public final TextView goTickets;

  @NonNull
  public final TextView goTransactions;

  @NonNull
  public final TextView goVouchers;

  @NonNull
  public final TextView goWeb;

  @NonNull
  public final TextView goWorkWeb;

  /**
   * Nested binding over an included header; its own bind checks that header's children, so a
   * missing child there is reported with the header child's id rather than one from this layout.
   */
  @NonNull
  public final HeaderLoggedInBinding headerLoggedIn;

  /**
   * Nested binding whose fields reach one level deeper, down to the DrawerCloseBinding inside the
   * logged-out header.
   */
  @NonNull
  public final HeaderLoggedOutBinding headerLoggedOut;

  @NonNull
  public final ImageView imgAbout;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgFaq;

  @NonNull
  public final ImageView imgLogOut;

  @NonNull
  public final ImageView imgLogin;

  @NonNull
  public final ImageView imgMyCustomers;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPrivacyPolicy;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgRegister;

  @NonNull
  public final ImageView imgSaleAgents;

  @NonNull
  public final ImageView imgTermsAndConditions;

  @NonNull
  public final ImageView imgTickets;

  @NonNull
  public final ImageView imgTransactions;

  @NonNull
  public final ImageView imgVouchers;

  @NonNull
  public final ImageView imgWeb;

  @NonNull
  public final ImageView imgWorkWeb;

  /**
   * The root itself, cast in bind; it is not a child lookup, so it never triggers the missing-id
   * path.
   */
  @NonNull
  public final NavigationView navigationView;

  /**
   * Only stores references, in the order bind passes them; with this many parameters of the same
   * type, swapping two arguments still compiles but binds the wrong views, so bind's argument list
   * must stay aligned with this signature.
   */
  private FragmentDrawerBinding(@NonNull NavigationView rootView, @NonNull View drawerDivider,
      @NonNull TextView goAbout, @NonNull TextView goContact, @NonNull TextView goFaq,
      @NonNull TextView goLogOut, @NonNull TextView goLogin, @NonNull TextView goMyCustomers,
      @NonNull TextView goPLay, @NonNull TextView goPrivacyPolicy, @NonNull TextView goProfile,
      @NonNull TextView goRegister, @NonNull TextView goSaleAgents,
      @NonNull TextView goTermsAndConditions, @NonNull TextView goTickets,
      @NonNull TextView goTransactions, @NonNull TextView goVouchers, @NonNull TextView goWeb,
      @NonNull TextView goWorkWeb, @NonNull HeaderLoggedInBinding headerLoggedIn,
      @NonNull HeaderLoggedOutBinding headerLoggedOut, @NonNull ImageView imgAbout,
      @NonNull ImageView imgContact, @NonNull ImageView imgFaq, @NonNull ImageView imgLogOut,
      @NonNull ImageView imgLogin, @NonNull ImageView imgMyCustomers, @NonNull ImageView imgPlay,
      @NonNull ImageView imgPrivacyPolicy, @NonNull ImageView imgProfile,
      @NonNull ImageView imgRegister, @NonNull ImageView imgSaleAgents,
      @NonNull ImageView imgTermsAndConditions, @NonNull ImageView imgTickets,
      @NonNull ImageView imgTransactions, @NonNull ImageView imgVouchers, @NonNull ImageView imgWeb,
      @NonNull ImageView imgWorkWeb, @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.drawerDivider = drawerDivider;
    this.goAbout = goAbout;
    this.goContact = goContact;
    this.goFaq = goFaq;
    this.goLogOut = goLogOut;
    this.goLogin = goLogin;
    this.goMyCustomers = goMyCustomers;
    this.goPLay = goPLay;
    this.goPrivacyPolicy = goPrivacyPolicy;
    this.goProfile = goProfile;
    this.goRegister = goRegister;
    this.goSaleAgents = goSaleAgents;
    this.goTermsAndConditions = goTermsAndConditions;
    this.goTickets = goTickets;
    this.goTransactions = goTransactions;
    this.goVouchers = goVouchers;
    this.goWeb = goWeb;
    this.goWorkWeb = goWorkWeb;
    this.headerLoggedIn = headerLoggedIn;
    this.headerLoggedOut = headerLoggedOut;
    this.imgAbout = imgAbout;
    this.imgContact = imgContact;
    this.imgFaq = imgFaq;
    this.imgLogOut = imgLogOut;
    this.imgLogin = imgLogin;
    this.imgMyCustomers = imgMyCustomers;
    this.imgPlay = imgPlay;
    this.imgPrivacyPolicy = imgPrivacyPolicy;
    this.imgProfile = imgProfile;
    this.imgRegister = imgRegister;
    this.imgSaleAgents = imgSaleAgents;
    this.imgTermsAndConditions = imgTermsAndConditions;
    this.imgTickets = imgTickets;
    this.imgTransactions = imgTransactions;
    this.imgVouchers = imgVouchers;
    this.imgWeb = imgWeb;
    this.imgWorkWeb = imgWorkWeb;
    this.navigationView = navigationView;
  }

  /**
   * Returns the view bind received, typed as NavigationView rather than plain View.
   */
  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root itself, while parent,
   * when given, only supplies layout params; attaching is then done by addView. Passing
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw after the root has already been added to parent when
    // attachToParent is true.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from the drawer layout, for example by a fragment's own
   * inflation. It makes 37 id lookups in field order and casts the root last, so a root that is
   * not a NavigationView throws ClassCastException only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentDrawerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if goFaq is absent, id equals R.id.goFaq at the break, the later lookups never run,
    // and the message names goFaq.
    missingId: {
      // id is reassigned before every lookup; moving a lookup without its id assignment would make
      // the error message name the wrong view.
      id = R.id.drawerDivider;
      View drawerDivider = ViewBindings.findChildViewById(rootView, id);
      if (drawerDivider == null) {
        break missingId;
      }

      id = R.id.goAbout;
      // findChildViewById is generic, so the result is assigned to the declared type without a
      // written cast; a view of another type under this id fails with ClassCastException here, not
      // with the missing-id message.
      TextView goAbout = ViewBindings.findChildViewById(rootView, id);
      if (goAbout == null) {
        break missingId;
      }

      id = R.id.goContact;
      TextView goContact = ViewBindings.findChildViewById(rootView, id);
      if (goContact == null) {
        break missingId;
      }

      id = R.id.goFaq;
      TextView goFaq = ViewBindings.findChildViewById(rootView, id);
      if (goFaq == null) {
        break missingId;
      }

      id = R.id.goLogOut;
      TextView goLogOut = ViewBindings.findChildViewById(rootView, id);
      if (goLogOut == null) {
        break missingId;
      }

      id = R.id.goLogin;
      TextView goLogin = ViewBindings.findChildViewById(rootView, id);
      if (goLogin == null) {
        break missingId;
      }

      id = R.id.goMyCustomers;
      TextView goMyCustomers = ViewBindings.findChildViewById(rootView, id);
      if (goMyCustomers == null) {
        break missingId;
      }

      id = R.id.goPLay;
      TextView goPLay = ViewBindings.findChildViewById(rootView, id);
      if (goPLay == null) {
        break missingId;
      }

      id = R.id.goPrivacyPolicy;
      TextView goPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (goPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.goProfile;
      TextView goProfile = ViewBindings.findChildViewById(rootView, id);
      if (goProfile == null) {
        break missingId;
      }

      id = R.id.goRegister;
      TextView goRegister = ViewBindings.findChildViewById(rootView, id);
      if (goRegister == null) {
        break missingId;
      }

      id = R.id.goSaleAgents;
      TextView goSaleAgents = ViewBindings.findChildViewById(rootView, id);
      if (goSaleAgents == null) {
        break missingId;
      }

      id = R.id.goTermsAndConditions;
      TextView goTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (goTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.goTickets;
      TextView goTickets = ViewBindings.findChildViewById(rootView, id);
      if (goTickets == null) {
        break missingId;
      }

      id = R.id.goTransactions;
      TextView goTransactions = ViewBindings.findChildViewById(rootView, id);
      if (goTransactions == null) {
        break missingId;
      }

      id = R.id.goVouchers;
      TextView goVouchers = ViewBindings.findChildViewById(rootView, id);
      if (goVouchers == null) {
        break missingId;
      }

      id = R.id.goWeb;
      TextView goWeb = ViewBindings.findChildViewById(rootView, id);
      if (goWeb == null) {
        break missingId;
      }

      id = R.id.goWorkWeb;
      TextView goWorkWeb = ViewBindings.findChildViewById(rootView, id);
      if (goWorkWeb == null) {
        break missingId;
      }

      id = R.id.headerLoggedIn;
      // Looked up as a plain View because it is only handed on to HeaderLoggedInBinding.bind,
      // which does its own casting.
      View headerLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (headerLoggedIn == null) {
        break missingId;
      }
      // May throw from inside the nested bind before the remaining lookups run; that message names
      // a header child id such as userName, not headerLoggedIn.
      HeaderLoggedInBinding binding_headerLoggedIn = HeaderLoggedInBinding.bind(headerLoggedIn);

      id = R.id.headerLoggedOut;
      View headerLoggedOut = ViewBindings.findChildViewById(rootView, id);
      if (headerLoggedOut == null) {
        break missingId;
      }
      // Same pattern for the logged-out header, whose bind in turn builds a DrawerCloseBinding.
      HeaderLoggedOutBinding binding_headerLoggedOut = HeaderLoggedOutBinding.bind(headerLoggedOut);

      // Icon lookups start here, after both headers, so a missing icon is reported only when every
      // text and both headers were found.
      id = R.id.imgAbout;
      ImageView imgAbout = ViewBindings.findChildViewById(rootView, id);
      if (imgAbout == null) {
        break missingId;
      }

      id = R.id.imgContact;
      ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.imgFaq;
      ImageView imgFaq = ViewBindings.findChildViewById(rootView, id);
      if (imgFaq == null) {
        break missingId;
      }

      id = R.id.imgLogOut;
      ImageView imgLogOut = ViewBindings.findChildViewById(rootView, id);
      if (imgLogOut == null) {
        break missingId;
      }

      id = R.id.imgLogin;
      ImageView imgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogin == null) {
        break missingId;
      }

      id = R.id.imgMyCustomers;
      ImageView imgMyCustomers = ViewBindings.findChildViewById(rootView, id);
      if (imgMyCustomers == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgPrivacyPolicy;
      ImageView imgPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgRegister;
      ImageView imgRegister = ViewBindings.findChildViewById(rootView, id);
      if (imgRegister == null) {
        break missingId;
      }

      id = R.id.imgSaleAgents;
      ImageView imgSaleAgents = ViewBindings.findChildViewById(rootView, id);
      if (imgSaleAgents == null) {
        break missingId;
      }

      id = R.id.imgTermsAndConditions;
      ImageView imgTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (imgTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.imgTickets;
      ImageView imgTickets = ViewBindings.findChildViewById(rootView, id);
      if (imgTickets == null) {
        break missingId;
      }

      id = R.id.imgTransactions;
      ImageView imgTransactions = ViewBindings.findChildViewById(rootView, id);
      if (imgTransactions == null) {
        break missingId;
      }

      id = R.id.imgVouchers;
      ImageView imgVouchers = ViewBindings.findChildViewById(rootView, id);
      if (imgVouchers == null) {
        break missingId;
      }

      id = R.id.imgWeb;
      ImageView imgWeb = ViewBindings.findChildViewById(rootView, id);
      if (imgWeb == null) {
        break missingId;
      }

      id = R.id.imgWorkWeb;
      ImageView imgWorkWeb = ViewBindings.findChildViewById(rootView, id);
      if (imgWorkWeb == null) {
        break missingId;
      }

      // Casting here, after all labeled lookups, means a wrong root type surfaces as
      // ClassCastException rather than as the missing-id message.
      NavigationView navigationView = (NavigationView) rootView;

      return new FragmentDrawerBinding((NavigationView) rootView, drawerDivider, goAbout, goContact,
          goFaq, goLogOut, goLogin, goMyCustomers, goPLay, goPrivacyPolicy, goProfile, goRegister,
          goSaleAgents, goTermsAndConditions, goTickets, goTransactions, goVouchers, goWeb,
          goWorkWeb, binding_headerLoggedIn, binding_headerLoggedOut, imgAbout, imgContact, imgFaq,
          imgLogOut, imgLogin, imgMyCustomers, imgPlay, imgPrivacyPolicy, imgProfile, imgRegister,
          imgSaleAgents, imgTermsAndConditions, imgTickets, imgTransactions, imgVouchers, imgWeb,
          imgWorkWeb, navigationView);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entryName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout lacking one of these views must catch
    // NullPointerException; the message begins with Missing required view with ID:.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
