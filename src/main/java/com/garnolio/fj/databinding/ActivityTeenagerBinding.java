/*
 * Binds the teenager-mode password screen under a LinearLayout root. bind resolves the password
 * field, the confirm button, the included title bar and three TextViews, checking them one after
 * another. It wraps topView in a ViewTitleBinding partway through. Callers get either a binding
 * whose view fields are all set or a NullPointerException naming the first missing id. inflate
 * only builds the tree and calls bind.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;

/**
 * Binding for R.layout.activity_teenager: one step of the teenager-mode password.
 */
public final class ActivityTeenagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText, so the typed password is read and edited through this field. No input constraints
   * are applied in this class.
   */
  @NonNull
  public final EditText password;

  @NonNull
  public final Button sure;

  @NonNull
  public final ViewTitleBinding topView;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvModifyPassword;

  @NonNull
  public final TextView tvTitle;

  private ActivityTeenagerBinding(@NonNull LinearLayout rootView, @NonNull EditText password,
      @NonNull Button sure, @NonNull ViewTitleBinding topView, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvModifyPassword, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.password = password;
    this.sure = sure;
    this.topView = topView;
    this.tvForgetPassword = tvForgetPassword;
    this.tvModifyPassword = tvModifyPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_teenager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.sure;
      Button sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // Bound between sure and tv_forget_password, so a broken include is noticed before the three
      // text views are looked up.
      ViewTitleBinding binding_topView = ViewTitleBinding.bind(topView);

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_modify_password;
      TextView tvModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPassword == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor order: password, sure, topView, then the three
      // TextViews. Since three of them share the TextView type, a swap would compile but wire the
      // wrong view.
      return new ActivityTeenagerBinding((LinearLayout) rootView, password, sure, binding_topView,
          tvForgetPassword, tvModifyPassword, tvTitle);
    }
    // For example, with password and sure present but topView missing, id is R.id.topView and the
    // last three ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
