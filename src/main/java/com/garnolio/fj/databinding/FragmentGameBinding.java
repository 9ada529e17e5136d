/*
 * Binds the fragment_game layout, a RelativeLayout root, to a FrameLayout, three ImageViews and
 * two LinearLayouts. bind looks up six children by id and then stores the root a second time. The
 * private field rootView_ is what getRoot returns, and the public field rootView points at that
 * same object, so both names reach one view. A missing child stops bind with a
 * NullPointerException naming its resource.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;

public final class FragmentGameBinding implements ViewBinding {
  /**
   * Returned by getRoot; the trailing underscore is needed because the public field rootView
   * already uses the plain name.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final ImageView button;

  @NonNull
  public final LinearLayout footView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout imgLl;

  /**
   * The same object as rootView_, since bind passes one cast root for both, and not a separate
   * child found by lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  private FragmentGameBinding(@NonNull RelativeLayout rootView_,
      @NonNull FrameLayout bannerAdView, @NonNull ImageView button, @NonNull LinearLayout footView,
      @NonNull ImageView img, @NonNull ImageView imgBg, @NonNull LinearLayout imgLl,
      @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.bannerAdView = bannerAdView;
    this.button = button;
    this.footView = footView;
    this.img = img;
    this.imgBg = imgBg;
    this.imgLl = imgLl;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no container LayoutParams
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Because the root is attached by hand below, a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in 'id'.
    int id;
    // Six lookups run from bannerAdView to img_ll; the message names only the first one that
    // fails, e.g. img when img and img_bg are both missing.
    missingId: {
      id = R.id.bannerAdView;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.footView;
      LinearLayout footView = ViewBindings.findChildViewById(rootView, id);
      if (footView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_ll;
      LinearLayout imgLl = ViewBindings.findChildViewById(rootView, id);
      if (imgLl == null) {
        break missingId;
      }

      // No lookup is needed for this field: it is the root itself, so it cannot be missing. A root
      // that is not a RelativeLayout throws a ClassCastException here.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      // Passes the same root twice, once for getRoot and once for the public rootView field.
      return new FragmentGameBinding((RelativeLayout) rootView, bannerAdView, button, footView, img,
          imgBg, imgLl, rootView_);
    }
    // id holds the failed lookup's id, because the only way out of the block other than return is
    // a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
