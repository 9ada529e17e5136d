/*
 * Inflates view_coupon and exposes close and time, found below the root, plus couponLl, which is
 * the root itself. bind checks close, then takes the root, then checks time. It throws with the
 * name of the first view not found.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;

/**
 * Binding for R.layout.view_coupon, the floating coupon. Its root is the LinearLayout coupon_ll,
 * bound by casting the root, because an include's id replaces the root's own id.
 */
public final class ViewCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final LinearLayout couponLl;

  @NonNull
  public final TextView time;

  private ViewCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull LinearLayout couponLl, @NonNull TextView time) {
    this.rootView = rootView;
    this.close = close;
    this.couponLl = couponLl;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached. The addView below attaches
    // it only on request and fails on a null parent.
    View root = inflater.inflate(R.layout.view_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly, so couponLl and rootView refer to the
      // same LinearLayout, and a root of any other type throws ClassCastException.
      LinearLayout couponLl = (LinearLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ViewCouponBinding((LinearLayout) rootView, close, couponLl, time);
    }
    // This is reached only by a break, with id set to close or time, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
