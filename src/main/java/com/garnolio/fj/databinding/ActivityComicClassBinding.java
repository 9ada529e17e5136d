/*
 * Maps the activity_comic_class layout onto a binding object whose fields are resolved once and
 * then read directly by the screen. Both inflate overloads funnel into bind, so a layout built
 * either way is checked the same way. bind resolves seven ids, from back through rg3, and
 * constructs the binding only when every one is present. Any gap ends in a NullPointerException
 * instead of a field holding null. The fields are final, so a binding keeps referring to the views
 * it was built from.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the back button, the filter rows (rg1, labelView, rg2, rg3) and the paged results of
 * activity_comic_class, whose root is a LinearLayout.
 */
public final class ActivityComicClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout labelView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rg1;

  @NonNull
  public final LinearLayout rg2;

  @NonNull
  public final LinearLayout rg3;

  private ActivityComicClassBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout labelView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rg1,
      @NonNull LinearLayout rg2, @NonNull LinearLayout rg3) {
    this.rootView = rootView;
    this.back = back;
    this.labelView = labelView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rg1 = rg1;
    this.rg2 = rg2;
    this.rg3 = rg3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComicClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only gives the root its layout params unless attachToParent is true, which then needs
   * a non-null parent.
   */
  @NonNull
  public static ActivityComicClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent and the root is added by hand afterwards, so
    // the inflater returns the inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_comic_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, checked in field order; the root
   * must be a LinearLayout.
   */
  @NonNull
  public static ActivityComicClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.labelView;
      // labelView and the three rg rows are all taken as LinearLayout; if the layout puts one of
      // these ids on another view type, the assignment throws ClassCastException rather than
      // reaching the missing-id path.
      LinearLayout labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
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

      id = R.id.rg1;
      LinearLayout rg1 = ViewBindings.findChildViewById(rootView, id);
      if (rg1 == null) {
        break missingId;
      }

      id = R.id.rg2;
      LinearLayout rg2 = ViewBindings.findChildViewById(rootView, id);
      if (rg2 == null) {
        break missingId;
      }

      id = R.id.rg3;
      LinearLayout rg3 = ViewBindings.findChildViewById(rootView, id);
      if (rg3 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; arguments follow the constructor's order,
      // where labelView comes before recyclerView and rg1 to rg3 come last.
      return new ActivityComicClassBinding((LinearLayout) rootView, back, labelView, recyclerView,
          refreshLayout, rg1, rg2, rg3);
    }
    // For a missing refreshLayout, for example, the message ends with the resource name of
    // R.id.refreshLayout, since id last held that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
