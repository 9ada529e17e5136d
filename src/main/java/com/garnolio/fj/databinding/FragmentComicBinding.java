/*
 * Binds the fragment_comic layout, whose root is a RelativeLayout, to eight typed child fields so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree and hand
 * its root to bind. bind looks up every required child by id and passes them to the private
 * constructor, or throws a NullPointerException naming the first child it could not find. The
 * fields are final and set once, so a binding stays tied to the one tree it was built from.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garnolio.fj.R;

public final class FragmentComicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView comicLabelBoy;

  @NonNull
  public final ImageView comicLabelGirl;

  @NonNull
  public final ImageView customer;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final LinearLayout labelLl;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final RelativeLayout searchRl;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way in, and every stored view has already passed its null check
   * there.
   */
  private FragmentComicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView comicLabelBoy,
      @NonNull ImageView comicLabelGirl, @NonNull ImageView customer,
      @NonNull ImageView iconSearch, @NonNull LinearLayout labelLl, @NonNull TextView searchEt,
      @NonNull RelativeLayout searchRl, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.comicLabelBoy = comicLabelBoy;
    this.comicLabelGirl = comicLabelGirl;
    this.customer = customer;
    this.iconSearch = iconSearch;
    this.labelLl = labelLl;
    this.searchEt = searchEt;
    this.searchRl = searchRl;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's LayoutParams from it.
    // Attaching is done by hand below, so a true attachToParent needs a non-null parent or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_comic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComicBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in 'id'.
    int id;
    // Lookups run in the fixed order below, so only the first missing child is reported; with both
    // search_et and viewPager absent, the message names search_et.
    missingId: {
      id = R.id.comic_label_boy;
      ImageView comicLabelBoy = ViewBindings.findChildViewById(rootView, id);
      if (comicLabelBoy == null) {
        break missingId;
      }

      id = R.id.comic_label_girl;
      ImageView comicLabelGirl = ViewBindings.findChildViewById(rootView, id);
      if (comicLabelGirl == null) {
        break missingId;
      }

      id = R.id.customer;
      ImageView customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.label_ll;
      LinearLayout labelLl = ViewBindings.findChildViewById(rootView, id);
      if (labelLl == null) {
        break missingId;
      }

      id = R.id.search_et;
      TextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_rl;
      RelativeLayout searchRl = ViewBindings.findChildViewById(rootView, id);
      if (searchRl == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a RelativeLayout fails here with a
      // ClassCastException even after every child was found.
      return new FragmentComicBinding((RelativeLayout) rootView, comicLabelBoy, comicLabelGirl,
          customer, iconSearch, labelLl, searchEt, searchRl, viewPager);
    }
    // Reached only through a break, because the block otherwise returns. getResourceName turns the
    // int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
