/*
 * Binds the itemclassschool layout, a MaterialCardView root with a ChipGroup and four TextViews,
 * into final fields. card is not searched for: bind casts the root and stores it twice, as
 * rootView and as card. The other five children are resolved in order, and the first one that is
 * absent stops the pass with a NullPointerException naming it.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

public final class ItemclassschoolBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ChipGroup chipGroupSections;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvSectionsLabel;

  @NonNull
  public final TextView tvStudentsCount;

  private ItemclassschoolBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ChipGroup chipGroupSections,
      @NonNull TextView tvClassName, @NonNull TextView tvIndex,
      @NonNull TextView tvSectionsLabel, @NonNull TextView tvStudentsCount) {
    this.rootView = rootView;
    this.card = card;
    this.chipGroupSections = chipGroupSections;
    this.tvClassName = tvClassName;
    this.tvIndex = tvIndex;
    this.tvSectionsLabel = tvSectionsLabel;
    this.tvStudentsCount = tvStudentsCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemclassschoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemclassschoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, and that root
    // is what bind must receive.
    View root = inflater.inflate(R.layout.itemclassschool, parent, false);
    // A true flag assumes that parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemclassschoolBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before a missing child could be reported; card needs no null check because rootView is
      // non-null.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.chipGroupSections;
      ChipGroup chipGroupSections = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupSections == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvSectionsLabel;
      TextView tvSectionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionsLabel == null) {
        break missingId;
      }

      id = R.id.tvStudentsCount;
      TextView tvStudentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentsCount == null) {
        break missingId;
      }

      // rootView is cast a second time here, so both arguments end up as one and the same card.
      return new ItemclassschoolBinding((MaterialCardView) rootView, card, chipGroupSections,
          tvClassName, tvIndex, tvSectionsLabel, tvStudentsCount);
    }
    // Only the first absent child reaches the message, in the order chipGroupSections,
    // tvClassName, tvIndex, tvSectionsLabel, tvStudentsCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
