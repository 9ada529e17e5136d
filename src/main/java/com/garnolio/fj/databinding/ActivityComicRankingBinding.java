/*
 * Binds the activity_comic_ranking layout, whose LinearLayout root holds a TabLayout, a
 * ViewPager2, a banner container and several TextView and ImageView children. The inflate
 * overloads build the tree from the layout resource and pass it to bind. bind resolves each id
 * under the root in a fixed order and stops at the first one that is absent. Once all are found,
 * it calls the private constructor, which stores them in final fields. No other state is kept.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garnolio.fj.R;

public final class ActivityComicRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView riBt;

  @NonNull
  public final ImageView riImg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView yueBt;

  @NonNull
  public final ImageView yueImg;

  @NonNull
  public final TextView zongBt;

  @NonNull
  public final ImageView zongImg;

  /**
   * Only bind calls this, after null-checking each view. Several adjacent parameters share the
   * TextView or ImageView type, so the argument order at the call in bind must match this list
   * exactly.
   */
  private ActivityComicRankingBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout bannerAdView, @NonNull ImageView imgBg, @NonNull TextView riBt,
      @NonNull ImageView riImg, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull TextView yueBt, @NonNull ImageView yueImg, @NonNull TextView zongBt,
      @NonNull ImageView zongImg) {
    this.rootView = rootView;
    this.back = back;
    this.bannerAdView = bannerAdView;
    this.imgBg = imgBg;
    this.riBt = riBt;
    this.riImg = riImg;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.yueBt = yueBt;
    this.yueImg = yueImg;
    this.zongBt = zongBt;
    this.zongImg = zongImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top-level LinearLayout, the view to attach to a window or parent.
    return rootView;
  }

  @NonNull
  public static ActivityComicRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container-specific layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComicRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent, which
    // bind then searches and casts.
    View root = inflater.inflate(R.layout.activity_comic_ranking, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComicRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first records its id, so a break leaves the id of the first missing view. If
    // both imgBg and zong_img were absent, imgBg would be reported because it is checked earlier.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bannerAdView;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.ri_bt;
      TextView riBt = ViewBindings.findChildViewById(rootView, id);
      if (riBt == null) {
        break missingId;
      }

      id = R.id.ri_img;
      ImageView riImg = ViewBindings.findChildViewById(rootView, id);
      if (riImg == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The TabLayout and ViewPager2 are only located here; any linking between them happens
      // elsewhere.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.yue_bt;
      TextView yueBt = ViewBindings.findChildViewById(rootView, id);
      if (yueBt == null) {
        break missingId;
      }

      id = R.id.yue_img;
      ImageView yueImg = ViewBindings.findChildViewById(rootView, id);
      if (yueImg == null) {
        break missingId;
      }

      id = R.id.zong_bt;
      TextView zongBt = ViewBindings.findChildViewById(rootView, id);
      if (zongBt == null) {
        break missingId;
      }

      id = R.id.zong_img;
      ImageView zongImg = ViewBindings.findChildViewById(rootView, id);
      if (zongImg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout. It runs
      // only after every id was found beneath it.
      return new ActivityComicRankingBinding((LinearLayout) rootView, back, bannerAdView, imgBg,
          riBt, riImg, tabLayout, viewPager, yueBt, yueImg, zongBt, zongImg);
    }
    // Only reached by a break. The exception names the missing id's resource name, so no partly
    // built binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
