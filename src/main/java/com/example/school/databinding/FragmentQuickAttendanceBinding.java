/*
 * Binds the quick attendance layout's ten views to typed fields under a CoordinatorLayout root:
 * three buttons, a chip, two AutoCompleteTextViews, a RecyclerView, a toolbar and two
 * MaterialTextViews. Inflation and binding share one path: inflate creates the view tree detached,
 * adds it to a parent when asked, then calls bind. bind looks up each view by id and builds the
 * instance only if none is missing. Callers use the fields directly; nothing here sets text,
 * adapters or listeners.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentQuickAttendanceBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts to CoordinatorLayout, so the layout must keep that root
   * class or binding fails after all lookups succeed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each view field is final and set exactly once by the constructor, and bind guarantees each one
   * is non-null.
   */
  @NonNull
  public final MaterialButton btnAllAbsent;

  @NonNull
  public final MaterialButton btnAllClear;

  @NonNull
  public final MaterialButton btnAllPresent;

  @NonNull
  public final Chip chipDate;

  @NonNull
  public final MaterialTextView emptyState;

  @NonNull
  public final AutoCompleteTextView etClass;

  @NonNull
  public final AutoCompleteTextView etSection;

  @NonNull
  public final RecyclerView recyclerStudents;

  @NonNull
  public final MaterialToolbar topBar;

  @NonNull
  public final MaterialTextView tvQuickSummary;

  /**
   * Private and reached only from bind, which has already checked every argument. The values are
   * stored with no further validation.
   */
  private FragmentQuickAttendanceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAllAbsent, @NonNull MaterialButton btnAllClear,
      @NonNull MaterialButton btnAllPresent, @NonNull Chip chipDate,
      @NonNull MaterialTextView emptyState, @NonNull AutoCompleteTextView etClass,
      @NonNull AutoCompleteTextView etSection, @NonNull RecyclerView recyclerStudents,
      @NonNull MaterialToolbar topBar, @NonNull MaterialTextView tvQuickSummary) {
    this.rootView = rootView;
    this.btnAllAbsent = btnAllAbsent;
    this.btnAllClear = btnAllClear;
    this.btnAllPresent = btnAllPresent;
    this.chipDate = chipDate;
    this.emptyState = emptyState;
    this.etClass = etClass;
    this.etSection = etSection;
    this.recyclerStudents = recyclerStudents;
    this.topBar = topBar;
    this.tvQuickSummary = tvQuickSummary;
  }

  /**
   * Returns the CoordinatorLayout type rather than ViewBinding's plain View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned tree stands alone until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's own top view. If LayoutInflater attached it,
    // the method would get the parent back instead.
    View root = inflater.inflate(R.layout.fragment_quick_attendance, parent, false);
    // When true, parent must be non-null because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickAttendanceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block.
    int id;
    // Leaving through break carries the failing id to the code below; the only other exit is the
    // return at the end of the block.
    missingId: {
      id = R.id.btnAllAbsent;
      MaterialButton btnAllAbsent = ViewBindings.findChildViewById(rootView, id);
      if (btnAllAbsent == null) {
        break missingId;
      }

      id = R.id.btnAllClear;
      MaterialButton btnAllClear = ViewBindings.findChildViewById(rootView, id);
      if (btnAllClear == null) {
        break missingId;
      }

      id = R.id.btnAllPresent;
      MaterialButton btnAllPresent = ViewBindings.findChildViewById(rootView, id);
      if (btnAllPresent == null) {
        break missingId;
      }

      id = R.id.chipDate;
      Chip chipDate = ViewBindings.findChildViewById(rootView, id);
      if (chipDate == null) {
        break missingId;
      }

      id = R.id.emptyState;
      MaterialTextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.etClass;
      AutoCompleteTextView etClass = ViewBindings.findChildViewById(rootView, id);
      if (etClass == null) {
        break missingId;
      }

      id = R.id.etSection;
      AutoCompleteTextView etSection = ViewBindings.findChildViewById(rootView, id);
      if (etSection == null) {
        break missingId;
      }

      id = R.id.recyclerStudents;
      RecyclerView recyclerStudents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStudents == null) {
        break missingId;
      }

      id = R.id.topBar;
      MaterialToolbar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvQuickSummary;
      MaterialTextView tvQuickSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickSummary == null) {
        break missingId;
      }

      // All ten lookups passed. The root cast is the final check and can still throw
      // ClassCastException.
      return new FragmentQuickAttendanceBinding((CoordinatorLayout) rootView, btnAllAbsent,
          btnAllClear, btnAllPresent, chipDate, emptyState, etClass, etSection, recyclerStudents,
          topBar, tvQuickSummary);
    }
    // For example, if chipDate is missing, the three button lookups pass, id holds R.id.chipDate,
    // and the exception names it; emptyState and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
