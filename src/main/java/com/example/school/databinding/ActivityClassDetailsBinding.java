/*
 * Inflates the activity_class_details layout, or wraps a tree already built from it, and exposes
 * its LinearLayout root and seven child views, including a RecyclerView and a MaterialButton, as
 * final fields. inflate always hands the root to bind. bind finds each child by id in field order
 * and throws a NullPointerException naming the first id it cannot find. Only bind calls the
 * private constructor, so no instance ever has a null field.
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

public final class ActivityClassDetailsBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root it is given; getRoot returns it without any
   * lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addSectionBtn;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView classDetailsText;

  @NonNull
  public final TextView classSubMetaText;

  @NonNull
  public final ImageButton deleteClassBtn;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final RecyclerView sectionsRecycler;

  private ActivityClassDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addSectionBtn, @NonNull ImageButton backBtn,
      @NonNull TextView classDetailsText, @NonNull TextView classSubMetaText,
      @NonNull ImageButton deleteClassBtn, @NonNull TextView screenTitle,
      @NonNull RecyclerView sectionsRecycler) {
    this.rootView = rootView;
    this.addSectionBtn = addSectionBtn;
    this.backBtn = backBtn;
    this.classDetailsText = classDetailsText;
    this.classSubMetaText = classSubMetaText;
    this.deleteClassBtn = deleteClassBtn;
    this.screenTitle = screenTitle;
    this.sectionsRecycler = sectionsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout parameters are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root instead of the parent. Any
    // attaching happens next and needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_class_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.addSectionBtn;
      // The found view is cast to the declared type. A view under this id that is of another class
      // therefore throws ClassCastException rather than taking the missing-view path.
      MaterialButton addSectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (addSectionBtn == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.classDetailsText;
      TextView classDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (classDetailsText == null) {
        break missingId;
      }

      id = R.id.classSubMetaText;
      TextView classSubMetaText = ViewBindings.findChildViewById(rootView, id);
      if (classSubMetaText == null) {
        break missingId;
      }

      id = R.id.deleteClassBtn;
      ImageButton deleteClassBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteClassBtn == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.sectionsRecycler;
      RecyclerView sectionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sectionsRecycler == null) {
        break missingId;
      }

      // Fails with ClassCastException if the outermost view is not a LinearLayout.
      return new ActivityClassDetailsBinding((LinearLayout) rootView, addSectionBtn, backBtn,
          classDetailsText, classSubMetaText, deleteClassBtn, screenTitle, sectionsRecycler);
    }
    // id still holds the id that was missing. For example, if deleteClassBtn is absent, the
    // message ends in com.example.school:id/deleteClassBtn and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
