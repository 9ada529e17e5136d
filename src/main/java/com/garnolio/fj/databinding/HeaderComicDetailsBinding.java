/*
 * Binds the header_comic_details layout: a LinearLayout root holding five text or image views and
 * a LabelsView. bind looks up six ids in a fixed order and, at the first one missing, leaves the
 * labeled block and throws naming it. Both inflate overloads end in bind, so an inflated layout
 * missing any of these views never yields a binding.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.garnolio.fj.R;

public final class HeaderComicDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView hot;

  @NonNull
  public final ImageView image;

  /**
   * Typed as the LabelsView from the labels library so callers can use its own API on it without
   * casting.
   */
  @NonNull
  public final LabelsView label;

  @NonNull
  public final TextView name;

  /**
   * Named updata after its layout id as written; bind reads it from R.id.updata.
   */
  @NonNull
  public final TextView updata;

  private HeaderComicDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView details,
      @NonNull TextView hot, @NonNull ImageView image, @NonNull LabelsView label,
      @NonNull TextView name, @NonNull TextView updata) {
    this.rootView = rootView;
    this.details = details;
    this.hot = hot;
    this.image = image;
    this.label = label;
    this.name = name;
    this.updata = updata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderComicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderComicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams for the root; passing false makes the
    // inflater return the layout root, which bind casts.
    View root = inflater.inflate(R.layout.header_comic_details, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it;
    // attaching happens before bind, so a missing view throws after the root is already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderComicDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id holds the id being looked up, so after a break it names the failed one; for example,
      // with details and hot found but image missing, id is R.id.image.
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.hot;
      TextView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      LabelsView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.updata;
      TextView updata = ViewBindings.findChildViewById(rootView, id);
      if (updata == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast to LinearLayout throws
      // ClassCastException if the root is of another type.
      return new HeaderComicDetailsBinding((LinearLayout) rootView, details, hot, image, label,
          name, updata);
    }
    // Only reached by a break, with id still set to the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
