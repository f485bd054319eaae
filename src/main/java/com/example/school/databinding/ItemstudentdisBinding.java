/*
 * Binds a list-item layout, whose root is a material card, to typed references for its two buttons
 * and four text views. Callers either use an inflate overload, which delegates to bind, or pass an
 * already inflated view straight to bind. bind looks up each child by id and builds the holder
 * only when all six are present. The card itself is returned by getRoot, for adding to a parent or
 * a list row.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemstudentdisBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final MaterialButton btnReceive;

  @NonNull
  public final MaterialTextView tvIndex;

  @NonNull
  public final MaterialTextView tvStudentClass;

  @NonNull
  public final MaterialTextView tvStudentId;

  @NonNull
  public final MaterialTextView tvStudentName;

  /**
   * Private, so instances come only through bind, which checks that every view exists before
   * calling this.
   */
  private ItemstudentdisBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnPay,
      @NonNull MaterialButton btnReceive, @NonNull MaterialTextView tvIndex,
      @NonNull MaterialTextView tvStudentClass, @NonNull MaterialTextView tvStudentId,
      @NonNull MaterialTextView tvStudentName) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnReceive = btnReceive;
    this.tvIndex = tvIndex;
    this.tvStudentClass = tvStudentClass;
    this.tvStudentId = tvStudentId;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemstudentdisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false creates a detached root that gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemstudentdisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the view is added by hand below so that bind receives
    // the inflated root rather than the parent. With attachToParent true and a null parent, the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.itemstudentdis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemstudentdisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, and id still holds the
    // id that failed. For example, if tvIndex is absent, id equals R.id.tvIndex when control
    // reaches the message below.
    missingId: {
      id = R.id.btnPay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnReceive;
      MaterialButton btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      MaterialTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvStudentClass;
      MaterialTextView tvStudentClass = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentClass == null) {
        break missingId;
      }

      id = R.id.tvStudentId;
      MaterialTextView tvStudentId = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentId == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      MaterialTextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView; any other root type throws
      // ClassCastException.
      return new ItemstudentdisBinding((MaterialCardView) rootView, btnPay, btnReceive, tvIndex,
          tvStudentClass, tvStudentId, tvStudentName);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
