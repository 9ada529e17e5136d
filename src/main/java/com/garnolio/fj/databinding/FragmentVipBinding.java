/*
 * Holds typed references to the views of the fragment_vip layout so callers can reach them without
 * per-view lookups. Either inflate overload turns the layout into a view tree and passes its root
 * to bind. bind searches the tree for forty-seven ids in a fixed order and builds the object only
 * when all are found; otherwise it throws, naming the first id it could not find. The root must be
 * a CoordinatorLayout because bind casts it. No listeners, adapters or links between views are set
 * here; callers configure the views after binding.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding, whose only contract is getRoot; every other member is a field filled
 * once by bind and never reassigned.
 */
public final class FragmentVipBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as CoordinatorLayout so callers get the
   * concrete root without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The leading capital matches the layout id ComboRecyclerView as written, and bind reads it from
   * that id; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView ComboRecyclerView;

  @NonNull
  public final FrameLayout assetFrame;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarBox;

  @NonNull
  public final TextView bgVip;

  @NonNull
  public final TextView btVipComicMore;

  @NonNull
  public final TextView btVipExclusiveMore;

  @NonNull
  public final TextView btVipRechargeMore;

  /**
   * Holds a view type from the smart refresh library, found by id like any other child; nothing
   * here ties it to refreshLayout.
   */
  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final RecyclerView comicRecyclerView;

  @NonNull
  public final ImageView customer;

  @NonNull
  public final LinearLayout hintBottom;

  @NonNull
  public final LinearLayout hintBottomLayout;

  @NonNull
  public final ImageView ivVipComicHidden;

  @NonNull
  public final ImageView ivVipTopBg;

  @NonNull
  public final ImageView ivVipUni;

  @NonNull
  public final LinearLayout llCustimerVip;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout moreRevenue;

  @NonNull
  public final ImageView moreRevenueIv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RecyclerView otherRecyclerView;

  @NonNull
  public final TextView payBottom;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout reAvatar;

  @NonNull
  public final LinearLayout rechargeBottomLayout;

  @NonNull
  public final RecyclerView rechargeRecyclerView;

  @NonNull
  public final LinearLayout rechargeVip;

  @NonNull
  public final RecyclerView recyclerAnnouncement;

  /**
   * Typed as SmartRefreshLayout so callers can use that library's API on it directly without a
   * cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout renew;

  @NonNull
  public final RelativeLayout rlVipResource;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAgreeBottom;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPrivacyBottom;

  @NonNull
  public final TextView tvTabAvatar;

  @NonNull
  public final TextView tvTabGift;

  @NonNull
  public final TextView tvTabMedal;

  @NonNull
  public final TextView tvTabWall;

  @NonNull
  public final TextView vipLabel;

  @NonNull
  public final LinearLayout vipRevenueLayout;

  @NonNull
  public final TextView vipTime;

  /**
   * Private so that bind is the only way to build an instance, which means every field gets a view
   * that was actually found; the arguments follow the same order as the lookups in bind.
   */
  private FragmentVipBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView ComboRecyclerView, @NonNull FrameLayout assetFrame,
      @NonNull ImageView avatar, @NonNull ImageView avatarBox, @NonNull TextView bgVip,
      @NonNull TextView btVipComicMore, @NonNull TextView btVipExclusiveMore,
      @NonNull TextView btVipRechargeMore, @NonNull ClassicsHeader classicsHeader,
      @NonNull RecyclerView comicRecyclerView, @NonNull ImageView customer,
      @NonNull LinearLayout hintBottom, @NonNull LinearLayout hintBottomLayout,
      @NonNull ImageView ivVipComicHidden, @NonNull ImageView ivVipTopBg,
      @NonNull ImageView ivVipUni, @NonNull LinearLayout llCustimerVip,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout moreRevenue,
      @NonNull ImageView moreRevenueIv, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView nickname, @NonNull RecyclerView otherRecyclerView,
      @NonNull TextView payBottom, @NonNull TextView price, @NonNull RelativeLayout reAvatar,
      @NonNull LinearLayout rechargeBottomLayout, @NonNull RecyclerView rechargeRecyclerView,
      @NonNull LinearLayout rechargeVip, @NonNull RecyclerView recyclerAnnouncement,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout renew,
      @NonNull RelativeLayout rlVipResource, @NonNull TextView title, @NonNull TextView tvAgree,
      @NonNull TextView tvAgreeBottom, @NonNull TextView tvBuy, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrivacy, @NonNull TextView tvPrivacyBottom,
      @NonNull TextView tvTabAvatar, @NonNull TextView tvTabGift, @NonNull TextView tvTabMedal,
      @NonNull TextView tvTabWall, @NonNull TextView vipLabel,
      @NonNull LinearLayout vipRevenueLayout, @NonNull TextView vipTime) {
    // Plain assignments with no checks: the non-null guarantee comes from bind, which leaves
    // before reaching the constructor if any view is missing.
    this.rootView = rootView;
    this.ComboRecyclerView = ComboRecyclerView;
    this.assetFrame = assetFrame;
    this.avatar = avatar;
    this.avatarBox = avatarBox;
    this.bgVip = bgVip;
    this.btVipComicMore = btVipComicMore;
    this.btVipExclusiveMore = btVipExclusiveMore;
    this.btVipRechargeMore = btVipRechargeMore;
    this.classicsHeader = classicsHeader;
    this.comicRecyclerView = comicRecyclerView;
    this.customer = customer;
    this.hintBottom = hintBottom;
    this.hintBottomLayout = hintBottomLayout;
    this.ivVipComicHidden = ivVipComicHidden;
    this.ivVipTopBg = ivVipTopBg;
    this.ivVipUni = ivVipUni;
    this.llCustimerVip = llCustimerVip;
    this.llPrice = llPrice;
    this.moreRevenue = moreRevenue;
    this.moreRevenueIv = moreRevenueIv;
    this.nestedScrollView = nestedScrollView;
    this.nickname = nickname;
    this.otherRecyclerView = otherRecyclerView;
    this.payBottom = payBottom;
    this.price = price;
    this.reAvatar = reAvatar;
    this.rechargeBottomLayout = rechargeBottomLayout;
    this.rechargeRecyclerView = rechargeRecyclerView;
    this.rechargeVip = rechargeVip;
    this.recyclerAnnouncement = recyclerAnnouncement;
    this.refreshLayout = refreshLayout;
    this.renew = renew;
    this.rlVipResource = rlVipResource;
    this.title = title;
    this.tvAgree = tvAgree;
    this.tvAgreeBottom = tvAgreeBottom;
    this.tvBuy = tvBuy;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyBottom = tvPrivacyBottom;
    this.tvTabAvatar = tvTabAvatar;
    this.tvTabGift = tvTabGift;
    this.tvTabMedal = tvTabMedal;
    this.tvTabWall = tvTabWall;
    this.vipLabel = vipLabel;
    this.vipRevenueLayout = vipRevenueLayout;
    this.vipTime = vipTime;
  }

  /**
   * Overrides ViewBinding's View-typed getRoot with a CoordinatorLayout return type; it hands back
   * the same root that was inflated or passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root's layout_ attributes from the XML have no
   * parent to generate LayoutParams from, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is given to the inflater only so the root gets LayoutParams of the parent's
   * type; attaching is done separately below with addView, never by the inflater.
   */
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root
    // itself rather than the parent, which is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also binds a view tree obtained elsewhere; rootView must be a CoordinatorLayout with all
   * forty-seven ids among the views below it, or this throws.
   */
  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block replaces deep nesting: each failed lookup breaks to the code after the
    // block, and the return inside it is reached only when every lookup succeeds.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; for
      // example, if avatar is found but avatar_box is not, id equals R.id.avatar_box when the
      // block is left.
      id = R.id.ComboRecyclerView;
      // findChildViewById yields null when no view below rootView has this id; the result is cast
      // to the local variable's type, so a view of another class under this id fails here with
      // ClassCastException.
      RecyclerView ComboRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ComboRecyclerView == null) {
        break missingId;
      }

      id = R.id.asset_frame;
      FrameLayout assetFrame = ViewBindings.findChildViewById(rootView, id);
      if (assetFrame == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_box;
      ImageView avatarBox = ViewBindings.findChildViewById(rootView, id);
      if (avatarBox == null) {
        break missingId;
      }

      // Lookups after a failed one never run, so when several views are missing, only the first in
      // this order is reported.
      id = R.id.bg_vip;
      TextView bgVip = ViewBindings.findChildViewById(rootView, id);
      if (bgVip == null) {
        break missingId;
      }

      id = R.id.bt_vip_comic_more;
      TextView btVipComicMore = ViewBindings.findChildViewById(rootView, id);
      if (btVipComicMore == null) {
        break missingId;
      }

      id = R.id.bt_vip_exclusive_more;
      TextView btVipExclusiveMore = ViewBindings.findChildViewById(rootView, id);
      if (btVipExclusiveMore == null) {
        break missingId;
      }

      id = R.id.bt_vip_recharge_more;
      TextView btVipRechargeMore = ViewBindings.findChildViewById(rootView, id);
      if (btVipRechargeMore == null) {
        break missingId;
      }

      id = R.id.classicsHeader;
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.comicRecyclerView;
      RecyclerView comicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (comicRecyclerView == null) {
        break missingId;
      }

      id = R.id.customer;
      ImageView customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.hint_bottom;
      LinearLayout hintBottom = ViewBindings.findChildViewById(rootView, id);
      if (hintBottom == null) {
        break missingId;
      }

      id = R.id.hint_bottom_layout;
      LinearLayout hintBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintBottomLayout == null) {
        break missingId;
      }

      id = R.id.iv_vip_comic_hidden;
      ImageView ivVipComicHidden = ViewBindings.findChildViewById(rootView, id);
      if (ivVipComicHidden == null) {
        break missingId;
      }

      id = R.id.iv_vip_top_bg;
      ImageView ivVipTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTopBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_uni;
      ImageView ivVipUni = ViewBindings.findChildViewById(rootView, id);
      if (ivVipUni == null) {
        break missingId;
      }

      id = R.id.ll_custimer_vip;
      LinearLayout llCustimerVip = ViewBindings.findChildViewById(rootView, id);
      if (llCustimerVip == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.more_revenue;
      LinearLayout moreRevenue = ViewBindings.findChildViewById(rootView, id);
      if (moreRevenue == null) {
        break missingId;
      }

      id = R.id.more_revenue_iv;
      ImageView moreRevenueIv = ViewBindings.findChildViewById(rootView, id);
      if (moreRevenueIv == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.otherRecyclerView;
      RecyclerView otherRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (otherRecyclerView == null) {
        break missingId;
      }

      id = R.id.pay_bottom;
      TextView payBottom = ViewBindings.findChildViewById(rootView, id);
      if (payBottom == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.re_avatar;
      RelativeLayout reAvatar = ViewBindings.findChildViewById(rootView, id);
      if (reAvatar == null) {
        break missingId;
      }

      id = R.id.recharge_bottom_layout;
      LinearLayout rechargeBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBottomLayout == null) {
        break missingId;
      }

      id = R.id.recharge_recyclerView;
      RecyclerView rechargeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRecyclerView == null) {
        break missingId;
      }

      id = R.id.recharge_vip;
      LinearLayout rechargeVip = ViewBindings.findChildViewById(rootView, id);
      if (rechargeVip == null) {
        break missingId;
      }

      id = R.id.recycler_announcement;
      RecyclerView recyclerAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAnnouncement == null) {
        break missingId;
      }

      // refreshLayout and classicsHeader are found independently; this method does not check how
      // they are nested.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.renew;
      LinearLayout renew = ViewBindings.findChildViewById(rootView, id);
      if (renew == null) {
        break missingId;
      }

      id = R.id.rl_vip_resource;
      RelativeLayout rlVipResource = ViewBindings.findChildViewById(rootView, id);
      if (rlVipResource == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_agree_bottom;
      TextView tvAgreeBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeBottom == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy_bottom;
      TextView tvPrivacyBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyBottom == null) {
        break missingId;
      }

      id = R.id.tv_tab_avatar;
      TextView tvTabAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAvatar == null) {
        break missingId;
      }

      id = R.id.tv_tab_gift;
      TextView tvTabGift = ViewBindings.findChildViewById(rootView, id);
      if (tvTabGift == null) {
        break missingId;
      }

      id = R.id.tv_tab_medal;
      TextView tvTabMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMedal == null) {
        break missingId;
      }

      id = R.id.tv_tab_wall;
      TextView tvTabWall = ViewBindings.findChildViewById(rootView, id);
      if (tvTabWall == null) {
        break missingId;
      }

      id = R.id.vip_label;
      TextView vipLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipLabel == null) {
        break missingId;
      }

      id = R.id.vip_revenue_layout;
      LinearLayout vipRevenueLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipRevenueLayout == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required view was found.
      id = R.id.vip_time;
      TextView vipTime = ViewBindings.findChildViewById(rootView, id);
      if (vipTime == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of the wrong type with every id
      // present fails with ClassCastException rather than the missing-view exception.
      return new FragmentVipBinding((CoordinatorLayout) rootView, ComboRecyclerView, assetFrame,
          avatar, avatarBox, bgVip, btVipComicMore, btVipExclusiveMore, btVipRechargeMore,
          classicsHeader, comicRecyclerView, customer, hintBottom, hintBottomLayout,
          ivVipComicHidden, ivVipTopBg, ivVipUni, llCustimerVip, llPrice, moreRevenue, moreRevenueIv,
          nestedScrollView, nickname, otherRecyclerView, payBottom, price, reAvatar,
          rechargeBottomLayout, rechargeRecyclerView, rechargeVip, recyclerAnnouncement,
          refreshLayout, renew, rlVipResource, title, tvAgree, tvAgreeBottom, tvBuy,
          tvOriginalPrice, tvPrivacy, tvPrivacyBottom, tvTabAvatar, tvTabGift, tvTabMedal,
          tvTabWall, vipLabel, vipRevenueLayout, vipTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form so the message names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException; with avatar_box missing, the message is
    // the fixed prefix followed by that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
