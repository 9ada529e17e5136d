/*
 * Binds the fragment_novel layout, rooted in a RelativeLayout, to typed references for twenty-one
 * descendant views. These include two RecyclerViews, a NestedScrollView, a SmartRefreshLayout, a
 * ClassicsHeader and two FrameLayouts. inflate turns the layout resource into a view tree and
 * hands its root to bind. bind walks the ids in a fixed order and stops at the first one with no
 * view; otherwise it passes all found views to the private constructor. Every field is public and
 * final, so callers use the views directly and the set never changes after bind.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNovelBinding implements ViewBinding {
  /**
   * The private root is reached only through getRoot, typed as RelativeLayout to match the cast
   * done in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final RelativeLayout books;

  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final RelativeLayout classification;

  @NonNull
  public final RelativeLayout collect;

  @NonNull
  public final TextView details;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout next;

  /**
   * recommendRecyclerView and recyclerView are two separate lists with separate ids; bind fails
   * unless both are present.
   */
  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final RelativeLayout searchRl;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final LinearLayout topBook;

  @NonNull
  public final RelativeLayout vipBt;

  /**
   * Only bind calls this, after all twenty-one lookups succeed, so none of these arguments is
   * null.
   */
  private FragmentNovelBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerAdView, @NonNull RelativeLayout books,
      @NonNull ClassicsHeader classicsHeader, @NonNull RelativeLayout classification,
      @NonNull RelativeLayout collect, @NonNull TextView details, @NonNull ImageView iconSearch,
      @NonNull ImageView img, @NonNull TextView label, @NonNull FrameLayout nativeAdView,
      @NonNull NestedScrollView nestedScroll, @NonNull LinearLayout next,
      @NonNull RecyclerView recommendRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView searchEt,
      @NonNull RelativeLayout searchRl, @NonNull TextView title, @NonNull LinearLayout top,
      @NonNull LinearLayout topBook, @NonNull RelativeLayout vipBt) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.books = books;
    this.classicsHeader = classicsHeader;
    this.classification = classification;
    this.collect = collect;
    this.details = details;
    this.iconSearch = iconSearch;
    this.img = img;
    this.label = label;
    this.nativeAdView = nativeAdView;
    this.nestedScroll = nestedScroll;
    this.next = next;
    this.recommendRecyclerView = recommendRecyclerView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchEt = searchEt;
    this.searchRl = searchRl;
    this.title = title;
    this.top = top;
    this.topBook = topBook;
    this.vipBt = vipBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached and without layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than the parent;
    // attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_novel, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true; with null this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block acts as an early exit: any failed lookup breaks past the return with id
    // still set to the failing view. For example, a layout lacking icon_search leaves id as
    // R.id.icon_search after bannerAdView through details have been found.
    missingId: {
      id = R.id.bannerAdView;
      // The lookup covers rootView's descendants and yields null when no view carries this id.
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.books;
      RelativeLayout books = ViewBindings.findChildViewById(rootView, id);
      if (books == null) {
        break missingId;
      }

      id = R.id.classicsHeader;
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.classification;
      RelativeLayout classification = ViewBindings.findChildViewById(rootView, id);
      if (classification == null) {
        break missingId;
      }

      id = R.id.collect;
      RelativeLayout collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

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

      id = R.id.nativeAdView;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // recommendRecyclerView is checked before recyclerView, so if both are missing, the error
      // names recommendRecyclerView.
      id = R.id.recommendRecyclerView;
      RecyclerView recommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerView == null) {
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

      // title is typed TextView here; a view of another class under this id fails with a
      // ClassCastException on assignment rather than taking the missing-view path.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topBook;
      LinearLayout topBook = ViewBindings.findChildViewById(rootView, id);
      if (topBook == null) {
        break missingId;
      }

      id = R.id.vip_bt;
      RelativeLayout vipBt = ViewBindings.findChildViewById(rootView, id);
      if (vipBt == null) {
        break missingId;
      }

      // The root cast happens only after all child lookups pass; a root that is not a
      // RelativeLayout then fails with a ClassCastException.
      return new FragmentNovelBinding((RelativeLayout) rootView, bannerAdView, books, classicsHeader,
          classification, collect, details, iconSearch, img, label, nativeAdView, nestedScroll,
          next, recommendRecyclerView, recyclerView, refreshLayout, searchEt, searchRl, title, top,
          topBook, vipBt);
    }
    // Converts the stored id to its resource name, such as package:id/vip_bt when vip_bt was the
    // first missing view, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
