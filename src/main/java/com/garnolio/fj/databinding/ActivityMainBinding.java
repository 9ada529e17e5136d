/*
 * Ties the views of the main activity layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id in a fixed order and wraps the
 * included coupon layout in its own binding. It then either returns a fully populated instance or
 * throws, naming the first id it could not find. Instances are created only through bind, so every
 * public field is non-null once a caller holds the binding.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for R.layout.activity_main: the bottom navigation, the fragment container, the floating
 * coupon (an include bound through ViewCouponBinding) and the web ad view.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the passed view to RelativeLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * A nested binding for the coupon include rather than a raw View, so its children are reached
   * through couponView's own fields.
   */
  @NonNull
  public final ViewCouponBinding couponView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final WebView webView;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ViewCouponBinding couponView,
      @NonNull FrameLayout fragmentContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.couponView = couponView;
    this.fragmentContainer = fragmentContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is always the
    // layout root itself, which bind needs. parent only supplies layout params here, and the
    // manual addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before checking the result, so breaking out leaves id
    // pointing at the first missing view. The order below decides which one is reported when
    // several are missing.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.coupon_view;
      View couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }
      // The include is bound before fragmentContainer is looked up, so anything
      // ViewCouponBinding.bind throws ends this method before the remaining ids are checked.
      ViewCouponBinding binding_couponView = ViewCouponBinding.bind(couponView);

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigation,
          binding_couponView, fragmentContainer, webView);
    }
    // Reached only through a break. For example, if bottomNavigation is found but coupon_view is
    // not, id still holds R.id.coupon_view and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
