/*
 * Binds the item_student_attendance_row layout, whose root is a LinearLayout, and exposes a nested
 * LinearLayout, layoutDayCells, and three TextViews as final fields. inflate builds the view tree
 * and defers to bind. bind checks each child in a set order and builds the binding only when all
 * four are found.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;

public final class ItemStudentAttendanceRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container inside the row, separate from rootView; the binding only holds the reference and
   * adds no children to it.
   */
  @NonNull
  public final LinearLayout layoutDayCells;

  @NonNull
  public final TextView tvAbsencePercent;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  private ItemStudentAttendanceRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDayCells, @NonNull TextView tvAbsencePercent,
      @NonNull TextView tvIndex, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layoutDayCells = layoutDayCells;
    this.tvAbsencePercent = tvAbsencePercent;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentAttendanceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentAttendanceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout parameters but never attaches, so root is the row's
    // own LinearLayout.
    View root = inflater.inflate(R.layout.item_student_attendance_row, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentAttendanceRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.layoutDayCells;
      LinearLayout layoutDayCells = ViewBindings.findChildViewById(rootView, id);
      if (layoutDayCells == null) {
        break missingId;
      }

      id = R.id.tvAbsencePercent;
      TextView tvAbsencePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsencePercent == null) {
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

      // Only reached with all four children non-null; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemStudentAttendanceRowBinding((LinearLayout) rootView, layoutDayCells,
          tvAbsencePercent, tvIndex, tvName);
    }
    // For example, with layoutDayCells and tvAbsencePercent present but tvIndex absent, id equals
    // R.id.tvIndex here, and the thrown message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
