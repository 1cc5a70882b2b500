/*
 * Gives typed access to the views of the navigation drawer layout. inflate turns the layout into a
 * view tree and passes its root to bind. bind looks up every required child by id, wraps the
 * footer and header children in their own bindings, and throws at the first id it cannot find. The
 * constructor is private, so a binding comes only from these two static methods. Every field is
 * final and set once there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import international.gg.lottozambia.R;

/**
 * ViewBinding for {@code fragment_navigation_drawer}, the drawer that AccountFragment shows on
 * NavigationActivity screens. navigationView is the root itself.
 */
public final class FragmentNavigationDrawerBinding implements ViewBinding {
  /**
   * Holds the same object as navigationView, because bind casts the one root for both.
   */
  @NonNull
  private final NavigationView rootView;

  /**
   * Each xItem TextView has a matching xDivider View. faq, news, promotions, results and winners
   * have an item but no divider field.
   */
  @NonNull
  public final View agentsDivider;

  @NonNull
  public final TextView agentsItem;

  @NonNull
  public final View agentsWebDivider;

  @NonNull
  public final TextView agentsWebItem;

  @NonNull
  public final View customersDivider;

  @NonNull
  public final TextView customersItem;

  @NonNull
  public final TextView faqItem;

  /**
   * A nested binding built from the child view under R.id.footer, not the raw view, so the
   * footer's own views are reached through this object.
   */
  @NonNull
  public final NavigationDrawerFooterBinding footer;

  /**
   * Built the same way as footer, from the child view under R.id.header.
   */
  @NonNull
  public final NavigationDrawerHeaderBinding header;

  /**
   * The only divider with no matching item field.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final View helpDivider;

  @NonNull
  public final TextView helpItem;

  @NonNull
  public final View inviteDivider;

  @NonNull
  public final TextView inviteItem;

  @NonNull
  public final View loginDivider;

  @NonNull
  public final TextView loginItem;

  /**
   * The same reference as rootView, exposed as a public field.
   */
  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView newsItem;

  @NonNull
  public final View profileDivider;

  @NonNull
  public final TextView profileItem;

  @NonNull
  public final TextView promotionsItem;

  @NonNull
  public final View registerDivider;

  @NonNull
  public final TextView registerItem;

  @NonNull
  public final TextView resultsItem;

  @NonNull
  public final View settingsDivider;

  @NonNull
  public final TextView settingsItem;

  @NonNull
  public final View ticketsDivider;

  @NonNull
  public final TextView ticketsItem;

  @NonNull
  public final View transactionsDivider;

  @NonNull
  public final TextView transactionsItem;

  @NonNull
  public final TextView winnersItem;

  /**
   * Parameters follow the field order: the root first, then the fields alphabetically by id. Most
   * of them share the type View or TextView, so a swapped pair still compiles but wires the wrong
   * views. Adding a view means editing the field, this list and the call in bind together.
   */
  private FragmentNavigationDrawerBinding(@NonNull NavigationView rootView,
      @NonNull View agentsDivider, @NonNull TextView agentsItem, @NonNull View agentsWebDivider,
      @NonNull TextView agentsWebItem, @NonNull View customersDivider,
      @NonNull TextView customersItem, @NonNull TextView faqItem,
      @NonNull NavigationDrawerFooterBinding footer, @NonNull NavigationDrawerHeaderBinding header,
      @NonNull View headerDivider, @NonNull View helpDivider, @NonNull TextView helpItem,
      @NonNull View inviteDivider, @NonNull TextView inviteItem, @NonNull View loginDivider,
      @NonNull TextView loginItem, @NonNull NavigationView navigationView,
      @NonNull TextView newsItem, @NonNull View profileDivider, @NonNull TextView profileItem,
      @NonNull TextView promotionsItem, @NonNull View registerDivider,
      @NonNull TextView registerItem, @NonNull TextView resultsItem, @NonNull View settingsDivider,
      @NonNull TextView settingsItem, @NonNull View ticketsDivider, @NonNull TextView ticketsItem,
      @NonNull View transactionsDivider, @NonNull TextView transactionsItem,
      @NonNull TextView winnersItem) {
    // No null checks are made here, because bind has already rejected any missing lookup.
    this.rootView = rootView;
    this.agentsDivider = agentsDivider;
    this.agentsItem = agentsItem;
    this.agentsWebDivider = agentsWebDivider;
    this.agentsWebItem = agentsWebItem;
    this.customersDivider = customersDivider;
    this.customersItem = customersItem;
    this.faqItem = faqItem;
    this.footer = footer;
    this.header = header;
    this.headerDivider = headerDivider;
    this.helpDivider = helpDivider;
    this.helpItem = helpItem;
    this.inviteDivider = inviteDivider;
    this.inviteItem = inviteItem;
    this.loginDivider = loginDivider;
    this.loginItem = loginItem;
    this.navigationView = navigationView;
    this.newsItem = newsItem;
    this.profileDivider = profileDivider;
    this.profileItem = profileItem;
    this.promotionsItem = promotionsItem;
    this.registerDivider = registerDivider;
    this.registerItem = registerItem;
    this.resultsItem = resultsItem;
    this.settingsDivider = settingsDivider;
    this.settingsItem = settingsItem;
    this.ticketsDivider = ticketsDivider;
    this.ticketsItem = ticketsItem;
    this.transactionsDivider = transactionsDivider;
    this.transactionsItem = transactionsItem;
    this.winnersItem = winnersItem;
  }

  /**
   * Narrows the View return type that ViewBinding declares to NavigationView, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the true case calls
   * parent.addView.
   */
  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without adding the root. The returned
    // view is then the drawer root itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_navigation_drawer, parent, false);
    if (attachToParent) {
      // Adding the root only after inflation means bind receives the drawer root whichever way
      // attachToParent is set.
      parent.addView(root);
    }
    // Any missing required view surfaces here as the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_navigation_drawer, or a tree with the same ids whose
   * root is a NavigationView. The cast near the end is unchecked, so any other root type throws
   * ClassCastException after all lookups pass.
   */
  @NonNull
  public static FragmentNavigationDrawerBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its value survives the break and can name the missing
    // view.
    int id;
    // Every view below is required. The first null lookup breaks out with id still naming it.
    missingId: {
      // Lookups run in alphabetical id order, so with both agentsItem and faqItem absent, the
      // error names agentsItem.
      id = R.id.agentsDivider;
      View agentsDivider = ViewBindings.findChildViewById(rootView, id);
      if (agentsDivider == null) {
        break missingId;
      }

      id = R.id.agentsItem;
      TextView agentsItem = ViewBindings.findChildViewById(rootView, id);
      if (agentsItem == null) {
        break missingId;
      }

      id = R.id.agentsWebDivider;
      View agentsWebDivider = ViewBindings.findChildViewById(rootView, id);
      if (agentsWebDivider == null) {
        break missingId;
      }

      id = R.id.agentsWebItem;
      TextView agentsWebItem = ViewBindings.findChildViewById(rootView, id);
      if (agentsWebItem == null) {
        break missingId;
      }

      id = R.id.customersDivider;
      View customersDivider = ViewBindings.findChildViewById(rootView, id);
      if (customersDivider == null) {
        break missingId;
      }

      id = R.id.customersItem;
      TextView customersItem = ViewBindings.findChildViewById(rootView, id);
      if (customersItem == null) {
        break missingId;
      }

      id = R.id.faqItem;
      TextView faqItem = ViewBindings.findChildViewById(rootView, id);
      if (faqItem == null) {
        break missingId;
      }

      id = R.id.footer;
      // The footer is first found as a plain View, then bound below.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Any exception from NavigationDrawerFooterBinding.bind propagates out of this method before
      // the later lookups run.
      NavigationDrawerFooterBinding binding_footer = NavigationDrawerFooterBinding.bind(footer);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Same as the footer: header's own bind runs before the remaining lookups.
      NavigationDrawerHeaderBinding binding_header = NavigationDrawerHeaderBinding.bind(header);

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.helpDivider;
      View helpDivider = ViewBindings.findChildViewById(rootView, id);
      if (helpDivider == null) {
        break missingId;
      }

      id = R.id.helpItem;
      TextView helpItem = ViewBindings.findChildViewById(rootView, id);
      if (helpItem == null) {
        break missingId;
      }

      id = R.id.inviteDivider;
      View inviteDivider = ViewBindings.findChildViewById(rootView, id);
      if (inviteDivider == null) {
        break missingId;
      }

      id = R.id.inviteItem;
      TextView inviteItem = ViewBindings.findChildViewById(rootView, id);
      if (inviteItem == null) {
        break missingId;
      }

      id = R.id.loginDivider;
      View loginDivider = ViewBindings.findChildViewById(rootView, id);
      if (loginDivider == null) {
        break missingId;
      }

      id = R.id.loginItem;
      TextView loginItem = ViewBindings.findChildViewById(rootView, id);
      if (loginItem == null) {
        break missingId;
      }

      id = R.id.newsItem;
      TextView newsItem = ViewBindings.findChildViewById(rootView, id);
      if (newsItem == null) {
        break missingId;
      }

      id = R.id.profileDivider;
      View profileDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileDivider == null) {
        break missingId;
      }

      id = R.id.profileItem;
      TextView profileItem = ViewBindings.findChildViewById(rootView, id);
      if (profileItem == null) {
        break missingId;
      }

      id = R.id.promotionsItem;
      TextView promotionsItem = ViewBindings.findChildViewById(rootView, id);
      if (promotionsItem == null) {
        break missingId;
      }

      id = R.id.registerDivider;
      View registerDivider = ViewBindings.findChildViewById(rootView, id);
      if (registerDivider == null) {
        break missingId;
      }

      id = R.id.registerItem;
      TextView registerItem = ViewBindings.findChildViewById(rootView, id);
      if (registerItem == null) {
        break missingId;
      }

      id = R.id.resultsItem;
      TextView resultsItem = ViewBindings.findChildViewById(rootView, id);
      if (resultsItem == null) {
        break missingId;
      }

      id = R.id.settingsDivider;
      View settingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsDivider == null) {
        break missingId;
      }

      id = R.id.settingsItem;
      TextView settingsItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsItem == null) {
        break missingId;
      }

      id = R.id.ticketsDivider;
      View ticketsDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketsDivider == null) {
        break missingId;
      }

      id = R.id.ticketsItem;
      TextView ticketsItem = ViewBindings.findChildViewById(rootView, id);
      if (ticketsItem == null) {
        break missingId;
      }

      id = R.id.transactionsDivider;
      View transactionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (transactionsDivider == null) {
        break missingId;
      }

      id = R.id.transactionsItem;
      TextView transactionsItem = ViewBindings.findChildViewById(rootView, id);
      if (transactionsItem == null) {
        break missingId;
      }

      id = R.id.winnersItem;
      TextView winnersItem = ViewBindings.findChildViewById(rootView, id);
      if (winnersItem == null) {
        break missingId;
      }

      // The one root reference fills both rootView and navigationView.
      NavigationView navigationView = (NavigationView) rootView;

      // The argument order must match the constructor's parameter list exactly.
      return new FragmentNavigationDrawerBinding((NavigationView) rootView, agentsDivider,
          agentsItem, agentsWebDivider, agentsWebItem, customersDivider, customersItem, faqItem,
          binding_footer, binding_header, headerDivider, helpDivider, helpItem, inviteDivider,
          inviteItem, loginDivider, loginItem, navigationView, newsItem, profileDivider,
          profileItem, promotionsItem, registerDivider, registerItem, resultsItem, settingsDivider,
          settingsItem, ticketsDivider, ticketsItem, transactionsDivider, transactionsItem,
          winnersItem);
    }
    // Reached only through a break. getResourceName gives the full name in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate or bind receive this exception, and its message carries the resource name
    // of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
