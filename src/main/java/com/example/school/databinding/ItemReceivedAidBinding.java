/*
 * Binds the item_received_aid layout, a CardView root with three TextViews, to typed final fields.
 * The inflate overloads inflate the layout, optionally add it to a parent, and hand the root to
 * bind. bind resolves every child or throws before any instance exists.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;

public final class ItemReceivedAidBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAidDate;

  @NonNull
  public final TextView tvAidStatus;

  @NonNull
  public final TextView tvAidType;

  private ItemReceivedAidBinding(@NonNull CardView rootView, @NonNull TextView tvAidDate,
      @NonNull TextView tvAidStatus, @NonNull TextView tvAidType) {
    this.rootView = rootView;
    this.tvAidDate = tvAidDate;
    this.tvAidStatus = tvAidStatus;
    this.tvAidType = tvAidType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceivedAidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivedAidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout's own root, which is the view
    // bind needs; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_received_aid, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivedAidBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.tvAidDate;
      TextView tvAidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAidDate == null) {
        break missingId;
      }

      id = R.id.tvAidStatus;
      TextView tvAidStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAidStatus == null) {
        break missingId;
      }

      id = R.id.tvAidType;
      TextView tvAidType = ViewBindings.findChildViewById(rootView, id);
      if (tvAidType == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the root must be a CardView, or the cast
      // throws ClassCastException.
      return new ItemReceivedAidBinding((CardView) rootView, tvAidDate, tvAidStatus, tvAidType);
    }
    // When several children are absent, only the first in lookup order is named: tvAidDate, then
    // tvAidStatus, then tvAidType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
