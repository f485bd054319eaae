/*
 * Binds the school layout's twelve views to typed fields under a FrameLayout root. Among them is
 * rootSchool, a ConstraintLayout found below the FrameLayout, so rootSchool and getRoot return
 * different views. inflate creates the tree detached, adds it to a parent when asked, and passes
 * it to bind. bind looks up each id in turn and builds the instance only when all twelve are
 * present; otherwise it throws with the first missing id's resource name.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentSchoolBinding implements ViewBinding {
  /**
   * The FrameLayout that getRoot returns. bind casts the incoming view to this class only after
   * every lookup succeeds.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view fields, from two ImageViews through four TextViews, are final, set once in the
   * constructor, and non-null because bind rejects any missing one.
   */
  @NonNull
  public final ImageView btnAddSection;

  @NonNull
  public final ImageView btnAddStudent;

  @NonNull
  public final MaterialCardView cardClasses;

  @NonNull
  public final MaterialCardView cardStudents;

  @NonNull
  public final LinearLayout cardsRow;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not the binding's root despite the name: a ConstraintLayout found beneath the FrameLayout that
   * getRoot returns, and of a different class.
   */
  @NonNull
  public final ConstraintLayout rootSchool;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvTodayDate;

  @NonNull
  public final TextView tvTotalClasses;

  @NonNull
  public final TextView tvTotalStudents;

  /**
   * Private, so bind alone supplies the arguments. It copies references into fields without
   * checking them.
   */
  private FragmentSchoolBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnAddSection,
      @NonNull ImageView btnAddStudent, @NonNull MaterialCardView cardClasses,
      @NonNull MaterialCardView cardStudents, @NonNull LinearLayout cardsRow,
      @NonNull LinearLayout headerRow, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootSchool, @NonNull TextView tvSchoolName,
      @NonNull TextView tvTodayDate, @NonNull TextView tvTotalClasses,
      @NonNull TextView tvTotalStudents) {
    this.rootView = rootView;
    this.btnAddSection = btnAddSection;
    this.btnAddStudent = btnAddStudent;
    this.cardClasses = cardClasses;
    this.cardStudents = cardStudents;
    this.cardsRow = cardsRow;
    this.headerRow = headerRow;
    this.recyclerView = recyclerView;
    this.rootSchool = rootSchool;
    this.tvSchoolName = tvSchoolName;
    this.tvTodayDate = tvTodayDate;
    this.tvTotalClasses = tvTotalClasses;
    this.tvTotalStudents = tvTotalStudents;
  }

  /**
   * Returns FrameLayout rather than ViewBinding's View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater returns the parent when it
    // attaches. Inflating detached keeps root as the layout's top view for bind and the cast.
    View root = inflater.inflate(R.layout.fragment_school, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block.
    int id;
    // break missingId jumps past the block with id still set to the lookup that failed.
    missingId: {
      id = R.id.btnAddSection;
      ImageView btnAddSection = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSection == null) {
        break missingId;
      }

      id = R.id.btnAddStudent;
      ImageView btnAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStudent == null) {
        break missingId;
      }

      id = R.id.cardClasses;
      MaterialCardView cardClasses = ViewBindings.findChildViewById(rootView, id);
      if (cardClasses == null) {
        break missingId;
      }

      id = R.id.cardStudents;
      MaterialCardView cardStudents = ViewBindings.findChildViewById(rootView, id);
      if (cardStudents == null) {
        break missingId;
      }

      id = R.id.cardsRow;
      LinearLayout cardsRow = ViewBindings.findChildViewById(rootView, id);
      if (cardsRow == null) {
        break missingId;
      }

      id = R.id.headerRow;
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById searches the children of rootView, not rootView itself, so this id must
      // sit on a descendant of the FrameLayout.
      id = R.id.rootSchool;
      ConstraintLayout rootSchool = ViewBindings.findChildViewById(rootView, id);
      if (rootSchool == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvTodayDate;
      TextView tvTodayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDate == null) {
        break missingId;
      }

      id = R.id.tvTotalClasses;
      TextView tvTotalClasses = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalClasses == null) {
        break missingId;
      }

      id = R.id.tvTotalStudents;
      TextView tvTotalStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStudents == null) {
        break missingId;
      }

      // Every lookup succeeded; casting rootView to FrameLayout is the last check and throws
      // ClassCastException for another root class.
      return new FragmentSchoolBinding((FrameLayout) rootView, btnAddSection, btnAddStudent,
          cardClasses, cardStudents, cardsRow, headerRow, recyclerView, rootSchool, tvSchoolName,
          tvTodayDate, tvTotalClasses, tvTotalStudents);
    }
    // Example: if recyclerView is missing, the first six lookups pass, id holds R.id.recyclerView,
    // and the exception reports that name; rootSchool and the text views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
