/*
 * Binds the fragment_comic_label layout, a RelativeLayout root, to twenty typed fields. They cover
 * a SmartRefreshLayout with its header and footer, a NestedScrollView, two ViewPager2s, a
 * TabLayout, a RecyclerView, two FrameLayouts, and several RelativeLayout and LinearLayout
 * sections. bind looks the children up one by one inside a labelled block. For item1 and item2 it
 * wraps the found view in a ViewComic2Binding, so those two fields hold nested bindings rather
 * than views. The constructor runs only after every lookup succeeds; the first absent id is turned
 * into its resource name and thrown as a NullPointerException.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garnolio.fj.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentComicLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final ClassicsFooter classicsFooter;

  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final RelativeLayout classification;

  @NonNull
  public final RelativeLayout collect;

  @NonNull
  public final RecyclerView comicRecyclerView;

  /**
   * Holds the binding built from the view with id item1, not that view itself.
   */
  @NonNull
  public final ViewComic2Binding item1;

  /**
   * Holds the binding built from the view with id item2, of the same type as item1.
   */
  @NonNull
  public final ViewComic2Binding item2;

  @NonNull
  public final LinearLayout more1;

  @NonNull
  public final LinearLayout more2;

  @NonNull
  public final FrameLayout nativeAdView1;

  @NonNull
  public final FrameLayout nativeAdView2;

  @NonNull
  public final RelativeLayout ranking;

  @NonNull
  public final TextView rankingAll;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RelativeLayout vip;

  /**
   * Receives the two nested bindings already built by bind, so this constructor never calls
   * ViewComic2Binding.bind itself.
   */
  private FragmentComicLabelBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 banner,
      @NonNull ClassicsFooter classicsFooter, @NonNull ClassicsHeader classicsHeader,
      @NonNull RelativeLayout classification, @NonNull RelativeLayout collect,
      @NonNull RecyclerView comicRecyclerView, @NonNull ViewComic2Binding item1,
      @NonNull ViewComic2Binding item2, @NonNull LinearLayout more1, @NonNull LinearLayout more2,
      @NonNull FrameLayout nativeAdView1, @NonNull FrameLayout nativeAdView2,
      @NonNull RelativeLayout ranking, @NonNull TextView rankingAll,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout top, @NonNull ViewPager2 viewPager,
      @NonNull RelativeLayout vip) {
    this.rootView = rootView;
    this.banner = banner;
    this.classicsFooter = classicsFooter;
    this.classicsHeader = classicsHeader;
    this.classification = classification;
    this.collect = collect;
    this.comicRecyclerView = comicRecyclerView;
    this.item1 = item1;
    this.item2 = item2;
    this.more1 = more1;
    this.more2 = more2;
    this.nativeAdView1 = nativeAdView1;
    this.nativeAdView2 = nativeAdView2;
    this.ranking = ranking;
    this.rankingAll = rankingAll;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.top = top;
    this.viewPager = viewPager;
    this.vip = vip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComicLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no container LayoutParams and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComicLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below, so a true
    // attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_comic_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComicLabelBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in 'id'.
    int id;
    // Lookups run from banner to vip in the order written below; with both more2 and top absent,
    // the message names more2, because it is checked first.
    missingId: {
      id = R.id.banner;
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.classicsFooter;
      ClassicsFooter classicsFooter = ViewBindings.findChildViewById(rootView, id);
      if (classicsFooter == null) {
        break missingId;
      }

      id = R.id.classicsHeader;
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.classification;
      RelativeLayout classification = ViewBindings.findChildViewById(rootView, id);
      if (classification == null) {
        break missingId;
      }

      id = R.id.collect;
      RelativeLayout collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.comicRecyclerView;
      RecyclerView comicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (comicRecyclerView == null) {
        break missingId;
      }

      id = R.id.item1;
      // Typed as a plain View because it is only handed on to ViewComic2Binding.bind; this check
      // covers the view with id item1 itself.
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Anything this call throws leaves bind at once, outside
      // the missingId handling, and the children after it are never checked.
      ViewComic2Binding binding_item1 = ViewComic2Binding.bind(item1);

      id = R.id.item2;
      // Found and checked the same way as item1, under its own id.
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      ViewComic2Binding binding_item2 = ViewComic2Binding.bind(item2);

      id = R.id.more1;
      LinearLayout more1 = ViewBindings.findChildViewById(rootView, id);
      if (more1 == null) {
        break missingId;
      }

      id = R.id.more2;
      LinearLayout more2 = ViewBindings.findChildViewById(rootView, id);
      if (more2 == null) {
        break missingId;
      }

      id = R.id.nativeAdView1;
      FrameLayout nativeAdView1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView1 == null) {
        break missingId;
      }

      id = R.id.nativeAdView2;
      FrameLayout nativeAdView2 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView2 == null) {
        break missingId;
      }

      id = R.id.ranking;
      RelativeLayout ranking = ViewBindings.findChildViewById(rootView, id);
      if (ranking == null) {
        break missingId;
      }

      id = R.id.ranking_all;
      TextView rankingAll = ViewBindings.findChildViewById(rootView, id);
      if (rankingAll == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vip;
      RelativeLayout vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, once every child was found; a root of
      // another type throws a ClassCastException. The two nested bindings are passed where their
      // views would otherwise go.
      return new FragmentComicLabelBinding((RelativeLayout) rootView, banner, classicsFooter,
          classicsHeader, classification, collect, comicRecyclerView, binding_item1, binding_item2,
          more1, more2, nativeAdView1, nativeAdView2, ranking, rankingAll, refreshLayout,
          scrollView, tabLayout, top, viewPager, vip);
    }
    // id still holds the failed lookup's value; for example, it is R.id.vip when only vip is
    // absent. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
