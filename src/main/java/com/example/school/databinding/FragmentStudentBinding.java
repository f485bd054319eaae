/*
 * Gives typed references to the views of the fragment_student layout, whose root is a
 * CoordinatorLayout. Through them the calling code reaches the toolbar, the search and filter
 * controls, the chips, the selection bar, the status texts and the student RecyclerView without
 * lookups of its own. inflate builds R.layout.fragment_student and hands the root to bind. bind
 * looks up all thirty-seven child views by id in field declaration order, stops at the first one
 * not found and throws a NullPointerException carrying that id's resource name. The only
 * constructor is private and bind calls it after every check has passed, so every public field is
 * non-null for the binding's lifetime.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentStudentBinding implements ViewBinding {
  /**
   * No public field duplicates the root here, so the CoordinatorLayout is reached only through
   * getRoot().
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each field's declared type must match the widget class used in the layout for that id. bind
   * assigns each lookup to a variable of this type, and a mismatch fails there with
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton advancedFilterBtn;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnBulkAttendanceActions;

  @NonNull
  public final MaterialButton btnClassRangeFilter;

  @NonNull
  public final MaterialButton btnClearFilters;

  @NonNull
  public final MaterialButton btnClearSelection;

  @NonNull
  public final MaterialButton btnExport;

  @NonNull
  public final MaterialButton btnSearchToggle;

  @NonNull
  public final MaterialButton btnShowAll;

  /**
   * Each chip is bound on its own, separate from the ChipGroup fields below. Callers can therefore
   * read or set a single chip's checked state directly.
   */
  @NonNull
  public final Chip chipAttFilterAbsent;

  @NonNull
  public final Chip chipAttFilterAll;

  @NonNull
  public final Chip chipAttFilterExcused;

  @NonNull
  public final Chip chipAttFilterPresent;

  @NonNull
  public final Chip chipGenFilterAll;

  @NonNull
  public final Chip chipGenFilterFemale;

  @NonNull
  public final Chip chipGenFilterMale;

  @NonNull
  public final ChipGroup chipGroupAttendance;

  @NonNull
  public final ChipGroup chipGroupGender;

  @NonNull
  public final MaterialTextView emptyState;

  @NonNull
  public final MaterialCardView filterCard;

  @NonNull
  public final LinearLayout filterExpandedPanel;

  /**
   * Typed as MaterialAutoCompleteTextView, so callers get the AutoCompleteTextView API, such as
   * setting an adapter of choices, without a cast.
   */
  @NonNull
  public final MaterialAutoCompleteTextView inputClassFilter;

  @NonNull
  public final MaterialAutoCompleteTextView inputSectionFilter;

  @NonNull
  public final MaterialTextView lastActionTimeText;

  @NonNull
  public final MaterialTextView listHeader;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final LinearLayout rowActions;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final LinearLayout searchInputRow;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final LinearLayout selectionBar;

  @NonNull
  public final MaterialTextView statsGenderAttendanceText;

  @NonNull
  public final MaterialTextView studentCountText;

  /**
   * Held as a RecyclerView, so the caller supplies its adapter and layout manager after bind; the
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView studentListRecycler;

  @NonNull
  public final MaterialTextView todayAbsentText;

  /**
   * Declared as a Chip, not a text view, so code using it gets the Chip API, including checkable
   * state and chip icons, along with setText.
   */
  @NonNull
  public final Chip todayDateText;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Parameter order mirrors field order and the argument list in bind. Adding a view means
   * changing the field, this signature, the assignments and that call together.
   */
  private FragmentStudentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton advancedFilterBtn, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnBulkAttendanceActions,
      @NonNull MaterialButton btnClassRangeFilter, @NonNull MaterialButton btnClearFilters,
      @NonNull MaterialButton btnClearSelection, @NonNull MaterialButton btnExport,
      @NonNull MaterialButton btnSearchToggle, @NonNull MaterialButton btnShowAll,
      @NonNull Chip chipAttFilterAbsent, @NonNull Chip chipAttFilterAll,
      @NonNull Chip chipAttFilterExcused, @NonNull Chip chipAttFilterPresent,
      @NonNull Chip chipGenFilterAll, @NonNull Chip chipGenFilterFemale,
      @NonNull Chip chipGenFilterMale, @NonNull ChipGroup chipGroupAttendance,
      @NonNull ChipGroup chipGroupGender, @NonNull MaterialTextView emptyState,
      @NonNull MaterialCardView filterCard, @NonNull LinearLayout filterExpandedPanel,
      @NonNull MaterialAutoCompleteTextView inputClassFilter,
      @NonNull MaterialAutoCompleteTextView inputSectionFilter,
      @NonNull MaterialTextView lastActionTimeText, @NonNull MaterialTextView listHeader,
      @NonNull ProgressBar progressLoading, @NonNull LinearLayout rowActions,
      @NonNull TextInputEditText searchInput, @NonNull LinearLayout searchInputRow,
      @NonNull TextInputLayout searchLayout, @NonNull LinearLayout selectionBar,
      @NonNull MaterialTextView statsGenderAttendanceText,
      @NonNull MaterialTextView studentCountText, @NonNull RecyclerView studentListRecycler,
      @NonNull MaterialTextView todayAbsentText, @NonNull Chip todayDateText,
      @NonNull MaterialToolbar topAppBar) {
    // No checks here: bind has already rejected every null, and no other code creates instances.
    this.rootView = rootView;
    this.advancedFilterBtn = advancedFilterBtn;
    this.appBar = appBar;
    this.btnBulkAttendanceActions = btnBulkAttendanceActions;
    this.btnClassRangeFilter = btnClassRangeFilter;
    this.btnClearFilters = btnClearFilters;
    this.btnClearSelection = btnClearSelection;
    this.btnExport = btnExport;
    this.btnSearchToggle = btnSearchToggle;
    this.btnShowAll = btnShowAll;
    this.chipAttFilterAbsent = chipAttFilterAbsent;
    this.chipAttFilterAll = chipAttFilterAll;
    this.chipAttFilterExcused = chipAttFilterExcused;
    this.chipAttFilterPresent = chipAttFilterPresent;
    this.chipGenFilterAll = chipGenFilterAll;
    this.chipGenFilterFemale = chipGenFilterFemale;
    this.chipGenFilterMale = chipGenFilterMale;
    this.chipGroupAttendance = chipGroupAttendance;
    this.chipGroupGender = chipGroupGender;
    this.emptyState = emptyState;
    this.filterCard = filterCard;
    this.filterExpandedPanel = filterExpandedPanel;
    this.inputClassFilter = inputClassFilter;
    this.inputSectionFilter = inputSectionFilter;
    this.lastActionTimeText = lastActionTimeText;
    this.listHeader = listHeader;
    this.progressLoading = progressLoading;
    this.rowActions = rowActions;
    this.searchInput = searchInput;
    this.searchInputRow = searchInputRow;
    this.searchLayout = searchLayout;
    this.selectionBar = selectionBar;
    this.statsGenderAttendanceText = statsGenderAttendanceText;
    this.studentCountText = studentCountText;
    this.studentListRecycler = studentListRecycler;
    this.todayAbsentText = todayAbsentText;
    this.todayDateText = todayDateText;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The return type is narrowed from View to CoordinatorLayout, which Java allows for an
    // override. Callers can then use CoordinatorLayout methods on the root without casting.
    return rootView;
  }

  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root gets no container layout params, and the
    // caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. A non-null parent still supplies
    // layout params, and addView below does the attaching. This way bind always receives the
    // inflated CoordinatorLayout rather than the parent that LayoutInflater would return when
    // attaching. attachToParent true with a null parent is not allowed, because addView is called
    // on parent.
    View root = inflater.inflate(R.layout.fragment_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Labelled block: every failed lookup breaks out with id set to the missing view's id. That
    // skips the constructor call and lands on the throw after the block. A complete layout never
    // leaves the block except through the return.
    missingId: {
      id = R.id.advancedFilterBtn;
      // findChildViewById is generic, so its result is cast to the local's type on assignment. A
      // view with the right id but a different class throws ClassCastException rather than being
      // treated as missing.
      MaterialButton advancedFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (advancedFilterBtn == null) {
        break missingId;
      }

      // appBar and topAppBar are required separately; finding one gives no guarantee about the
      // other, so each has its own check.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnBulkAttendanceActions;
      MaterialButton btnBulkAttendanceActions = ViewBindings.findChildViewById(rootView, id);
      if (btnBulkAttendanceActions == null) {
        break missingId;
      }

      id = R.id.btnClassRangeFilter;
      MaterialButton btnClassRangeFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnClassRangeFilter == null) {
        break missingId;
      }

      id = R.id.btnClearFilters;
      MaterialButton btnClearFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilters == null) {
        break missingId;
      }

      id = R.id.btnClearSelection;
      MaterialButton btnClearSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSelection == null) {
        break missingId;
      }

      id = R.id.btnExport;
      MaterialButton btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btnSearchToggle;
      MaterialButton btnSearchToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchToggle == null) {
        break missingId;
      }

      id = R.id.btnShowAll;
      MaterialButton btnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll == null) {
        break missingId;
      }

      // Every chip id is required even though the chips only feed filters. A layout variant that
      // drops one chip fails bind as a whole instead of leaving a null field.
      id = R.id.chipAttFilterAbsent;
      Chip chipAttFilterAbsent = ViewBindings.findChildViewById(rootView, id);
      if (chipAttFilterAbsent == null) {
        break missingId;
      }

      id = R.id.chipAttFilterAll;
      Chip chipAttFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAttFilterAll == null) {
        break missingId;
      }

      id = R.id.chipAttFilterExcused;
      Chip chipAttFilterExcused = ViewBindings.findChildViewById(rootView, id);
      if (chipAttFilterExcused == null) {
        break missingId;
      }

      id = R.id.chipAttFilterPresent;
      Chip chipAttFilterPresent = ViewBindings.findChildViewById(rootView, id);
      if (chipAttFilterPresent == null) {
        break missingId;
      }

      id = R.id.chipGenFilterAll;
      Chip chipGenFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (chipGenFilterAll == null) {
        break missingId;
      }

      id = R.id.chipGenFilterFemale;
      Chip chipGenFilterFemale = ViewBindings.findChildViewById(rootView, id);
      if (chipGenFilterFemale == null) {
        break missingId;
      }

      id = R.id.chipGenFilterMale;
      Chip chipGenFilterMale = ViewBindings.findChildViewById(rootView, id);
      if (chipGenFilterMale == null) {
        break missingId;
      }

      // The groups are checked after their chips, so a layout missing both a chip and its group
      // reports the chip's id first.
      id = R.id.chipGroupAttendance;
      ChipGroup chipGroupAttendance = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupAttendance == null) {
        break missingId;
      }

      id = R.id.chipGroupGender;
      ChipGroup chipGroupGender = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupGender == null) {
        break missingId;
      }

      id = R.id.emptyState;
      MaterialTextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.filterCard;
      MaterialCardView filterCard = ViewBindings.findChildViewById(rootView, id);
      if (filterCard == null) {
        break missingId;
      }

      id = R.id.filterExpandedPanel;
      LinearLayout filterExpandedPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterExpandedPanel == null) {
        break missingId;
      }

      // Both filter inputs must be MaterialAutoCompleteTextView in the layout; a plain
      // AutoCompleteTextView under this id fails with ClassCastException at this assignment.
      id = R.id.inputClassFilter;
      MaterialAutoCompleteTextView inputClassFilter = ViewBindings.findChildViewById(rootView, id);
      if (inputClassFilter == null) {
        break missingId;
      }

      id = R.id.inputSectionFilter;
      MaterialAutoCompleteTextView inputSectionFilter = ViewBindings.findChildViewById(rootView, id);
      if (inputSectionFilter == null) {
        break missingId;
      }

      id = R.id.lastActionTimeText;
      MaterialTextView lastActionTimeText = ViewBindings.findChildViewById(rootView, id);
      if (lastActionTimeText == null) {
        break missingId;
      }

      id = R.id.listHeader;
      MaterialTextView listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rowActions;
      LinearLayout rowActions = ViewBindings.findChildViewById(rootView, id);
      if (rowActions == null) {
        break missingId;
      }

      // searchInput, searchInputRow and searchLayout are looked up independently by id. bind does
      // not check how they are nested, only that each exists under the root.
      id = R.id.searchInput;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchInputRow;
      LinearLayout searchInputRow = ViewBindings.findChildViewById(rootView, id);
      if (searchInputRow == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.selectionBar;
      LinearLayout selectionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectionBar == null) {
        break missingId;
      }

      id = R.id.statsGenderAttendanceText;
      MaterialTextView statsGenderAttendanceText = ViewBindings.findChildViewById(rootView, id);
      if (statsGenderAttendanceText == null) {
        break missingId;
      }

      id = R.id.studentCountText;
      MaterialTextView studentCountText = ViewBindings.findChildViewById(rootView, id);
      if (studentCountText == null) {
        break missingId;
      }

      id = R.id.studentListRecycler;
      RecyclerView studentListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (studentListRecycler == null) {
        break missingId;
      }

      id = R.id.todayAbsentText;
      MaterialTextView todayAbsentText = ViewBindings.findChildViewById(rootView, id);
      if (todayAbsentText == null) {
        break missingId;
      }

      id = R.id.todayDateText;
      Chip todayDateText = ViewBindings.findChildViewById(rootView, id);
      if (todayDateText == null) {
        break missingId;
      }

      // Last child lookup: reaching the return below means all thirty-seven ids resolved.
      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a layout with both a missing child
      // and a root of the wrong type reports the missing id first. A root that is not a
      // CoordinatorLayout throws ClassCastException here instead of a NullPointerException.
      return new FragmentStudentBinding((CoordinatorLayout) rootView, advancedFilterBtn, appBar,
          btnBulkAttendanceActions, btnClassRangeFilter, btnClearFilters, btnClearSelection,
          btnExport, btnSearchToggle, btnShowAll, chipAttFilterAbsent, chipAttFilterAll,
          chipAttFilterExcused, chipAttFilterPresent, chipGenFilterAll, chipGenFilterFemale,
          chipGenFilterMale, chipGroupAttendance, chipGroupGender, emptyState, filterCard,
          filterExpandedPanel, inputClassFilter, inputSectionFilter, lastActionTimeText, listHeader,
          progressLoading, rowActions, searchInput, searchInputRow, searchLayout, selectionBar,
          statsGenderAttendanceText, studentCountText, studentListRecycler, todayAbsentText,
          todayDateText, topAppBar);
    }
    // id still holds the value from the lookup that failed. getResourceName turns it into the
    // resource's name so the exception identifies the view by name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
