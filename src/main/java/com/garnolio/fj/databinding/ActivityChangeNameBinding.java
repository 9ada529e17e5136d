/*
 * Binds activity_change_name to typed fields: the boy and girl RadioButtons, the gender
 * RadioGroup, the name EditText, the save Button, and the included title bar as a
 * ViewTitleBinding. inflate inflates detached, optionally adds the root to parent, and passes it
 * to bind. bind looks up the six ids in field order and throws NullPointerException with the
 * resource name of the first that is missing. Only when all six are found does it build the
 * binding.
 */
package com.garnolio.fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnolio.fj.R;

/**
 * Binding for R.layout.activity_change_name: the nickname and the gender choice.
 */
public final class ActivityChangeNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton boy;

  @NonNull
  public final RadioGroup gender;

  @NonNull
  public final RadioButton girl;

  @NonNull
  public final EditText name;

  @NonNull
  public final Button save;

  @NonNull
  public final ViewTitleBinding topView;

  private ActivityChangeNameBinding(@NonNull LinearLayout rootView, @NonNull RadioButton boy,
      @NonNull RadioGroup gender, @NonNull RadioButton girl, @NonNull EditText name,
      @NonNull Button save, @NonNull ViewTitleBinding topView) {
    this.rootView = rootView;
    this.boy = boy;
    this.gender = gender;
    this.girl = girl;
    this.name = name;
    this.save = save;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; with attachToParent true it must be non-null, since addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.activity_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNameBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, on break, it names the view that failed: if
    // name is absent, boy, gender and girl were found and the message names R.id.name.
    missingId: {
      id = R.id.boy;
      RadioButton boy = ViewBindings.findChildViewById(rootView, id);
      if (boy == null) {
        break missingId;
      }

      id = R.id.gender;
      RadioGroup gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.girl;
      RadioButton girl = ViewBindings.findChildViewById(rootView, id);
      if (girl == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      ViewTitleBinding binding_topView = ViewTitleBinding.bind(topView);

      return new ActivityChangeNameBinding((LinearLayout) rootView, boy, gender, girl, name, save,
          binding_topView);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
