/*
 * Binds the item_section_edit layout, in which a MaterialCardView root, the ImageButton btnDelete
 * and three TextViews become final fields. Callers either inflate through one of the two inflate
 * methods or pass an existing root to bind. Both routes share bind's single lookup pass, which
 * yields a fully populated binding or a NullPointerException naming the absent child.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemSectionEditBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvSectionNotes;

  private ItemSectionEditBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnDelete, @NonNull TextView tvIndex, @NonNull TextView tvSectionName,
      @NonNull TextView tvSectionNotes) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvIndex = tvIndex;
    this.tvSectionName = tvSectionName;
    this.tvSectionNotes = tvSectionNotes;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section_edit, parent, false);
    // The inflater is told not to attach so that the returned view is always the card root; a null
    // parent combined with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionEditBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.btnDelete;
      // btnDelete is looked up first, so its absence is reported ahead of any missing TextView.
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvSectionName;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.tvSectionNotes;
      TextView tvSectionNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionNotes == null) {
        break missingId;
      }

      return new ItemSectionEditBinding((MaterialCardView) rootView, btnDelete, tvIndex,
          tvSectionName, tvSectionNotes);
    }
    // getResourceName turns the integer id back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
