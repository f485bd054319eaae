/*
 * Binds the itemstudent layout, a MaterialCardView root with three Chips, a ChipGroup and four
 * MaterialTextViews, to final fields. bind first casts the root into cardRoot, then resolves the
 * eight children one by one; the first one that cannot be found stops the pass with a
 * NullPointerException naming its id. The inflate overloads only produce the root view and feed it
 * to that same bind, so every instance, however it was obtained, has all fields set.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

public final class ItemstudentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Aliases rootView; bind stores the same cast root in both fields.
   */
  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final Chip checkAbsent;

  @NonNull
  public final Chip checkExcused;

  @NonNull
  public final Chip checkPresent;

  /**
   * Looked up separately from the three Chips; the binding does not check how they are arranged
   * relative to it.
   */
  @NonNull
  public final ChipGroup chipGroupAttendanceStatus;

  @NonNull
  public final MaterialTextView tvGenderAge;

  @NonNull
  public final MaterialTextView tvGradeClass;

  @NonNull
  public final MaterialTextView tvIndex;

  @NonNull
  public final MaterialTextView tvStudentName;

  private ItemstudentBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardRoot, @NonNull Chip checkAbsent, @NonNull Chip checkExcused,
      @NonNull Chip checkPresent, @NonNull ChipGroup chipGroupAttendanceStatus,
      @NonNull MaterialTextView tvGenderAge, @NonNull MaterialTextView tvGradeClass,
      @NonNull MaterialTextView tvIndex, @NonNull MaterialTextView tvStudentName) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.checkAbsent = checkAbsent;
    this.checkExcused = checkExcused;
    this.checkPresent = checkPresent;
    this.chipGroupAttendanceStatus = chipGroupAttendanceStatus;
    this.tvGenderAge = tvGenderAge;
    this.tvGradeClass = tvGradeClass;
    this.tvIndex = tvIndex;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemstudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemstudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the card rather than parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.itemstudent, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemstudentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      // Cast before every lookup: a root of another type fails with ClassCastException before any
      // missing child is reported, and cardRoot cannot be null because rootView is not.
      MaterialCardView cardRoot = (MaterialCardView) rootView;

      id = R.id.checkAbsent;
      Chip checkAbsent = ViewBindings.findChildViewById(rootView, id);
      if (checkAbsent == null) {
        break missingId;
      }

      id = R.id.checkExcused;
      Chip checkExcused = ViewBindings.findChildViewById(rootView, id);
      if (checkExcused == null) {
        break missingId;
      }

      id = R.id.checkPresent;
      Chip checkPresent = ViewBindings.findChildViewById(rootView, id);
      if (checkPresent == null) {
        break missingId;
      }

      id = R.id.chipGroupAttendanceStatus;
      // Looked up after the three Chips, so a missing Chip is named even if the group is missing
      // too.
      ChipGroup chipGroupAttendanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupAttendanceStatus == null) {
        break missingId;
      }

      id = R.id.tvGenderAge;
      MaterialTextView tvGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderAge == null) {
        break missingId;
      }

      id = R.id.tvGradeClass;
      MaterialTextView tvGradeClass = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeClass == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      MaterialTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      MaterialTextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // All eight lookups have returned non-null views; rootView is cast again, so the same card
      // fills both rootView and cardRoot.
      return new ItemstudentBinding((MaterialCardView) rootView, cardRoot, checkAbsent, checkExcused,
          checkPresent, chipGroupAttendanceStatus, tvGenderAge, tvGradeClass, tvIndex,
          tvStudentName);
    }
    // For example, with checkAbsent, checkExcused and checkPresent found but
    // chipGroupAttendanceStatus absent, id equals R.id.chipGroupAttendanceStatus, and the four
    // MaterialTextViews are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
