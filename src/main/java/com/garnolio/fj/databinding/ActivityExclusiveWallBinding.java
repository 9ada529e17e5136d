/*
 * Binds activity_exclusive_wall, whose only required view is the included title bar, held as a
 * ViewTitleBinding beside the LinearLayout root. inflate inflates detached, optionally adds the
 * root to parent, and calls bind; bind throws NullPointerException naming topView if it is absent.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;

/**
 * Binding for R.layout.activity_exclusive_wall; the wall list goes into frame_layout.
 */
public final class ActivityExclusiveWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTitleBinding topView;

  private ActivityExclusiveWallBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleBinding topView) {
    this.rootView = rootView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExclusiveWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExclusiveWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater, so the returned binding
    // always wraps the inflated root; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exclusive_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExclusiveWallBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the block still uses the shared break pattern, so id always holds
    // R.id.topView when the throw runs.
    missingId: {
      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      ViewTitleBinding binding_topView = ViewTitleBinding.bind(topView);

      return new ActivityExclusiveWallBinding((LinearLayout) rootView, binding_topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
