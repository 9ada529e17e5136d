/*
 * Binds the VIP payment dialog. inflate builds its LinearLayout tree and passes the root to bind,
 * which resolves thirteen views one after another. They are nine TextViews, the banner slot, the
 * official_ll container and two RecyclerViews. The lookup order follows the field order and
 * decides which id is reported when several are missing, since the first failure ends the search.
 * No includes are nested, so every field comes straight from findChildViewById and is non-null in
 * any returned instance.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;

/**
 * Binding for layout dialog_pay_vip: a LinearLayout root with the pay dialog's plans, payment
 * methods, buttons and banner slot, all required.
 */
public final class DialogPayVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView buttonPay;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final TextView clip;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView look;

  @NonNull
  public final TextView official;

  @NonNull
  public final LinearLayout officialLl;

  @NonNull
  public final TextView openvip;

  /**
   * payRecyclerView and recyclerView have different ids and are found independently. Mixing them
   * up in the constructor call would still compile, since both are RecyclerViews.
   */
  @NonNull
  public final RecyclerView payRecyclerView;

  @NonNull
  public final TextView price1;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes thirteen views by position, nine of them TextViews. The argument order in bind is
   * therefore the only thing tying each view to its field.
   */
  private DialogPayVipBinding(@NonNull LinearLayout rootView, @NonNull TextView button,
      @NonNull TextView button2, @NonNull TextView buttonPay, @NonNull FrameLayout bannerAdView,
      @NonNull TextView clip, @NonNull TextView close, @NonNull TextView look,
      @NonNull TextView official, @NonNull LinearLayout officialLl, @NonNull TextView openvip,
      @NonNull RecyclerView payRecyclerView, @NonNull TextView price1,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.button2 = button2;
    this.buttonPay = buttonPay;
    this.bannerAdView = bannerAdView;
    this.clip = clip;
    this.close = close;
    this.look = look;
    this.official = official;
    this.officialLl = officialLl;
    this.openvip = openvip;
    this.payRecyclerView = payRecyclerView;
    this.price1 = price1;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. Attaching by hand afterwards keeps root equal to the layout's own
    // root. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first id missing is named in the exception.
   */
  @NonNull
  public static DialogPayVipBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on a break it holds the id of the view that came back
    // null.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.buttonPay;
      TextView buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      // bannerAdView is checked fourth, between buttonPay and clip. A missing banner slot is
      // therefore named ahead of any missing clip, close or look text.
      id = R.id.bannerAdView;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.clip;
      TextView clip = ViewBindings.findChildViewById(rootView, id);
      if (clip == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.look;
      TextView look = ViewBindings.findChildViewById(rootView, id);
      if (look == null) {
        break missingId;
      }

      id = R.id.official;
      TextView official = ViewBindings.findChildViewById(rootView, id);
      if (official == null) {
        break missingId;
      }

      id = R.id.official_ll;
      LinearLayout officialLl = ViewBindings.findChildViewById(rootView, id);
      if (officialLl == null) {
        break missingId;
      }

      id = R.id.openvip;
      TextView openvip = ViewBindings.findChildViewById(rootView, id);
      if (openvip == null) {
        break missingId;
      }

      id = R.id.payRecyclerView;
      RecyclerView payRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (payRecyclerView == null) {
        break missingId;
      }

      id = R.id.price1;
      TextView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all thirteen views were found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogPayVipBinding((LinearLayout) rootView, button, button2, buttonPay,
          bannerAdView, clip, close, look, official, officialLl, openvip, payRecyclerView, price1,
          recyclerView);
    }
    // For example, with button, button2 and buttonPay found but bannerAdView missing, id is
    // R.id.bannerAdView and the remaining nine ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
