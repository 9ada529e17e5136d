/*
 * Binds the fragment_mine layout, whose root is a RelativeLayout, to typed references for
 * twenty-seven descendant views. These include image and text views, linear layouts, a
 * SmartRefreshLayout, a ClassicsHeader and a FrameLayout. inflate builds the tree from the layout
 * resource and passes its root to bind. bind looks up each id in a fixed order and either builds
 * the binding from all the results or throws on the first id not found. The fields are final, so
 * each keeps the view found when bind ran, and callers read them straight from the public fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarBox;

  @NonNull
  public final TextView btVip;

  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final LinearLayout comicOut;

  @NonNull
  public final LinearLayout customer;

  @NonNull
  public final TextView dec;

  @NonNull
  public final TextView goVip;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final LinearLayout invitation;

  @NonNull
  public final ImageView medal;

  @NonNull
  public final ImageView mineBg;

  @NonNull
  public final LinearLayout mineCat;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final LinearLayout order;

  @NonNull
  public final RelativeLayout reAvatar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout reward;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final LinearLayout task;

  @NonNull
  public final LinearLayout tennager;

  @NonNull
  public final ImageView topVIP;

  @NonNull
  public final LinearLayout user;

  @NonNull
  public final TextView userid;

  @NonNull
  public final LinearLayout vip;

  @NonNull
  public final LinearLayout vipBottom;

  /**
   * Private, so bind is the only way to build an instance, and every argument passed here was
   * found under the same root.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarBox, @NonNull TextView btVip,
      @NonNull ClassicsHeader classicsHeader, @NonNull LinearLayout comicOut,
      @NonNull LinearLayout customer, @NonNull TextView dec, @NonNull TextView goVip,
      @NonNull LinearLayout help, @NonNull LinearLayout invitation, @NonNull ImageView medal,
      @NonNull ImageView mineBg, @NonNull LinearLayout mineCat, @NonNull TextView name,
      @NonNull FrameLayout nativeAdView, @NonNull LinearLayout order,
      @NonNull RelativeLayout reAvatar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout reward, @NonNull LinearLayout setting, @NonNull LinearLayout task,
      @NonNull LinearLayout tennager, @NonNull ImageView topVIP, @NonNull LinearLayout user,
      @NonNull TextView userid, @NonNull LinearLayout vip, @NonNull LinearLayout vipBottom) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBox = avatarBox;
    this.btVip = btVip;
    this.classicsHeader = classicsHeader;
    this.comicOut = comicOut;
    this.customer = customer;
    this.dec = dec;
    this.goVip = goVip;
    this.help = help;
    this.invitation = invitation;
    this.medal = medal;
    this.mineBg = mineBg;
    this.mineCat = mineCat;
    this.name = name;
    this.nativeAdView = nativeAdView;
    this.order = order;
    this.reAvatar = reAvatar;
    this.refreshLayout = refreshLayout;
    this.reward = reward;
    this.setting = setting;
    this.task = task;
    this.tennager = tennager;
    this.topVIP = topVIP;
    this.user = user;
    this.userid = userid;
    this.vip = vip;
    this.vipBottom = vipBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and comes back detached, for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root rather than the
    // parent; attaching happens below only when asked, and bind then works on the same root either
    // way.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup first stores its id, so a break from any check leaves id naming that view. For
    // example, if avatar and avatar_box exist but bt_vip does not, id holds R.id.bt_vip when the
    // block is left and the later checks are skipped.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches below rootView and returns null when no descendant has the id.
      // The type comes from the declared variable, so a view of another class under this id fails
      // with a ClassCastException on assignment instead of taking the missing-view path.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_box;
      ImageView avatarBox = ViewBindings.findChildViewById(rootView, id);
      if (avatarBox == null) {
        break missingId;
      }

      id = R.id.bt_vip;
      TextView btVip = ViewBindings.findChildViewById(rootView, id);
      if (btVip == null) {
        break missingId;
      }

      id = R.id.classicsHeader;
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.comic_out;
      LinearLayout comicOut = ViewBindings.findChildViewById(rootView, id);
      if (comicOut == null) {
        break missingId;
      }

      id = R.id.customer;
      LinearLayout customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.dec;
      TextView dec = ViewBindings.findChildViewById(rootView, id);
      if (dec == null) {
        break missingId;
      }

      id = R.id.go_vip;
      TextView goVip = ViewBindings.findChildViewById(rootView, id);
      if (goVip == null) {
        break missingId;
      }

      id = R.id.help;
      LinearLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.invitation;
      LinearLayout invitation = ViewBindings.findChildViewById(rootView, id);
      if (invitation == null) {
        break missingId;
      }

      id = R.id.medal;
      ImageView medal = ViewBindings.findChildViewById(rootView, id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.mine_bg;
      ImageView mineBg = ViewBindings.findChildViewById(rootView, id);
      if (mineBg == null) {
        break missingId;
      }

      id = R.id.mine_cat;
      LinearLayout mineCat = ViewBindings.findChildViewById(rootView, id);
      if (mineCat == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.order;
      LinearLayout order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.re_avatar;
      RelativeLayout reAvatar = ViewBindings.findChildViewById(rootView, id);
      if (reAvatar == null) {
        break missingId;
      }

      // refreshLayout and classicsHeader are separate lookups; nothing here ties one to the other,
      // so each needs its own id in the layout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reward;
      LinearLayout reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.setting;
      LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.task;
      LinearLayout task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }

      id = R.id.tennager;
      LinearLayout tennager = ViewBindings.findChildViewById(rootView, id);
      if (tennager == null) {
        break missingId;
      }

      id = R.id.topVIP;
      ImageView topVIP = ViewBindings.findChildViewById(rootView, id);
      if (topVIP == null) {
        break missingId;
      }

      id = R.id.user;
      LinearLayout user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.userid;
      TextView userid = ViewBindings.findChildViewById(rootView, id);
      if (userid == null) {
        break missingId;
      }

      id = R.id.vip;
      LinearLayout vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // This is the last check in the chain; only when it passes is every local known to be
      // non-null and the binding built.
      id = R.id.vipBottom;
      LinearLayout vipBottom = ViewBindings.findChildViewById(rootView, id);
      if (vipBottom == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all lookups, so a layout whose root has
      // another type fails with a ClassCastException once every child has been found.
      return new FragmentMineBinding((RelativeLayout) rootView, avatar, avatarBox, btVip,
          classicsHeader, comicOut, customer, dec, goVip, help, invitation, medal, mineBg, mineCat,
          name, nativeAdView, order, reAvatar, refreshLayout, reward, setting, task, tennager,
          topVIP, user, userid, vip, vipBottom);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing vipBottom
    // yields "Missing required view with ID: " followed by the package, then :id/vipBottom.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
