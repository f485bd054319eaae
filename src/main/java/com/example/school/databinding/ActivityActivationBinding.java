/*
 * Binds the activation screen's layout, whose root is a ScrollView, to typed fields for its eight
 * child views. Callers either inflate the layout through a LayoutInflater or hand an already
 * inflated root to bind. Both routes end in bind, which looks up every required view by id and
 * only then builds the object. Once built, every field refers to a view inside that one root, and
 * getRoot returns the root itself.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityActivationBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout activationStatusRow;

  @NonNull
  public final MaterialButton btnActivate;

  @NonNull
  public final MaterialButton btnCopyDeviceCode;

  @NonNull
  public final MaterialButton btnFreeTrial;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final ProgressBar progressActivation;

  @NonNull
  public final MaterialTextView tvActivationStatus;

  @NonNull
  public final MaterialTextView tvDeviceCode;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityActivationBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout activationStatusRow, @NonNull MaterialButton btnActivate,
      @NonNull MaterialButton btnCopyDeviceCode, @NonNull MaterialButton btnFreeTrial,
      @NonNull TextInputEditText etCode, @NonNull ProgressBar progressActivation,
      @NonNull MaterialTextView tvActivationStatus, @NonNull MaterialTextView tvDeviceCode) {
    this.rootView = rootView;
    this.activationStatusRow = activationStatusRow;
    this.btnActivate = btnActivate;
    this.btnCopyDeviceCode = btnCopyDeviceCode;
    this.btnFreeTrial = btnFreeTrial;
    this.etCode = etCode;
    this.progressActivation = progressActivation;
    this.tvActivationStatus = tvActivationStatus;
    this.tvDeviceCode = tvDeviceCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, using parent only for layout
    // params; attaching is done separately below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first. A missing view breaks out of this block with id still
    // holding that view's id, which skips the constructor. Lookups run in the order listed, so
    // when several views are absent only the first one is reported.
    missingId: {
      id = R.id.activationStatusRow;
      // Searches rootView's children for the id; the layout element must be of the assigned type,
      // or the assignment throws ClassCastException.
      LinearLayout activationStatusRow = ViewBindings.findChildViewById(rootView, id);
      if (activationStatusRow == null) {
        break missingId;
      }

      id = R.id.btnActivate;
      MaterialButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btnCopyDeviceCode;
      MaterialButton btnCopyDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyDeviceCode == null) {
        break missingId;
      }

      id = R.id.btnFreeTrial;
      MaterialButton btnFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeTrial == null) {
        break missingId;
      }

      id = R.id.etCode;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.progressActivation;
      ProgressBar progressActivation = ViewBindings.findChildViewById(rootView, id);
      if (progressActivation == null) {
        break missingId;
      }

      id = R.id.tvActivationStatus;
      MaterialTextView tvActivationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationStatus == null) {
        break missingId;
      }

      id = R.id.tvDeviceCode;
      MaterialTextView tvDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCode == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root throws
      // ClassCastException.
      return new ActivityActivationBinding((ScrollView) rootView, activationStatusRow, btnActivate,
          btnCopyDeviceCode, btnFreeTrial, etCode, progressActivation, tvActivationStatus,
          tvDeviceCode);
    }
    // Turns the failing id into its full resource name, such as package:id/etCode when etCode is
    // absent, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
