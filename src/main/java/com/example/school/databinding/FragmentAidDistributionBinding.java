/*
 * Binds the fragment_aid_distribution layout, rooted in a CoordinatorLayout, to eight final typed
 * fields: two buttons, a search input and its layout, a RecyclerView, two Spinners and a TextView.
 * inflate builds the tree and hands it to bind, which also serves views created elsewhere. bind
 * looks the children up one by one and stops at the first missing one with a NullPointerException
 * naming its resource. It constructs the binding only after all eight are found, so every field is
 * non-null from construction on.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAidDistributionBinding implements ViewBinding {
  /**
   * Private so the root is reachable only through getRoot, which returns it as a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAddAidType;

  @NonNull
  public final MaterialButton btnExportAids;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final RecyclerView familyAidRecycler;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final Spinner spPreviousAids;

  @NonNull
  public final Spinner spStudentAid;

  @NonNull
  public final TextView tvUnpaidFees;

  private FragmentAidDistributionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAddAidType, @NonNull MaterialButton btnExportAids,
      @NonNull TextInputEditText etSearch, @NonNull RecyclerView familyAidRecycler,
      @NonNull TextInputLayout searchInputLayout, @NonNull Spinner spPreviousAids,
      @NonNull Spinner spStudentAid, @NonNull TextView tvUnpaidFees) {
    this.rootView = rootView;
    this.btnAddAidType = btnAddAidType;
    this.btnExportAids = btnExportAids;
    this.etSearch = etSearch;
    this.familyAidRecycler = familyAidRecycler;
    this.searchInputLayout = searchInputLayout;
    this.spPreviousAids = spPreviousAids;
    this.spStudentAid = spStudentAid;
    this.tvUnpaidFees = tvUnpaidFees;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAidDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAidDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater never attaches; the parent, when given, only
    // supplies layout params. attachToParent is honoured by addView, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_aid_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAidDistributionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // On a failed lookup, break leaves this block with id still set to that lookup, so the error
    // below names the first child that was not found.
    missingId: {
      id = R.id.btnAddAidType;
      MaterialButton btnAddAidType = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAidType == null) {
        break missingId;
      }

      id = R.id.btnExportAids;
      MaterialButton btnExportAids = ViewBindings.findChildViewById(rootView, id);
      if (btnExportAids == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.familyAidRecycler;
      // The lookup casts to the declared type, so a layout view of a different class fails with
      // ClassCastException at this assignment.
      RecyclerView familyAidRecycler = ViewBindings.findChildViewById(rootView, id);
      if (familyAidRecycler == null) {
        break missingId;
      }

      id = R.id.searchInputLayout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.spPreviousAids;
      Spinner spPreviousAids = ViewBindings.findChildViewById(rootView, id);
      if (spPreviousAids == null) {
        break missingId;
      }

      id = R.id.spStudentAid;
      Spinner spStudentAid = ViewBindings.findChildViewById(rootView, id);
      if (spStudentAid == null) {
        break missingId;
      }

      id = R.id.tvUnpaidFees;
      TextView tvUnpaidFees = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpaidFees == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentAidDistributionBinding((CoordinatorLayout) rootView, btnAddAidType,
          btnExportAids, etSearch, familyAidRecycler, searchInputLayout, spPreviousAids,
          spStudentAid, tvUnpaidFees);
    }
    // Example: if spStudentAid is missing, six lookups succeed and the seventh breaks out, so the
    // message names spStudentAid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
