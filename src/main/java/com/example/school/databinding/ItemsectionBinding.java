/*
 * Binds the itemsection layout, a MaterialCardView with two ImageViews and three TextViews, into
 * final fields. bind looks up btnDelete and btnEdit, then takes card as the root itself, then
 * looks up the three TextViews. Any absent child ends the pass with a NullPointerException
 * carrying its resource name, so no partly filled binding is returned.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemsectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnEdit;

  /**
   * Same object as rootView; it is the cast root, not a looked-up child.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSectionName;

  private ItemsectionBinding(@NonNull MaterialCardView rootView, @NonNull ImageView btnDelete,
      @NonNull ImageView btnEdit, @NonNull MaterialCardView card, @NonNull TextView tvNotes,
      @NonNull TextView tvNumber, @NonNull TextView tvSectionName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.card = card;
    this.tvNotes = tvNotes;
    this.tvNumber = tvNumber;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters here; attaching is left to the next step, so root
    // remains the inflated card.
    View root = inflater.inflate(R.layout.itemsection, parent, false);
    // A null parent with attachToParent true throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // This cast comes after the two ImageView lookups, so a missing btnDelete or btnEdit is
      // reported before a wrong root type would throw ClassCastException.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSectionName;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      return new ItemsectionBinding((MaterialCardView) rootView, btnDelete, btnEdit, card, tvNotes,
          tvNumber, tvSectionName);
    }
    // getResourceName maps the saved id to its full name; if tvNotes was the absent child, that is
    // the package followed by :id/tvNotes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
