/*
 * Exposes the dialog_school_info layout as a LinearLayout root plus three text inputs held in
 * final public fields. inflate creates the views and passes them to bind, which resolves the
 * inputs in field order and builds the binding only if all three exist.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogSchoolInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etPrincipalName;

  @NonNull
  public final TextInputEditText etSchoolName;

  @NonNull
  public final TextInputEditText etSchoolPhone;

  private DialogSchoolInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etPrincipalName, @NonNull TextInputEditText etSchoolName,
      @NonNull TextInputEditText etSchoolPhone) {
    this.rootView = rootView;
    this.etPrincipalName = etPrincipalName;
    this.etSchoolName = etSchoolName;
    this.etSchoolPhone = etSchoolPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSchoolInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized from parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSchoolInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only on request, and a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_school_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSchoolInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.etPrincipalName;
      TextInputEditText etPrincipalName = ViewBindings.findChildViewById(rootView, id);
      if (etPrincipalName == null) {
        break missingId;
      }

      id = R.id.etSchoolName;
      TextInputEditText etSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (etSchoolName == null) {
        break missingId;
      }

      id = R.id.etSchoolPhone;
      TextInputEditText etSchoolPhone = ViewBindings.findChildViewById(rootView, id);
      if (etSchoolPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new DialogSchoolInfoBinding((LinearLayout) rootView, etPrincipalName, etSchoolName,
          etSchoolPhone);
    }
    // Example: with etSchoolPhone absent, the first two lookups pass and id still holds
    // R.id.etSchoolPhone when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
