/*
 * Binds the itemfilter layout, a MaterialCardView holding six TextViews, so that callers fill
 * fields such as tvStudentName or tvNationalId without their own findViewById calls. inflate and
 * bind share one path: inflate creates the views and passes the root to bind. bind checks all six
 * children in alphabetical id order and either returns a binding with every field set or throws.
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

public final class ItemfilterBinding implements ViewBinding {
  /**
   * Not public; getRoot is the only access to it and returns this card.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAgeGender;

  @NonNull
  public final TextView tvGradeClass;

  @NonNull
  public final TextView tvNationalId;

  @NonNull
  public final TextView tvOrphan;

  @NonNull
  public final TextView tvStudentName;

  private ItemfilterBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvAgeGender, @NonNull TextView tvGradeClass,
      @NonNull TextView tvNationalId, @NonNull TextView tvOrphan,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvAgeGender = tvAgeGender;
    this.tvGradeClass = tvGradeClass;
    this.tvNationalId = tvNationalId;
    this.tvOrphan = tvOrphan;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemfilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root belongs to no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the card itself and not parent.
    View root = inflater.inflate(R.layout.itemfilter, parent, false);
    // Calling with true and a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemfilterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAgeGender;
      TextView tvAgeGender = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeGender == null) {
        break missingId;
      }

      id = R.id.tvGradeClass;
      TextView tvGradeClass = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeClass == null) {
        break missingId;
      }

      id = R.id.tvNationalId;
      TextView tvNationalId = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalId == null) {
        break missingId;
      }

      id = R.id.tvOrphan;
      TextView tvOrphan = ViewBindings.findChildViewById(rootView, id);
      if (tvOrphan == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // Every field is non-null at this point; the cast expects a MaterialCardView root and throws
      // ClassCastException otherwise.
      return new ItemfilterBinding((MaterialCardView) rootView, tvAddress, tvAgeGender,
          tvGradeClass, tvNationalId, tvOrphan, tvStudentName);
    }
    // For example, if tvAddress through tvNationalId are present and tvOrphan is not, the
    // exception names tvOrphan's resource, and tvStudentName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
