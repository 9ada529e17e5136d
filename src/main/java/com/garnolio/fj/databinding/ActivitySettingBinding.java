/*
 * Binds the settings screen. bind looks up the banner slot and three TextViews (clean_cache, title
 * and unbindPhone) under the LinearLayout root, with no included sub-binding. It builds the
 * instance only when all four are found. inflate is a thin wrapper that creates the tree and
 * delegates to bind, so both routes enforce the same checks.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;

/**
 * Binding for R.layout.activity_setting.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final TextView cleanCache;

  /**
   * A plain TextView for the title, unlike the screens that include a ViewTitleBinding as topView.
   */
  @NonNull
  public final TextView title;

  /**
   * Looked up by the camel-case id R.id.unbindPhone, which is a different id from the
   * R.id.unbind_phone used by ActivityUnbindPhoneBinding.
   */
  @NonNull
  public final TextView unbindPhone;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerAdView,
      @NonNull TextView cleanCache, @NonNull TextView title, @NonNull TextView unbindPhone) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.cleanCache = cleanCache;
    this.title = title;
    this.unbindPhone = unbindPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerAdView;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.clean_cache;
      TextView cleanCache = ViewBindings.findChildViewById(rootView, id);
      if (cleanCache == null) {
        break missingId;
      }

      // The view with id title must be a TextView. A view of an unrelated type there fails the
      // implicit cast instead of yielding null.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unbindPhone;
      TextView unbindPhone = ViewBindings.findChildViewById(rootView, id);
      if (unbindPhone == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, bannerAdView, cleanCache, title,
          unbindPhone);
    }
    // Any of the four ids can land here, but the message names exactly one: the earliest missing
    // in the order bannerAdView, clean_cache, title, unbindPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
