/*
 * Binds the header_comic_label2 layout, whose root is a LinearLayout and which exposes no child
 * views. inflate passes the inflated root to bind, which only checks for null and casts.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnolio.fj.R;

public final class HeaderComicLabel2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private so that bind, with its null check, is the only way to build an instance.
   */
  private HeaderComicLabel2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderComicLabel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderComicLabel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_comic_label2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderComicLabel2Binding bind(@NonNull View rootView) {
    // There are no child lookups here to reject a null root, and casting null does not throw in
    // Java, so without this check a null root would produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new HeaderComicLabel2Binding((LinearLayout) rootView);
  }
}
