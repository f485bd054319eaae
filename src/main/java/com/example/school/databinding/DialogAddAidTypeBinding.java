/*
 * Gives typed access to the dialog_add_aid_type layout: its LinearLayout root, one checkbox, two
 * text inputs and a text input layout. Both inflate overloads build the view tree and pass it to
 * bind. bind is also the entry point for a view inflated elsewhere. It resolves the four children
 * and either returns a filled binding or throws naming the first child it could not find. Every
 * field is final and assigned only in the private constructor.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogAddAidTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkHasFee;

  @NonNull
  public final TextInputEditText etAidName;

  @NonNull
  public final TextInputEditText etFeeValue;

  @NonNull
  public final TextInputLayout layoutFeeValue;

  private DialogAddAidTypeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkHasFee,
      @NonNull TextInputEditText etAidName, @NonNull TextInputEditText etFeeValue,
      @NonNull TextInputLayout layoutFeeValue) {
    this.rootView = rootView;
    this.chkHasFee = chkHasFee;
    this.etAidName = etAidName;
    this.etFeeValue = etFeeValue;
    this.layoutFeeValue = layoutFeeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddAidTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddAidTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only lends layout params, and
    // attaching happens through addView below, which throws NullPointerException if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_add_aid_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddAidTypeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Leaving this labeled block by break skips the return, so control reaches the error path with
    // id set to the lookup that failed.
    missingId: {
      id = R.id.chkHasFee;
      CheckBox chkHasFee = ViewBindings.findChildViewById(rootView, id);
      if (chkHasFee == null) {
        break missingId;
      }

      id = R.id.etAidName;
      TextInputEditText etAidName = ViewBindings.findChildViewById(rootView, id);
      if (etAidName == null) {
        break missingId;
      }

      id = R.id.etFeeValue;
      TextInputEditText etFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (etFeeValue == null) {
        break missingId;
      }

      id = R.id.layoutFeeValue;
      TextInputLayout layoutFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeeValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogAddAidTypeBinding((LinearLayout) rootView, chkHasFee, etAidName, etFeeValue,
          layoutFeeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
