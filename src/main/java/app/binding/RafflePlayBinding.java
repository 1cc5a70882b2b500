/*
 * Holds typed references to the required views of the activity_raffle_play layout, whose root is a
 * DrawerLayout. Callers either inflate that layout through one of the inflate overloads, which
 * then call bind, or pass an already inflated root straight to bind. bind looks up each child by
 * ID in a fixed order and hands the app bar subtree to AppBarBinding.bind. It throws a
 * NullPointerException naming the first missing ID, while a root or child of the wrong widget type
 * fails its cast instead. After construction the instance is a fixed set of references with no
 * behaviour of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import international.gg.lottozambia.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RafflePlayBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout root;

  /**
   * Fields follow their view IDs, but several differ: clearButton comes from clearB, customerText
   * from customerTV, linesList from linesRV, payButton from payB, randomButton from randomB and
   * tooLateText from tooLateTV. The Frame fields come from IDs ending in FL.
   */
  @NonNull
  public final Button all;

  /**
   * A nested binding over the view with ID appBar, so its children are reached as appBar.toolbar
   * and so on rather than as fields here.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextView availableTickets;

  @NonNull
  public final TextView availableTickets2;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageButton clearButton;

  /**
   * Typed as plain View, like greyBar: bind does no cast for it, so any view type under that ID is
   * accepted.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final TextView customerText;

  @NonNull
  public final TextView dateInfo;

  @NonNull
  public final ImageButton deselectCustomer;

  @NonNull
  public final LinearLayout doNotUseThisPlaceholder;

  @NonNull
  public final LinearLayout doNotUseThisPlaceholder2;

  @NonNull
  public final LinearLayout doNotUseThisPlaceholder4;

  /**
   * Same instance as root.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final Button even;

  @NonNull
  public final View greyBar;

  @NonNull
  public final TextView jackpot;

  @NonNull
  public final ImageView kindPrize;

  @NonNull
  public final RecyclerView linesList;

  @NonNull
  public final FrameLayout multiDrawTicketPacketsFrame;

  @NonNull
  public final FrameLayout navigationFrame;

  @NonNull
  public final Button odd;

  @NonNull
  public final Button payButton;

  @NonNull
  public final FrameLayout pickersFrame;

  @NonNull
  public final FrameLayout promocodeFrame;

  @NonNull
  public final Button randomButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView ticketPrice;

  @NonNull
  public final TextView timeLeftInfo;

  @NonNull
  public final TextView tooLateText;

  @NonNull
  public final TextView yourTickets;

  /**
   * Private, so instances come only from bind, after every looked-up view has passed its null
   * check; the arguments arrive in field declaration order.
   */
  private RafflePlayBinding(@NonNull DrawerLayout rootView, @NonNull Button all,
      @NonNull AppBarBinding appBar, @NonNull TextView availableTickets,
      @NonNull TextView availableTickets2, @NonNull AppCompatCheckBox checkbox,
      @NonNull ImageButton clearButton, @NonNull View cover, @NonNull TextView customerText,
      @NonNull TextView dateInfo, @NonNull ImageButton deselectCustomer,
      @NonNull LinearLayout doNotUseThisPlaceholder, @NonNull LinearLayout doNotUseThisPlaceholder2,
      @NonNull LinearLayout doNotUseThisPlaceholder4, @NonNull DrawerLayout drawer,
      @NonNull Button even, @NonNull View greyBar, @NonNull TextView jackpot,
      @NonNull ImageView kindPrize, @NonNull RecyclerView linesList,
      @NonNull FrameLayout multiDrawTicketPacketsFrame, @NonNull FrameLayout navigationFrame,
      @NonNull Button odd, @NonNull Button payButton, @NonNull FrameLayout pickersFrame,
      @NonNull FrameLayout promocodeFrame, @NonNull Button randomButton,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipe,
      @NonNull TextView textView1, @NonNull TextView ticketPrice, @NonNull TextView timeLeftInfo,
      @NonNull TextView tooLateText, @NonNull TextView yourTickets) {
    this.root = rootView;
    this.all = all;
    this.appBar = appBar;
    this.availableTickets = availableTickets;
    this.availableTickets2 = availableTickets2;
    this.checkbox = checkbox;
    this.clearButton = clearButton;
    this.cover = cover;
    this.customerText = customerText;
    this.dateInfo = dateInfo;
    this.deselectCustomer = deselectCustomer;
    this.doNotUseThisPlaceholder = doNotUseThisPlaceholder;
    this.doNotUseThisPlaceholder2 = doNotUseThisPlaceholder2;
    this.doNotUseThisPlaceholder4 = doNotUseThisPlaceholder4;
    this.drawer = drawer;
    this.even = even;
    this.greyBar = greyBar;
    this.jackpot = jackpot;
    this.kindPrize = kindPrize;
    this.linesList = linesList;
    this.multiDrawTicketPacketsFrame = multiDrawTicketPacketsFrame;
    this.navigationFrame = navigationFrame;
    this.odd = odd;
    this.payButton = payButton;
    this.pickersFrame = pickersFrame;
    this.promocodeFrame = promocodeFrame;
    this.randomButton = randomButton;
    this.scrollView = scrollView;
    this.swipe = swipe;
    this.textView1 = textView1;
    this.ticketPrice = ticketPrice;
    this.timeLeftInfo = timeLeftInfo;
    this.tooLateText = tooLateText;
    this.yourTickets = yourTickets;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the layout root gets no parent LayoutParams and is not attached
   * anywhere.
   */
  @NonNull
  public static RafflePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and adds the view itself afterwards; giving a parent still
   * lets the inflater build fitting LayoutParams. parent must be non-null when attachToParent is
   * true. The view is appended before bind runs, so a missing ID still throws after the view is
   * already in the parent.
   */
  @NonNull
  public static RafflePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_raffle_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's DrawerLayout root. Each lookup first stores its ID in id, and a
   * null result breaks out of the labelled block, skipping the constructor. The code after the
   * block turns that last stored ID into its resource name. For example, if every view up to
   * kindPrize resolves but linesRV is absent, id still holds linesRV's ID and the message names
   * it.
   */
  @NonNull
  public static RafflePlayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.all;
      Button all = (Button) ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // AppBarBinding.bind casts this view to AppBarLayout and may throw its own
      // NullPointerException naming a view inside the app bar, before any later ID here is
      // checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.availableTickets;
      TextView availableTickets = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableTickets == null) {
        break missingId;
      }

      id = R.id.availableTickets2;
      TextView availableTickets2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableTickets2 == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.clearB;
      ImageButton clearButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.customerTV;
      TextView customerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customerText == null) {
        break missingId;
      }

      id = R.id.dateInfo;
      TextView dateInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateInfo == null) {
        break missingId;
      }

      id = R.id.deselectCustomer;
      ImageButton deselectCustomer = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (deselectCustomer == null) {
        break missingId;
      }

      id = R.id.doNotUseThisPlaceholder;
      LinearLayout doNotUseThisPlaceholder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (doNotUseThisPlaceholder == null) {
        break missingId;
      }

      id = R.id.doNotUseThisPlaceholder2;
      LinearLayout doNotUseThisPlaceholder2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (doNotUseThisPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.doNotUseThisPlaceholder4;
      LinearLayout doNotUseThisPlaceholder4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (doNotUseThisPlaceholder4 == null) {
        break missingId;
      }

      // Taken by casting the root rather than by ID lookup. A root that is not a DrawerLayout
      // throws ClassCastException here, after the earlier views were already found.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.even;
      Button even = (Button) ViewBindings.findChildViewById(rootView, id);
      if (even == null) {
        break missingId;
      }

      id = R.id.greyBar;
      View greyBar = ViewBindings.findChildViewById(rootView, id);
      if (greyBar == null) {
        break missingId;
      }

      id = R.id.jackpot;
      TextView jackpot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jackpot == null) {
        break missingId;
      }

      id = R.id.kindPrize;
      ImageView kindPrize = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (kindPrize == null) {
        break missingId;
      }

      id = R.id.linesRV;
      RecyclerView linesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (linesList == null) {
        break missingId;
      }

      id = R.id.multiDrawTicketPacketsFL;
      FrameLayout multiDrawTicketPacketsFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (multiDrawTicketPacketsFrame == null) {
        break missingId;
      }

      id = R.id.navigationFL;
      FrameLayout navigationFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (navigationFrame == null) {
        break missingId;
      }

      id = R.id.odd;
      Button odd = (Button) ViewBindings.findChildViewById(rootView, id);
      if (odd == null) {
        break missingId;
      }

      id = R.id.payB;
      Button payButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.pickersFL;
      FrameLayout pickersFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pickersFrame == null) {
        break missingId;
      }

      id = R.id.promocodeFL;
      FrameLayout promocodeFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (promocodeFrame == null) {
        break missingId;
      }

      id = R.id.randomB;
      Button randomButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (randomButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.ticketPrice;
      TextView ticketPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.timeLeftInfo;
      TextView timeLeftInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeLeftInfo == null) {
        break missingId;
      }

      id = R.id.tooLateTV;
      TextView tooLateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tooLateText == null) {
        break missingId;
      }

      id = R.id.yourTickets;
      TextView yourTickets = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yourTickets == null) {
        break missingId;
      }

      // root and drawer receive the same DrawerLayout instance.
      return new RafflePlayBinding((DrawerLayout) rootView, all, binding_appBar, availableTickets,
          availableTickets2, checkbox, clearButton, cover, customerText, dateInfo, deselectCustomer,
          doNotUseThisPlaceholder, doNotUseThisPlaceholder2, doNotUseThisPlaceholder4, drawer, even,
          greyBar, jackpot, kindPrize, linesList, multiDrawTicketPacketsFrame, navigationFrame, odd,
          payButton, pickersFrame, promocodeFrame, randomButton, scrollView, swipe, textView1,
          ticketPrice, timeLeftInfo, tooLateText, yourTickets);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like :id/linesRV rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
