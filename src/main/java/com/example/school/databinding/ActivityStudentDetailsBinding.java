/*
 * Binds the student details layout to typed references for its LinearLayout root and seven child
 * views with IDs: a history list, a back button, edit and delete buttons, and three text views.
 * inflate builds the view tree from R.layout.activity_student_details and, if asked, adds it to a
 * parent. bind looks up each child by ID and fails on the first one absent. The private
 * constructor then keeps them in final public fields for callers.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityStudentDetailsBinding implements ViewBinding {
  /**
   * Top-level view, reached through getRoot; its type matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView aidHistoryRecycler;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final MaterialButton deleteStudentBtn;

  @NonNull
  public final MaterialButton editStudentBtn;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final TextView studentDetailsText;

  @NonNull
  public final TextView studentInfoTitle;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private ActivityStudentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView aidHistoryRecycler, @NonNull ImageButton backBtn,
      @NonNull MaterialButton deleteStudentBtn, @NonNull MaterialButton editStudentBtn,
      @NonNull TextView screenTitle, @NonNull TextView studentDetailsText,
      @NonNull TextView studentInfoTitle) {
    this.rootView = rootView;
    this.aidHistoryRecycler = aidHistoryRecycler;
    this.backBtn = backBtn;
    this.deleteStudentBtn = deleteStudentBtn;
    this.editStudentBtn = editStudentBtn;
    this.screenTitle = screenTitle;
    this.studentDetailsText = studentDetailsText;
    this.studentInfoTitle = studentInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the view itself; attachToParent is handled by addView below
    // and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_student_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id before its search, so breaking out leaves the first missing ID in
    // alphabetical order for the error message; the return below runs only when all seven views
    // exist.
    missingId: {
      id = R.id.aidHistoryRecycler;
      RecyclerView aidHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (aidHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.deleteStudentBtn;
      MaterialButton deleteStudentBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteStudentBtn == null) {
        break missingId;
      }

      id = R.id.editStudentBtn;
      MaterialButton editStudentBtn = ViewBindings.findChildViewById(rootView, id);
      if (editStudentBtn == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.studentDetailsText;
      TextView studentDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (studentDetailsText == null) {
        break missingId;
      }

      id = R.id.studentInfoTitle;
      TextView studentInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (studentInfoTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      return new ActivityStudentDetailsBinding((LinearLayout) rootView, aidHistoryRecycler, backBtn,
          deleteStudentBtn, editStudentBtn, screenTitle, studentDetailsText, studentInfoTitle);
    }
    // For a missing editStudentBtn this yields a name of the form package:id/editStudentBtn, which
    // is added to the message of the NullPointerException thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
