/*
 * Binds the activity_comic_search layout, exposing its search field, search button, two LabelsView
 * children with their containers, a RecyclerView and a banner container as typed fields. The
 * topView child is wrapped in a nested ViewTitleBinding rather than kept as a plain view. inflate
 * builds the tree and passes the root to bind. bind checks each id in order and either builds the
 * binding or throws, naming the first missing id.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.garnolio.fj.R;

public final class ActivityComicSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  /**
   * Declared and looked up as a LinearLayout under id bg_img, so code using it gets LinearLayout
   * methods, not ImageView ones.
   */
  @NonNull
  public final LinearLayout bgImg;

  @NonNull
  public final LinearLayout hotLayout;

  @NonNull
  public final LabelsView label;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView search;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LabelsView specialLabel;

  @NonNull
  public final LinearLayout specialLayout;

  /**
   * A nested binding for the topView child; the views inside that child are reached through it.
   */
  @NonNull
  public final ViewTitleBinding topView;

  /**
   * Private, so every instance comes from bind with all views already confirmed present. The
   * argument order must match the call at the end of bind.
   */
  private ActivityComicSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerAdView, @NonNull LinearLayout bgImg, @NonNull LinearLayout hotLayout,
      @NonNull LabelsView label, @NonNull RecyclerView recyclerView, @NonNull TextView search,
      @NonNull EditText searchEt, @NonNull LabelsView specialLabel,
      @NonNull LinearLayout specialLayout, @NonNull ViewTitleBinding topView) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.bgImg = bgImg;
    this.hotLayout = hotLayout;
    this.label = label;
    this.recyclerView = recyclerView;
    this.search = search;
    this.searchEt = searchEt;
    this.specialLabel = specialLabel;
    this.specialLayout = specialLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params; attaching is done separately, so
    // bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_comic_search, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComicSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the first missing view in the order
    // written, starting with bannerAdView.
    missingId: {
      id = R.id.bannerAdView;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.bg_img;
      LinearLayout bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.hotLayout;
      LinearLayout hotLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.label;
      // LabelsView comes from an external library; it is only located here, not configured.
      LabelsView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.specialLabel;
      LabelsView specialLabel = ViewBindings.findChildViewById(rootView, id);
      if (specialLabel == null) {
        break missingId;
      }

      id = R.id.specialLayout;
      LinearLayout specialLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      // Fetched as a plain View because only the ViewTitleBinding built from it is stored.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // The nested bind runs only once topView is known to exist. Anything it does on a bad
      // topView happens before the outer binding is created.
      ViewTitleBinding binding_topView = ViewTitleBinding.bind(topView);

      // The cast throws ClassCastException if the layout's top-level element is not a
      // LinearLayout; the lookups above only searched its descendants.
      return new ActivityComicSearchBinding((LinearLayout) rootView, bannerAdView, bgImg,
          hotLayout, label, recyclerView, search, searchEt, specialLabel, specialLayout,
          binding_topView);
    }
    // Converts the failing numeric id into its resource name for the exception message, so a
    // missing view fails loudly instead of yielding a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
