/*
 * Binds the dialog_edit_section layout, whose LinearLayout root holds two text inputs and a
 * TextView, to final typed fields. inflate creates the views and delegates to bind. bind checks
 * the three children in field order and returns a binding only when all are present, throwing
 * otherwise.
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
import com.google.android.material.textfield.TextInputEditText;

public final class DialogEditSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etSectionName;

  @NonNull
  public final TextInputEditText etSectionNotes;

  @NonNull
  public final TextView tvSectionPreview;

  private DialogEditSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etSectionName, @NonNull TextInputEditText etSectionNotes,
      @NonNull TextView tvSectionPreview) {
    this.rootView = rootView;
    this.etSectionName = etSectionName;
    this.etSectionNotes = etSectionNotes;
    this.tvSectionPreview = tvSectionPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false sizes the root from the parent's layout params
    // without adding it. The manual addView then attaches it, so a null parent must not be
    // combined with attachToParent true.
    View root = inflater.inflate(R.layout.dialog_edit_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSectionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.etSectionName;
      // findChildViewById searches below rootView, not rootView itself, and returns null rather
      // than throwing when nothing matches.
      TextInputEditText etSectionName = ViewBindings.findChildViewById(rootView, id);
      if (etSectionName == null) {
        break missingId;
      }

      id = R.id.etSectionNotes;
      TextInputEditText etSectionNotes = ViewBindings.findChildViewById(rootView, id);
      if (etSectionNotes == null) {
        break missingId;
      }

      id = R.id.tvSectionPreview;
      TextView tvSectionPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionPreview == null) {
        break missingId;
      }

      return new DialogEditSectionBinding((LinearLayout) rootView, etSectionName, etSectionNotes,
          tvSectionPreview);
    }
    // Example: a layout without tvSectionPreview passes the first two lookups and breaks on the
    // third, so the message carries the full resource name of tvSectionPreview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
