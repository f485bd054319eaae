/*
 * Binds the home dashboard layout's seventeen views (five MaterialButtons, five MaterialCardViews
 * and seven TextViews) to typed fields under a NestedScrollView root, so callers reach them
 * without repeated lookups. A caller either uses one of the inflate methods, which build the view
 * tree and pass it on to bind, or calls bind directly on a view already inflated from this layout.
 * bind finds every view by id and hands them with the root to the private constructor, so an
 * instance exists only when all were found. If any view is missing, bind throws before anything is
 * built.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentHomeDashboardBinding implements ViewBinding {
  /**
   * The layout's outermost view, reached only through getRoot. bind casts the view it is given to
   * NestedScrollView once every child lookup has passed, so a root of any other class ends in a
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public view field is final and assigned once in the constructor. bind refuses to build
   * an instance if any lookup comes back null, so none of these fields is ever null on a live
   * binding.
   */
  @NonNull
  public final MaterialButton btnOpenClasses;

  @NonNull
  public final MaterialButton btnOpenSettings;

  @NonNull
  public final MaterialButton btnOpenSetupGuide;

  @NonNull
  public final MaterialButton btnOpenStudents;

  @NonNull
  public final MaterialButton btnStartAttendance;

  @NonNull
  public final MaterialCardView cardAbsentToday;

  @NonNull
  public final MaterialCardView cardAttendanceRate;

  @NonNull
  public final MaterialCardView cardExcusedToday;

  @NonNull
  public final MaterialCardView cardPresentToday;

  @NonNull
  public final MaterialCardView cardTotalStudents;

  @NonNull
  public final TextView tvAbsentToday;

  @NonNull
  public final TextView tvAttendanceRate;

  @NonNull
  public final TextView tvExcusedToday;

  @NonNull
  public final TextView tvPresentToday;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvTodayDate;

  @NonNull
  public final TextView tvTotalStudents;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument as given and
   * checks nothing itself, because bind has already rejected null views.
   */
  private FragmentHomeDashboardBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnOpenClasses, @NonNull MaterialButton btnOpenSettings,
      @NonNull MaterialButton btnOpenSetupGuide, @NonNull MaterialButton btnOpenStudents,
      @NonNull MaterialButton btnStartAttendance, @NonNull MaterialCardView cardAbsentToday,
      @NonNull MaterialCardView cardAttendanceRate, @NonNull MaterialCardView cardExcusedToday,
      @NonNull MaterialCardView cardPresentToday, @NonNull MaterialCardView cardTotalStudents,
      @NonNull TextView tvAbsentToday, @NonNull TextView tvAttendanceRate,
      @NonNull TextView tvExcusedToday, @NonNull TextView tvPresentToday,
      @NonNull TextView tvSchoolName, @NonNull TextView tvTodayDate,
      @NonNull TextView tvTotalStudents) {
    this.rootView = rootView;
    this.btnOpenClasses = btnOpenClasses;
    this.btnOpenSettings = btnOpenSettings;
    this.btnOpenSetupGuide = btnOpenSetupGuide;
    this.btnOpenStudents = btnOpenStudents;
    this.btnStartAttendance = btnStartAttendance;
    this.cardAbsentToday = cardAbsentToday;
    this.cardAttendanceRate = cardAttendanceRate;
    this.cardExcusedToday = cardExcusedToday;
    this.cardPresentToday = cardPresentToday;
    this.cardTotalStudents = cardTotalStudents;
    this.tvAbsentToday = tvAbsentToday;
    this.tvAttendanceRate = tvAttendanceRate;
    this.tvExcusedToday = tvExcusedToday;
    this.tvPresentToday = tvPresentToday;
    this.tvSchoolName = tvSchoolName;
    this.tvTodayDate = tvTodayDate;
    this.tvTotalStudents = tvTotalStudents;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers can use scroll methods
   * without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's top element have no container to turn
   * them into layout params, and there is nothing to attach to.
   */
  @NonNull
  public static FragmentHomeDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. LayoutInflater returns the parent rather than the new
    // view when it attaches itself, so inflating detached keeps root as the layout's own top view
    // for bind, while parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_home_dashboard, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts any view already inflated from fragment_home_dashboard. The lookups run in field
   * order: buttons first, then cards, then text views.
   */
  @NonNull
  public static FragmentHomeDashboardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block.
    int id;
    // A labeled block instead of one early exit per view: break missingId jumps past the block
    // with id still holding the failed lookup's value, and the success path leaves only through
    // return.
    missingId: {
      // id is reassigned before each lookup so that, whichever lookup fails, id names that view.
      id = R.id.btnOpenClasses;
      MaterialButton btnOpenClasses = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenClasses == null) {
        break missingId;
      }

      id = R.id.btnOpenSettings;
      MaterialButton btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSettings == null) {
        break missingId;
      }

      id = R.id.btnOpenSetupGuide;
      MaterialButton btnOpenSetupGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSetupGuide == null) {
        break missingId;
      }

      id = R.id.btnOpenStudents;
      MaterialButton btnOpenStudents = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenStudents == null) {
        break missingId;
      }

      id = R.id.btnStartAttendance;
      MaterialButton btnStartAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAttendance == null) {
        break missingId;
      }

      id = R.id.cardAbsentToday;
      MaterialCardView cardAbsentToday = ViewBindings.findChildViewById(rootView, id);
      if (cardAbsentToday == null) {
        break missingId;
      }

      id = R.id.cardAttendanceRate;
      MaterialCardView cardAttendanceRate = ViewBindings.findChildViewById(rootView, id);
      if (cardAttendanceRate == null) {
        break missingId;
      }

      id = R.id.cardExcusedToday;
      MaterialCardView cardExcusedToday = ViewBindings.findChildViewById(rootView, id);
      if (cardExcusedToday == null) {
        break missingId;
      }

      id = R.id.cardPresentToday;
      MaterialCardView cardPresentToday = ViewBindings.findChildViewById(rootView, id);
      if (cardPresentToday == null) {
        break missingId;
      }

      id = R.id.cardTotalStudents;
      MaterialCardView cardTotalStudents = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalStudents == null) {
        break missingId;
      }

      id = R.id.tvAbsentToday;
      TextView tvAbsentToday = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsentToday == null) {
        break missingId;
      }

      id = R.id.tvAttendanceRate;
      TextView tvAttendanceRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceRate == null) {
        break missingId;
      }

      id = R.id.tvExcusedToday;
      TextView tvExcusedToday = ViewBindings.findChildViewById(rootView, id);
      if (tvExcusedToday == null) {
        break missingId;
      }

      id = R.id.tvPresentToday;
      TextView tvPresentToday = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentToday == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvTodayDate;
      TextView tvTodayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDate == null) {
        break missingId;
      }

      id = R.id.tvTotalStudents;
      TextView tvTotalStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStudents == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast is the last check made.
      return new FragmentHomeDashboardBinding((NestedScrollView) rootView, btnOpenClasses,
          btnOpenSettings, btnOpenSetupGuide, btnOpenStudents, btnStartAttendance,
          cardAbsentToday, cardAttendanceRate, cardExcusedToday, cardPresentToday,
          cardTotalStudents, tvAbsentToday, tvAttendanceRate, tvExcusedToday, tvPresentToday,
          tvSchoolName, tvTodayDate, tvTotalStudents);
    }
    // Turns the numeric id into its package:type/entry resource name. For example, if only
    // tvTodayDate is absent, the first fifteen lookups pass, id holds R.id.tvTodayDate, and the
    // message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; any later views that are also absent are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
