/*
 * Binds the unbind-phone screen. inflate builds a LinearLayout tree, then bind finds the phone
 * TextView, the included title bar and the unbind_phone button in that order. It returns them as
 * non-null fields or throws with the name of the first missing id. The title include is wrapped in
 * a ViewTitleBinding, so its inner views come through topView.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;

/**
 * Binding for R.layout.activity_unbind_phone.
 */
public final class ActivityUnbindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ViewTitleBinding topView;

  /**
   * A Button under R.id.unbind_phone, whereas the settings screen's unbindPhone field is a
   * TextView under R.id.unbindPhone. The two are separate ids.
   */
  @NonNull
  public final Button unbindPhone;

  private ActivityUnbindPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView phone,
      @NonNull ViewTitleBinding topView, @NonNull Button unbindPhone) {
    this.rootView = rootView;
    this.phone = phone;
    this.topView = topView;
    this.unbindPhone = unbindPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. attachToParent is honoured by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_unbind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // If phone is present but this include is not, bind throws before the unbind_phone button is
      // looked up.
      ViewTitleBinding binding_topView = ViewTitleBinding.bind(topView);

      id = R.id.unbind_phone;
      Button unbindPhone = ViewBindings.findChildViewById(rootView, id);
      if (unbindPhone == null) {
        break missingId;
      }

      return new ActivityUnbindPhoneBinding((LinearLayout) rootView, phone, binding_topView,
          unbindPhone);
    }
    // id holds R.id.phone, R.id.topView or R.id.unbind_phone, whichever lookup returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
