/*
 * Binds the fragment_novel_details layout, rooted in a LinearLayout, to eleven typed descendant
 * views, including a RecyclerView, a LabelsView and seven TextViews. inflate creates the view tree
 * and passes its root to bind. bind looks up each id in turn and builds the binding only when all
 * eleven are found; otherwise it throws with the name of the first absent one.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.garnolio.fj.R;

public final class FragmentNovelDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adsView;

  @NonNull
  public final LinearLayout catalogue;

  @NonNull
  public final TextView catalogueTv;

  @NonNull
  public final TextView collectNum;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView detailsBt;

  /**
   * The view under the label id must be a LabelsView in the layout, or the assignment during
   * lookup fails with a ClassCastException.
   */
  @NonNull
  public final LabelsView label;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rewardNum;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView ticketNum;

  /**
   * Private, with bind as its only caller, so every view passed here was found under the same
   * root.
   */
  private FragmentNovelDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adsView, @NonNull LinearLayout catalogue,
      @NonNull TextView catalogueTv, @NonNull TextView collectNum, @NonNull TextView details,
      @NonNull TextView detailsBt, @NonNull LabelsView label, @NonNull RecyclerView recyclerView,
      @NonNull TextView rewardNum, @NonNull TextView tags, @NonNull TextView ticketNum) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.catalogue = catalogue;
    this.catalogueTv = catalogueTv;
    this.collectNum = collectNum;
    this.details = details;
    this.detailsBt = detailsBt;
    this.label = label;
    this.recyclerView = recyclerView;
    this.rewardNum = rewardNum;
    this.tags = tags;
    this.ticketNum = ticketNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_novel_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records its id first. If collect_num is missing after adsView, catalogue and
    // catalogue_tv were found, id stays R.id.collect_num and the remaining lookups are skipped.
    missingId: {
      id = R.id.adsView;
      RelativeLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.catalogue;
      LinearLayout catalogue = ViewBindings.findChildViewById(rootView, id);
      if (catalogue == null) {
        break missingId;
      }

      id = R.id.catalogue_tv;
      TextView catalogueTv = ViewBindings.findChildViewById(rootView, id);
      if (catalogueTv == null) {
        break missingId;
      }

      id = R.id.collect_num;
      TextView collectNum = ViewBindings.findChildViewById(rootView, id);
      if (collectNum == null) {
        break missingId;
      }

      // details and details_bt are separate ids; either one missing stops bind, and details is
      // checked first.
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.details_bt;
      TextView detailsBt = ViewBindings.findChildViewById(rootView, id);
      if (detailsBt == null) {
        break missingId;
      }

      id = R.id.label;
      LabelsView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reward_num;
      TextView rewardNum = ViewBindings.findChildViewById(rootView, id);
      if (rewardNum == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.ticket_num;
      TextView ticketNum = ViewBindings.findChildViewById(rootView, id);
      if (ticketNum == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all eleven views are found; any other root type fails
      // here with a ClassCastException.
      return new FragmentNovelDetailsBinding((LinearLayout) rootView, adsView, catalogue,
          catalogueTv, collectNum, details, detailsBt, label, recyclerView, rewardNum, tags,
          ticketNum);
    }
    // Turns the numeric id into its package:id/name string so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
