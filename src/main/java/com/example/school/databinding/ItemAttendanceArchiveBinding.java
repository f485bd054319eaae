/*
 * Wraps one inflated item_attendance_archive layout, a MaterialCardView root holding six
 * TextViews, so callers read each child through a final field instead of searching by id. Both
 * inflate overloads end in bind, which looks up every child once, in a fixed order, and either
 * returns a complete binding or throws. A returned instance never holds a null field.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemAttendanceArchiveBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns the same card that bind
   * received.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvAbsentDays;

  @NonNull
  public final TextView tvAbsentPercent;

  @NonNull
  public final TextView tvDaysRow;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalDays;

  private ItemAttendanceArchiveBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvAbsentDays, @NonNull TextView tvAbsentPercent,
      @NonNull TextView tvDaysRow, @NonNull TextView tvIndex, @NonNull TextView tvName,
      @NonNull TextView tvTotalDays) {
    this.rootView = rootView;
    this.tvAbsentDays = tvAbsentDays;
    this.tvAbsentPercent = tvAbsentPercent;
    this.tvDaysRow = tvDaysRow;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvTotalDays = tvTotalDays;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout parameters, so the call returns
    // the layout's own root rather than parent; attaching happens separately below, and bind
    // always receives the card itself.
    View root = inflater.inflate(R.layout.item_attendance_archive, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceArchiveBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.tvAbsentDays;
      TextView tvAbsentDays = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsentDays == null) {
        break missingId;
      }

      id = R.id.tvAbsentPercent;
      TextView tvAbsentPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsentPercent == null) {
        break missingId;
      }

      id = R.id.tvDaysRow;
      TextView tvDaysRow = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysRow == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTotalDays;
      TextView tvTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDays == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a MaterialCardView; any other root type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new ItemAttendanceArchiveBinding((MaterialCardView) rootView, tvAbsentDays,
          tvAbsentPercent, tvDaysRow, tvIndex, tvName, tvTotalDays);
    }
    // For example, if only tvDaysRow is absent, id was last set to R.id.tvDaysRow, and the message
    // carries that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
