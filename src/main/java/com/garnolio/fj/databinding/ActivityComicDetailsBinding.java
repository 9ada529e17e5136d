/*
 * Gives typed access to the views of the activity_comic_details layout, so callers read final
 * fields instead of repeating id lookups. Both inflate overloads build the view tree from that
 * layout resource and pass its root to bind. bind looks up each required child id in a fixed order
 * and fails fast on the first missing one. Only when every lookup succeeds does it call the
 * private constructor. The coupon_view child is wrapped in its own ViewCouponBinding, so the views
 * inside it are reached through couponView. Nothing changes after construction; an instance only
 * holds references into one inflated tree.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garnolio.fj.R;
import com.garnolio.fj.ui.view.BarrageView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityComicDetailsBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. It is a different object from the public
   * rootView field, which holds the RelativeLayout child whose id is rootView.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout bannerAdView1;

  @NonNull
  public final FrameLayout bannerAdView2;

  @NonNull
  public final BarrageView barrageView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView bulletColor;

  @NonNull
  public final EditText bulletInput;

  @NonNull
  public final ImageView bulletStyle;

  @NonNull
  public final LinearLayout bulletView;

  @NonNull
  public final LinearLayout chapter;

  @NonNull
  public final LinearLayout chapterLayout;

  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final LinearLayout clickMenu;

  @NonNull
  public final ImageView closeChapter;

  @NonNull
  public final LinearLayout collect;

  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final TextView collectTv;

  /**
   * Holds a binding for the coupon_view child rather than the raw view, so code reaches that
   * view's contents through this object.
   */
  @NonNull
  public final ViewCouponBinding couponView;

  @NonNull
  public final ClassicsFooter falsifyFooter;

  @NonNull
  public final TextView maskLayer;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final LinearLayout previous;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Found by id beneath the root, so it is never the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView sendBullet;

  @NonNull
  public final ImageView setBullet;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The argument order must match the call at the end of bind. Many neighbouring parameters share
   * a type, so swapping two of them would still compile and silently bind the wrong view.
   */
  private ActivityComicDetailsBinding(@NonNull CoordinatorLayout rootView_, @NonNull ImageView back,
      @NonNull FrameLayout bannerAdView1, @NonNull FrameLayout bannerAdView2,
      @NonNull BarrageView barrageView, @NonNull LinearLayout bottomView,
      @NonNull ImageView bulletColor, @NonNull EditText bulletInput,
      @NonNull ImageView bulletStyle, @NonNull LinearLayout bulletView,
      @NonNull LinearLayout chapter, @NonNull LinearLayout chapterLayout,
      @NonNull ClassicsHeader classicsHeader, @NonNull LinearLayout clickMenu,
      @NonNull ImageView closeChapter, @NonNull LinearLayout collect,
      @NonNull ImageView collectImg, @NonNull TextView collectTv, @NonNull ViewCouponBinding couponView,
      @NonNull ClassicsFooter falsifyFooter, @NonNull TextView maskLayer, @NonNull LinearLayout menu,
      @NonNull RecyclerView menuRecyclerView, @NonNull LinearLayout next,
      @NonNull LinearLayout previous, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rootView,
      @NonNull TextView sendBullet, @NonNull ImageView setBullet, @NonNull TextView title,
      @NonNull ViewPager2 viewPager) {
    this.rootView_ = rootView_;
    this.back = back;
    this.bannerAdView1 = bannerAdView1;
    this.bannerAdView2 = bannerAdView2;
    this.barrageView = barrageView;
    this.bottomView = bottomView;
    this.bulletColor = bulletColor;
    this.bulletInput = bulletInput;
    this.bulletStyle = bulletStyle;
    this.bulletView = bulletView;
    this.chapter = chapter;
    this.chapterLayout = chapterLayout;
    this.classicsHeader = classicsHeader;
    this.clickMenu = clickMenu;
    this.closeChapter = closeChapter;
    this.collect = collect;
    this.collectImg = collectImg;
    this.collectTv = collectTv;
    this.couponView = couponView;
    this.falsifyFooter = falsifyFooter;
    this.maskLayer = maskLayer;
    this.menu = menu;
    this.menuRecyclerView = menuRecyclerView;
    this.next = next;
    this.previous = previous;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.sendBullet = sendBullet;
    this.setBullet = setBullet;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the top-level CoordinatorLayout, the view to attach to a window or parent; the
    // public fields all point at views inside it.
    return rootView_;
  }

  @NonNull
  public static ActivityComicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can create layout params suited
    // to the parent's type without attaching. Inflating with attachToRoot true would return the
    // parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_comic_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComicDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed. Lookups run in the order written, so the first absent one is reported: a layout
    // lacking both back and title reports back.
    missingId: {
      id = R.id.back;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // The generic result is cast to ImageView on assignment, so a view of another class with
      // this id fails with ClassCastException, not with the missing-view error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bannerAdView1;
      FrameLayout bannerAdView1 = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView1 == null) {
        break missingId;
      }

      id = R.id.bannerAdView2;
      FrameLayout bannerAdView2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView2 == null) {
        break missingId;
      }

      id = R.id.barrageView;
      BarrageView barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bulletColor;
      ImageView bulletColor = ViewBindings.findChildViewById(rootView, id);
      if (bulletColor == null) {
        break missingId;
      }

      id = R.id.bulletInput;
      EditText bulletInput = ViewBindings.findChildViewById(rootView, id);
      if (bulletInput == null) {
        break missingId;
      }

      id = R.id.bulletStyle;
      ImageView bulletStyle = ViewBindings.findChildViewById(rootView, id);
      if (bulletStyle == null) {
        break missingId;
      }

      id = R.id.bulletView;
      LinearLayout bulletView = ViewBindings.findChildViewById(rootView, id);
      if (bulletView == null) {
        break missingId;
      }

      id = R.id.chapter;
      LinearLayout chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.chapterLayout;
      LinearLayout chapterLayout = ViewBindings.findChildViewById(rootView, id);
      if (chapterLayout == null) {
        break missingId;
      }

      id = R.id.classicsHeader;
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.clickMenu;
      LinearLayout clickMenu = ViewBindings.findChildViewById(rootView, id);
      if (clickMenu == null) {
        break missingId;
      }

      id = R.id.closeChapter;
      ImageView closeChapter = ViewBindings.findChildViewById(rootView, id);
      if (closeChapter == null) {
        break missingId;
      }

      id = R.id.collect;
      LinearLayout collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.collect_img;
      ImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.collect_tv;
      TextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.coupon_view;
      // Looked up as a plain View, because only the nested binding built from it is kept.
      View couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything ViewCouponBinding.bind does on a bad
      // coupon_view happens even when a later id here would also be missing.
      ViewCouponBinding binding_couponView = ViewCouponBinding.bind(couponView);

      id = R.id.falsifyFooter;
      ClassicsFooter falsifyFooter = ViewBindings.findChildViewById(rootView, id);
      if (falsifyFooter == null) {
        break missingId;
      }

      id = R.id.maskLayer;
      TextView maskLayer = ViewBindings.findChildViewById(rootView, id);
      if (maskLayer == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      LinearLayout previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView_ because the method parameter already uses rootView. This RelativeLayout is
      // passed as the constructor's rootView argument and ends up in the public rootView field.
      // The cast outer root goes into the constructor's rootView_ parameter instead.
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.sendBullet;
      TextView sendBullet = ViewBindings.findChildViewById(rootView, id);
      if (sendBullet == null) {
        break missingId;
      }

      id = R.id.setBullet;
      ImageView setBullet = ViewBindings.findChildViewById(rootView, id);
      if (setBullet == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top-level element is not a
      // CoordinatorLayout. It is reached only after every lookup above has succeeded.
      return new ActivityComicDetailsBinding((CoordinatorLayout) rootView, back, bannerAdView1,
          bannerAdView2, barrageView, bottomView, bulletColor, bulletInput, bulletStyle,
          bulletView, chapter, chapterLayout, classicsHeader, clickMenu, closeChapter, collect,
          collectImg, collectTv, binding_couponView, falsifyFooter, maskLayer, menu,
          menuRecyclerView, next, previous, recyclerView, refreshLayout, rootView_, sendBullet,
          setBullet, title, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, for
    // example com.garnolio.fj:id/back, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
