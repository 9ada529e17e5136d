/*
 * Ties the views of activity_bind_phone to typed fields: the bind-phone button, the phone input,
 * and the included title bar, which gets its own ViewTitleBinding. Both inflate methods end in
 * bind. bind looks up each required id under the root and builds the binding only when all are
 * found; otherwise it throws, naming the first missing id. getRoot hands back the LinearLayout
 * root the binding was made from.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;

/**
 * Binding for R.layout.activity_bind_phone.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bindPhone;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ViewTitleBinding topView;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button bindPhone,
      @NonNull EditText etPhone, @NonNull ViewTitleBinding topView) {
    this.rootView = rootView;
    this.bindPhone = bindPhone;
    this.etPhone = etPhone;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params, then adds the root
    // by hand when asked; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each missing view breaks out with id still holding that view's id, so the
    // error below names it; lookup order is bindPhone, et_phone, topView.
    missingId: {
      id = R.id.bindPhone;
      Button bindPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindPhone == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      ViewTitleBinding binding_topView = ViewTitleBinding.bind(topView);

      return new ActivityBindPhoneBinding((LinearLayout) rootView, bindPhone, etPhone,
          binding_topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
