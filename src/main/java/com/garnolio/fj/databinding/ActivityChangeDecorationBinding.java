/*
 * Binds activity_change_decoration to typed fields: a RecyclerView, the included title bar wrapped
 * in a ViewTitleBinding, and two tab TextViews, tvTabAvatar and tvTabMedal. inflate always
 * inflates detached, optionally adds the root to parent, and then has bind resolve each id. bind
 * checks recyclerView, topView, tv_tab_avatar and tv_tab_medal in that order. It throws
 * NullPointerException for the first one absent, so it never returns a partial binding.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;

/**
 * Binding for R.layout.activity_change_decoration: the nameplate and avatar-frame tabs over one list.
 */
public final class ActivityChangeDecorationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewTitleBinding topView;

  @NonNull
  public final TextView tvTabAvatar;

  @NonNull
  public final TextView tvTabMedal;

  private ActivityChangeDecorationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ViewTitleBinding topView,
      @NonNull TextView tvTabAvatar, @NonNull TextView tvTabMedal) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topView = topView;
    this.tvTabAvatar = tvTabAvatar;
    this.tvTabMedal = tvTabMedal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps one bind path for both cases; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeDecorationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // Wraps the included title layout as soon as it is found, before the tab lookups; a missing
      // tab id still throws afterwards and this nested binding is discarded.
      ViewTitleBinding binding_topView = ViewTitleBinding.bind(topView);

      id = R.id.tv_tab_avatar;
      TextView tvTabAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAvatar == null) {
        break missingId;
      }

      id = R.id.tv_tab_medal;
      TextView tvTabMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMedal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, which
      // getRoot's return type relies on.
      return new ActivityChangeDecorationBinding((LinearLayout) rootView, recyclerView,
          binding_topView, tvTabAvatar, tvTabMedal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
