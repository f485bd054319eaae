/*
 * Collects the views of the fragment_attendance_sheet layout into 25 typed public fields plus a
 * private root. Either inflate overload inflates the layout without attaching it and hands the
 * result to bind. bind resolves every child by id in a fixed order, and only if all are found does
 * it cast the root and call the private constructor. The first missing id ends the search and is
 * reported by name through a NullPointerException, so no partly filled binding is ever returned.
 * Unlike some bindings, there is no public field for the root; getRoot is the only way to reach
 * it.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

public final class FragmentAttendanceSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor; it is non-null because bind
   * constructs only after every lookup has returned a view.
   */
  @NonNull
  public final MaterialButton btnExportAttendance;

  @NonNull
  public final MaterialButton btnMonthly;

  /**
   * btnNext and btnPrev are typed as ImageView, not as a button class, so only ImageView methods
   * are available on them without a cast.
   */
  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final MaterialButton btnWeekly;

  @NonNull
  public final AutoCompleteTextView etClass;

  @NonNull
  public final AutoCompleteTextView etSection;

  @NonNull
  public final AutoCompleteTextView etSortBy;

  @NonNull
  public final AutoCompleteTextView etStatusFilter;

  @NonNull
  public final HorizontalScrollView hScroll;

  @NonNull
  public final MaterialCardView headerInfo;

  @NonNull
  public final LinearLayout layoutHeaderDays;

  @NonNull
  public final LinearLayout layoutSheetRoot;

  @NonNull
  public final LinearLayout layoutTopControls;

  @NonNull
  public final RecyclerView recyclerStudents;

  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final LinearLayout rowHeader;

  @NonNull
  public final MaterialButtonToggleGroup toggleMode;

  @NonNull
  public final TextView tvClassTitle;

  @NonNull
  public final TextView tvHeaderIndex;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public final TextView tvHeaderPercent;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvQuickSummary;

  /**
   * Many parameters share a type, such as the seven TextViews and four AutoCompleteTextViews, so
   * their order must match the argument order at bind's return. Swapping two of them would still
   * compile but would bind the wrong views.
   */
  private FragmentAttendanceSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnExportAttendance, @NonNull MaterialButton btnMonthly,
      @NonNull ImageView btnNext, @NonNull ImageView btnPrev, @NonNull MaterialButton btnWeekly,
      @NonNull AutoCompleteTextView etClass, @NonNull AutoCompleteTextView etSection,
      @NonNull AutoCompleteTextView etSortBy, @NonNull AutoCompleteTextView etStatusFilter,
      @NonNull HorizontalScrollView hScroll, @NonNull MaterialCardView headerInfo,
      @NonNull LinearLayout layoutHeaderDays, @NonNull LinearLayout layoutSheetRoot,
      @NonNull LinearLayout layoutTopControls, @NonNull RecyclerView recyclerStudents,
      @NonNull LinearLayout rootContent, @NonNull LinearLayout rowHeader,
      @NonNull MaterialButtonToggleGroup toggleMode, @NonNull TextView tvClassTitle,
      @NonNull TextView tvHeaderIndex, @NonNull TextView tvHeaderName,
      @NonNull TextView tvHeaderPercent, @NonNull TextView tvLastUpdate,
      @NonNull TextView tvPeriod, @NonNull TextView tvQuickSummary) {
    this.rootView = rootView;
    this.btnExportAttendance = btnExportAttendance;
    this.btnMonthly = btnMonthly;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.btnWeekly = btnWeekly;
    this.etClass = etClass;
    this.etSection = etSection;
    this.etSortBy = etSortBy;
    this.etStatusFilter = etStatusFilter;
    this.hScroll = hScroll;
    this.headerInfo = headerInfo;
    this.layoutHeaderDays = layoutHeaderDays;
    this.layoutSheetRoot = layoutSheetRoot;
    this.layoutTopControls = layoutTopControls;
    this.recyclerStudents = recyclerStudents;
    this.rootContent = rootContent;
    this.rowHeader = rowHeader;
    this.toggleMode = toggleMode;
    this.tvClassTitle = tvClassTitle;
    this.tvHeaderIndex = tvHeaderIndex;
    this.tvHeaderName = tvHeaderName;
    this.tvHeaderPercent = tvHeaderPercent;
    this.tvLastUpdate = tvLastUpdate;
    this.tvPeriod = tvPeriod;
    this.tvQuickSummary = tvQuickSummary;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because attaching through the inflater would return the
    // parent rather than the layout root, and bind needs the root itself; parent is still used for
    // layout params.
    View root = inflater.inflate(R.layout.fragment_attendance_sheet, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any lookup below skips the return and falls through to the throw after the
    // block. Because id is updated just before each search, it names the view that was not found.
    missingId: {
      id = R.id.btnExportAttendance;
      // The lookup result is cast to the declared type at the assignment, so a view of an
      // unrelated class under this id fails with ClassCastException rather than the missing-view
      // error.
      MaterialButton btnExportAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnExportAttendance == null) {
        break missingId;
      }

      id = R.id.btnMonthly;
      MaterialButton btnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthly == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btnWeekly;
      MaterialButton btnWeekly = ViewBindings.findChildViewById(rootView, id);
      if (btnWeekly == null) {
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

      id = R.id.etSortBy;
      AutoCompleteTextView etSortBy = ViewBindings.findChildViewById(rootView, id);
      if (etSortBy == null) {
        break missingId;
      }

      id = R.id.etStatusFilter;
      AutoCompleteTextView etStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (etStatusFilter == null) {
        break missingId;
      }

      id = R.id.hScroll;
      HorizontalScrollView hScroll = ViewBindings.findChildViewById(rootView, id);
      if (hScroll == null) {
        break missingId;
      }

      id = R.id.headerInfo;
      MaterialCardView headerInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerInfo == null) {
        break missingId;
      }

      id = R.id.layoutHeaderDays;
      LinearLayout layoutHeaderDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderDays == null) {
        break missingId;
      }

      // layoutSheetRoot and rootContent are ordinary descendants found by id; neither is the
      // binding root, which is the argument itself.
      id = R.id.layoutSheetRoot;
      LinearLayout layoutSheetRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheetRoot == null) {
        break missingId;
      }

      id = R.id.layoutTopControls;
      LinearLayout layoutTopControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopControls == null) {
        break missingId;
      }

      id = R.id.recyclerStudents;
      RecyclerView recyclerStudents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStudents == null) {
        break missingId;
      }

      id = R.id.rootContent;
      LinearLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.rowHeader;
      LinearLayout rowHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowHeader == null) {
        break missingId;
      }

      id = R.id.toggleMode;
      MaterialButtonToggleGroup toggleMode = ViewBindings.findChildViewById(rootView, id);
      if (toggleMode == null) {
        break missingId;
      }

      id = R.id.tvClassTitle;
      TextView tvClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTitle == null) {
        break missingId;
      }

      id = R.id.tvHeaderIndex;
      TextView tvHeaderIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderIndex == null) {
        break missingId;
      }

      id = R.id.tvHeaderName;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tvHeaderPercent;
      TextView tvHeaderPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPercent == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvQuickSummary;
      TextView tvQuickSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickSummary == null) {
        break missingId;
      }

      // The root is cast only after all 25 lookups have succeeded. A missing child is therefore
      // reported before a wrong root type, which throws ClassCastException here.
      return new FragmentAttendanceSheetBinding((CoordinatorLayout) rootView, btnExportAttendance,
          btnMonthly, btnNext, btnPrev, btnWeekly, etClass, etSection, etSortBy, etStatusFilter,
          hScroll, headerInfo, layoutHeaderDays, layoutSheetRoot, layoutTopControls,
          recyclerStudents, rootContent, rowHeader, toggleMode, tvClassTitle, tvHeaderIndex,
          tvHeaderName, tvHeaderPercent, tvLastUpdate, tvPeriod, tvQuickSummary);
    }
    // Example: if etSortBy were absent, the search stops there with id equal to R.id.etSortBy. The
    // views from etStatusFilter onward are never searched, and the message ends in a name such as
    // com.example.school:id/etSortBy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
