/*
 * Inflates item_comic_content3 and binds img, label and title under its LinearLayout root, so the
 * code filling the item sets text and images through fields. The one-argument inflate builds a
 * detached view, and the three-argument form can also attach it. Both end in bind, which requires
 * all three views to be present or throws.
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

import com.garnolio.fj.R;

/**
 * Binding for R.layout.item_comic_content3: one member comic with cover, name and tags.
 */
public final class ItemComicContent3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView title;

  private ItemComicContent3Binding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView label, @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.label = label;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComicContent3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComicContent3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though false keeps the inflater from attaching. When
    // attachToParent is true, addView attaches the root, and a null parent throws.
    View root = inflater.inflate(R.layout.item_comic_content3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComicContent3Binding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup just tried, so breaking out reports the first absent view, checked in
    // the order img, label, title.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemComicContent3Binding((LinearLayout) rootView, img, label, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
