/*
 * Binds the fragment_comic_content layout, a LinearLayout root, to five typed children: three
 * TextViews, a RatingBar and a RecyclerView. Inflation goes through bind, which looks each child
 * up by id and builds the binding only when all five are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first child not found.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;

public final class FragmentComicContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView detailsBt;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentComicContentBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull TextView details, @NonNull TextView detailsBt, @NonNull RatingBar rating,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.author = author;
    this.details = details;
    this.detailsBt = detailsBt;
    this.rating = rating;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComicContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to LayoutInflater; the root is added below instead, so
    // parent must be non-null whenever that flag is true.
    View root = inflater.inflate(R.layout.fragment_comic_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComicContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in 'id'.
    int id;
    // Checks run in the order author, details, details_bt, rating, recyclerView; if both rating
    // and recyclerView are missing, only rating is reported.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.details_bt;
      TextView detailsBt = ViewBindings.findChildViewById(rootView, id);
      if (detailsBt == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed; a root of another type
      // throws a ClassCastException here.
      return new FragmentComicContentBinding((LinearLayout) rootView, author, details, detailsBt,
          rating, recyclerView);
    }
    // Reached only by a break, so id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
