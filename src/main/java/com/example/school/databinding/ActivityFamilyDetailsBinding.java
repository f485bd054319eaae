/*
 * Inflates the activity_family_details layout, or wraps a tree already built from it, and holds
 * its LinearLayout root and nine child views, two of them RecyclerViews, as final fields. Every
 * path ends in bind, which resolves the children one at a time by id. bind then either builds the
 * instance through the private constructor or throws a NullPointerException naming the first id
 * that found nothing. No state is kept beyond the view references.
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

public final class ActivityFamilyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field and the resource id share this capitalised spelling, while bind holds the same view
   * in the lower-case local studentsRecycler.
   */
  @NonNull
  public final RecyclerView StudentsRecycler;

  @NonNull
  public final MaterialButton addStudentBtn;

  @NonNull
  public final RecyclerView aidHistoryRecycler;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final MaterialButton deleteFamilyBtn;

  @NonNull
  public final MaterialButton editFamilyBtn;

  @NonNull
  public final TextView familyDetailsText;

  @NonNull
  public final TextView familyInfoTitle;

  @NonNull
  public final TextView screenTitle;

  /**
   * Reached only from bind after all nine lookups succeed; it only stores the references it is
   * given.
   */
  private ActivityFamilyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView StudentsRecycler, @NonNull MaterialButton addStudentBtn,
      @NonNull RecyclerView aidHistoryRecycler, @NonNull ImageButton backBtn,
      @NonNull MaterialButton deleteFamilyBtn, @NonNull MaterialButton editFamilyBtn,
      @NonNull TextView familyDetailsText, @NonNull TextView familyInfoTitle,
      @NonNull TextView screenTitle) {
    this.rootView = rootView;
    this.StudentsRecycler = StudentsRecycler;
    this.addStudentBtn = addStudentBtn;
    this.aidHistoryRecycler = aidHistoryRecycler;
    this.backBtn = backBtn;
    this.deleteFamilyBtn = deleteFamilyBtn;
    this.editFamilyBtn = editFamilyBtn;
    this.familyDetailsText = familyDetailsText;
    this.familyInfoTitle = familyInfoTitle;
    this.screenTitle = screenTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the returned view is the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null, and it receives the root through addView
    // below.
    View root = inflater.inflate(R.layout.activity_family_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.StudentsRecycler;
      // The child lookup searches below the given root, not the root itself. Its result is cast to
      // RecyclerView, so a view of another type under this id throws ClassCastException.
      RecyclerView studentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (studentsRecycler == null) {
        break missingId;
      }

      id = R.id.addStudentBtn;
      MaterialButton addStudentBtn = ViewBindings.findChildViewById(rootView, id);
      if (addStudentBtn == null) {
        break missingId;
      }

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

      id = R.id.deleteFamilyBtn;
      MaterialButton deleteFamilyBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteFamilyBtn == null) {
        break missingId;
      }

      id = R.id.editFamilyBtn;
      MaterialButton editFamilyBtn = ViewBindings.findChildViewById(rootView, id);
      if (editFamilyBtn == null) {
        break missingId;
      }

      id = R.id.familyDetailsText;
      TextView familyDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (familyDetailsText == null) {
        break missingId;
      }

      id = R.id.familyInfoTitle;
      TextView familyInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyInfoTitle == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      // Lookup order follows field order, StudentsRecycler first and screenTitle last. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new ActivityFamilyDetailsBinding((LinearLayout) rootView, studentsRecycler,
          addStudentBtn, aidHistoryRecycler, backBtn, deleteFamilyBtn, editFamilyBtn,
          familyDetailsText, familyInfoTitle, screenTitle);
    }
    // Reached only by a break, with id set to the failed lookup. If addStudentBtn and screenTitle
    // were both absent, only addStudentBtn would be named, because the block is left at the first
    // miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
