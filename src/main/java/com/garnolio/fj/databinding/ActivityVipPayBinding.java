/*
 * Binds the VIP purchase screen. bind walks eight ids in a fixed order under a LinearLayout root:
 * the clip and official texts, official_ll, the pay and price texts, the list, the title text and
 * finally the title bar include. It builds the binding only after every lookup succeeds. inflate
 * creates the tree detached by default and delegates to bind, so the same checks guard both entry
 * points. A missing view ends the walk at once with a NullPointerException carrying that view's
 * resource name.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;

/**
 * Binding for R.layout.activity_vip_pay: the plan, the payment methods and the official-account line.
 */
public final class ActivityVipPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clip;

  @NonNull
  public final TextView official;

  /**
   * Checked right after official, so a layout that has official but lacks official_ll still fails
   * bind.
   */
  @NonNull
  public final LinearLayout officialLl;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView priceTv;

  /**
   * The only RecyclerView here. bind requires it, but this class sets no adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewTitleBinding topView;

  private ActivityVipPayBinding(@NonNull LinearLayout rootView, @NonNull TextView clip,
      @NonNull TextView official, @NonNull LinearLayout officialLl, @NonNull TextView pay,
      @NonNull TextView priceTv, @NonNull RecyclerView recyclerView, @NonNull TextView titleTv,
      @NonNull ViewTitleBinding topView) {
    this.rootView = rootView;
    this.clip = clip;
    this.official = official;
    this.officialLl = officialLl;
    this.pay = pay;
    this.priceTv = priceTv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_vip_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clip;
      TextView clip = ViewBindings.findChildViewById(rootView, id);
      if (clip == null) {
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

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // The include comes last, so it is wrapped only once the seven direct views are all found.
      ViewTitleBinding binding_topView = ViewTitleBinding.bind(topView);

      // Six TextView arguments sit side by side here. The order must track the constructor's
      // parameters exactly, since swapping two would still compile.
      return new ActivityVipPayBinding((LinearLayout) rootView, clip, official, officialLl, pay,
          priceTv, recyclerView, titleTv, binding_topView);
    }
    // For example, if price_tv is missing, clip, official, official_ll and pay pass and id becomes
    // R.id.price_tv. recyclerView, title_tv and topView are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
