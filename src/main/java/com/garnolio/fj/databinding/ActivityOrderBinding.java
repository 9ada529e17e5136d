/*
 * Binds the order screen's LinearLayout tree. inflate builds it and passes the root to bind, which
 * finds the banner slot, bg_img, the list and the included title bar in that order. All four must
 * exist. The first absent one stops the lookup and its resource name goes into a
 * NullPointerException, so a returned binding never carries a null field.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;

/**
 * Binding for R.layout.activity_order: the order list, its empty placeholder bg_img and a banner.
 */
public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  /**
   * Typed as LinearLayout, so the view with id bg_img must be a LinearLayout, or the assignment in
   * bind fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final LinearLayout bgImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewTitleBinding topView;

  private ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerAdView,
      @NonNull LinearLayout bgImg, @NonNull RecyclerView recyclerView,
      @NonNull ViewTitleBinding topView) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.bgImg = bgImg;
    this.recyclerView = recyclerView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Attaching is done below, so root stays the layout's own
    // root view.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerAdView;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.bg_img;
      LinearLayout bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // topView is the last check, so the include is bound only once the other three views are
      // known to be present.
      ViewTitleBinding binding_topView = ViewTitleBinding.bind(topView);

      return new ActivityOrderBinding((LinearLayout) rootView, bannerAdView, bgImg, recyclerView,
          binding_topView);
    }
    // For example, if only recyclerView is absent, bannerAdView and bg_img pass and id becomes
    // R.id.recyclerView. That name is reported even though topView was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
