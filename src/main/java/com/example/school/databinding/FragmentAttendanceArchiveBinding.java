/*
 * Collects the views of the fragment_attendance_archive layout into typed, non-null fields so
 * callers reach them without repeated lookups. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks up each required child by id in a fixed order and only then
 * calls the private constructor. The first absent id ends the lookups and becomes a
 * NullPointerException naming that resource, so a constructed binding has every field set. getRoot
 * returns the inflated CoordinatorLayout, which is also exposed as the public field root.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;

public final class FragmentAttendanceArchiveBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnNextPeriod;

  @NonNull
  public final ImageButton btnPrevPeriod;

  @NonNull
  public final Chip chipMonth;

  @NonNull
  public final Chip chipWeek;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RecyclerView recyclerArchive;

  /**
   * Holds the same object as rootView, because bind passes the cast argument for both constructor
   * parameters; it is never looked up by id.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvModeTitle;

  @NonNull
  public final TextView tvPeriodLabel;

  @NonNull
  public final TextView tvPeriodSub;

  private FragmentAttendanceArchiveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnNextPeriod, @NonNull ImageButton btnPrevPeriod,
      @NonNull Chip chipMonth, @NonNull Chip chipWeek, @NonNull LinearLayout contentContainer,
      @NonNull RecyclerView recyclerArchive, @NonNull CoordinatorLayout root,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvEmpty, @NonNull TextView tvModeTitle,
      @NonNull TextView tvPeriodLabel, @NonNull TextView tvPeriodSub) {
    this.rootView = rootView;
    this.btnNextPeriod = btnNextPeriod;
    this.btnPrevPeriod = btnPrevPeriod;
    this.chipMonth = chipMonth;
    this.chipWeek = chipWeek;
    this.contentContainer = contentContainer;
    this.recyclerArchive = recyclerArchive;
    this.root = root;
    this.topAppBar = topAppBar;
    this.tvEmpty = tvEmpty;
    this.tvModeTitle = tvModeTitle;
    this.tvPeriodLabel = tvPeriodLabel;
    this.tvPeriodSub = tvPeriodSub;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout root gets no parent layout params and stays detached, for the
    // caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout root and bind would search the wrong view; parent still supplies
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_attendance_archive, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceArchiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first absent
    // view; when several are missing, the lookup order decides which one is reported.
    missingId: {
      id = R.id.btnNextPeriod;
      ImageButton btnNextPeriod = ViewBindings.findChildViewById(rootView, id);
      if (btnNextPeriod == null) {
        break missingId;
      }

      id = R.id.btnPrevPeriod;
      ImageButton btnPrevPeriod = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevPeriod == null) {
        break missingId;
      }

      id = R.id.chipMonth;
      Chip chipMonth = ViewBindings.findChildViewById(rootView, id);
      if (chipMonth == null) {
        break missingId;
      }

      id = R.id.chipWeek;
      Chip chipWeek = ViewBindings.findChildViewById(rootView, id);
      if (chipWeek == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.recyclerArchive;
      RecyclerView recyclerArchive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerArchive == null) {
        break missingId;
      }

      // The root comes from casting the argument, not from an id lookup; a root that is not a
      // CoordinatorLayout throws ClassCastException here, before topAppBar and the later views are
      // checked.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvModeTitle;
      TextView tvModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTitle == null) {
        break missingId;
      }

      id = R.id.tvPeriodLabel;
      TextView tvPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodLabel == null) {
        break missingId;
      }

      id = R.id.tvPeriodSub;
      TextView tvPeriodSub = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodSub == null) {
        break missingId;
      }

      return new FragmentAttendanceArchiveBinding((CoordinatorLayout) rootView, btnNextPeriod,
          btnPrevPeriod, chipMonth, chipWeek, contentContainer, recyclerArchive, root, topAppBar,
          tvEmpty, tvModeTitle, tvPeriodLabel, tvPeriodSub);
    }
    // Example: if chipWeek were absent, id still holds R.id.chipWeek, and getResourceName returns
    // the package:type/entry form, such as com.example.school:id/chipWeek, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
