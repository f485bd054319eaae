/*
 * Inflates the activity_main_perosn layout, or wraps a tree already made from it, and exposes its
 * ConstraintLayout root twice, as rootView and as main, plus one child RecyclerView found by id.
 * If that child is missing, bind throws a NullPointerException naming its id.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;

public final class ActivityMainPerosnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rp;

  private ActivityMainPerosnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rp) {
    this.rootView = rootView;
    this.main = main;
    this.rp = rp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainPerosnBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPerosnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root. Attaching happens afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main_perosn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainPerosnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, ahead of the missing-view path.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rp;
      RecyclerView rp = ViewBindings.findChildViewById(rootView, id);
      if (rp == null) {
        break missingId;
      }

      return new ActivityMainPerosnBinding((ConstraintLayout) rootView, main, rp);
    }
    // The only break follows the assignment of R.id.rp, so this message can only ever name that
    // one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
