/*
 * Binds the dialog_extra_filters layout, rooted in a ScrollView, to 22 final typed fields covering
 * buttons, switches, text inputs, image views, section layouts and labels. inflate builds the view
 * tree and hands it to bind. bind resolves every child one at a time and constructs the binding
 * only once all 22 are found, so a partially filled binding cannot exist. A missing child aborts
 * with a NullPointerException that names that child's resource, and a root of any type other than
 * ScrollView fails with ClassCastException.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogExtraFiltersBinding implements ViewBinding {
  /**
   * Declared as ScrollView so getRoot can return the layout's real root type; the cast in bind
   * enforces it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The capital S matches the view id StudentsBody in the layout, and the lookup in bind uses that
   * exact id.
   */
  @NonNull
  public final LinearLayout StudentsBody;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final MaterialButton btnPickDisabilities;

  @NonNull
  public final MaterialButton btnPickDiseases;

  @NonNull
  public final MaterialButton btnPickWarInjuries;

  @NonNull
  public final TextInputEditText etStudentNotesLike;

  @NonNull
  public final LinearLayout healthBody;

  @NonNull
  public final LinearLayout healthHeader;

  @NonNull
  public final ImageView ivHealthArrow;

  @NonNull
  public final ImageView ivStudentsArrow;

  @NonNull
  public final MaterialAutoCompleteTextView spOrphanType;

  @NonNull
  public final LinearLayout studentsHeader;

  @NonNull
  public final SwitchMaterial swHasDisability;

  @NonNull
  public final SwitchMaterial swHasDisease;

  @NonNull
  public final SwitchMaterial swHasWarInjury;

  @NonNull
  public final SwitchMaterial swOrphanOnly;

  @NonNull
  public final TextInputLayout tilOrphanType;

  @NonNull
  public final TextView tvDisabilitiesSelected;

  @NonNull
  public final TextView tvDiseasesSelected;

  @NonNull
  public final TextView tvOrphanHint;

  @NonNull
  public final TextView tvWarInjuriesSelected;

  /**
   * Several parameters share a type: five MaterialButtons, four LinearLayouts, four
   * SwitchMaterials, four TextViews and two ImageViews. Swapping two of the same type in the call
   * from bind would still compile but wire fields to the wrong views, so keep the argument order
   * identical to this list.
   */
  private DialogExtraFiltersBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout StudentsBody, @NonNull MaterialButton btnClear,
      @NonNull MaterialButton btnFilter, @NonNull MaterialButton btnPickDisabilities,
      @NonNull MaterialButton btnPickDiseases, @NonNull MaterialButton btnPickWarInjuries,
      @NonNull TextInputEditText etStudentNotesLike, @NonNull LinearLayout healthBody,
      @NonNull LinearLayout healthHeader, @NonNull ImageView ivHealthArrow,
      @NonNull ImageView ivStudentsArrow, @NonNull MaterialAutoCompleteTextView spOrphanType,
      @NonNull LinearLayout studentsHeader, @NonNull SwitchMaterial swHasDisability,
      @NonNull SwitchMaterial swHasDisease, @NonNull SwitchMaterial swHasWarInjury,
      @NonNull SwitchMaterial swOrphanOnly, @NonNull TextInputLayout tilOrphanType,
      @NonNull TextView tvDisabilitiesSelected, @NonNull TextView tvDiseasesSelected,
      @NonNull TextView tvOrphanHint, @NonNull TextView tvWarInjuriesSelected) {
    // No null checks are made here; bind is the only caller and has already rejected every null
    // lookup.
    this.rootView = rootView;
    this.StudentsBody = StudentsBody;
    this.btnClear = btnClear;
    this.btnFilter = btnFilter;
    this.btnPickDisabilities = btnPickDisabilities;
    this.btnPickDiseases = btnPickDiseases;
    this.btnPickWarInjuries = btnPickWarInjuries;
    this.etStudentNotesLike = etStudentNotesLike;
    this.healthBody = healthBody;
    this.healthHeader = healthHeader;
    this.ivHealthArrow = ivHealthArrow;
    this.ivStudentsArrow = ivStudentsArrow;
    this.spOrphanType = spOrphanType;
    this.studentsHeader = studentsHeader;
    this.swHasDisability = swHasDisability;
    this.swHasDisease = swHasDisease;
    this.swHasWarInjury = swHasWarInjury;
    this.swOrphanOnly = swOrphanOnly;
    this.tilOrphanType = tilOrphanType;
    this.tvDisabilitiesSelected = tvDisabilitiesSelected;
    this.tvDiseasesSelected = tvDiseasesSelected;
    this.tvOrphanHint = tvOrphanHint;
    this.tvWarInjuriesSelected = tvWarInjuriesSelected;
  }

  /**
   * Returns the ScrollView captured at construction, which is also the view that inflate attached,
   * if it attached any.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExtraFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtraFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false; when attachToParent is true the root is added with addView
    // instead, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_extra_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExtraFiltersBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each step stores the id before searching so that, on break, id still names the child that
    // was not found. The code after this block runs only through a break.
    missingId: {
      // Lookups follow the field order, which sorts the ids with uppercase StudentsBody ahead of
      // the lowercase names. Only the first absent child is ever reported, even if several are
      // absent.
      id = R.id.StudentsBody;
      // findChildViewById is generic and casts its result to the declared type. If a layout view's
      // class differs from the type written here, a ClassCastException is raised at this
      // assignment rather than later.
      LinearLayout StudentsBody = ViewBindings.findChildViewById(rootView, id);
      if (StudentsBody == null) {
        break missingId;
      }

      id = R.id.btnClear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnPickDisabilities;
      MaterialButton btnPickDisabilities = ViewBindings.findChildViewById(rootView, id);
      if (btnPickDisabilities == null) {
        break missingId;
      }

      id = R.id.btnPickDiseases;
      MaterialButton btnPickDiseases = ViewBindings.findChildViewById(rootView, id);
      if (btnPickDiseases == null) {
        break missingId;
      }

      id = R.id.btnPickWarInjuries;
      MaterialButton btnPickWarInjuries = ViewBindings.findChildViewById(rootView, id);
      if (btnPickWarInjuries == null) {
        break missingId;
      }

      id = R.id.etStudentNotesLike;
      TextInputEditText etStudentNotesLike = ViewBindings.findChildViewById(rootView, id);
      if (etStudentNotesLike == null) {
        break missingId;
      }

      id = R.id.healthBody;
      LinearLayout healthBody = ViewBindings.findChildViewById(rootView, id);
      if (healthBody == null) {
        break missingId;
      }

      id = R.id.healthHeader;
      LinearLayout healthHeader = ViewBindings.findChildViewById(rootView, id);
      if (healthHeader == null) {
        break missingId;
      }

      id = R.id.ivHealthArrow;
      ImageView ivHealthArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthArrow == null) {
        break missingId;
      }

      id = R.id.ivStudentsArrow;
      ImageView ivStudentsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentsArrow == null) {
        break missingId;
      }

      id = R.id.spOrphanType;
      MaterialAutoCompleteTextView spOrphanType = ViewBindings.findChildViewById(rootView, id);
      if (spOrphanType == null) {
        break missingId;
      }

      id = R.id.studentsHeader;
      LinearLayout studentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (studentsHeader == null) {
        break missingId;
      }

      id = R.id.swHasDisability;
      SwitchMaterial swHasDisability = ViewBindings.findChildViewById(rootView, id);
      if (swHasDisability == null) {
        break missingId;
      }

      id = R.id.swHasDisease;
      SwitchMaterial swHasDisease = ViewBindings.findChildViewById(rootView, id);
      if (swHasDisease == null) {
        break missingId;
      }

      id = R.id.swHasWarInjury;
      SwitchMaterial swHasWarInjury = ViewBindings.findChildViewById(rootView, id);
      if (swHasWarInjury == null) {
        break missingId;
      }

      id = R.id.swOrphanOnly;
      SwitchMaterial swOrphanOnly = ViewBindings.findChildViewById(rootView, id);
      if (swOrphanOnly == null) {
        break missingId;
      }

      id = R.id.tilOrphanType;
      TextInputLayout tilOrphanType = ViewBindings.findChildViewById(rootView, id);
      if (tilOrphanType == null) {
        break missingId;
      }

      id = R.id.tvDisabilitiesSelected;
      TextView tvDisabilitiesSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvDisabilitiesSelected == null) {
        break missingId;
      }

      id = R.id.tvDiseasesSelected;
      TextView tvDiseasesSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseasesSelected == null) {
        break missingId;
      }

      id = R.id.tvOrphanHint;
      TextView tvOrphanHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOrphanHint == null) {
        break missingId;
      }

      id = R.id.tvWarInjuriesSelected;
      TextView tvWarInjuriesSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvWarInjuriesSelected == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a ScrollView.
      return new DialogExtraFiltersBinding((ScrollView) rootView, StudentsBody, btnClear, btnFilter,
          btnPickDisabilities, btnPickDiseases, btnPickWarInjuries, etStudentNotesLike, healthBody,
          healthHeader, ivHealthArrow, ivStudentsArrow, spOrphanType, studentsHeader,
          swHasDisability, swHasDisease, swHasWarInjury, swOrphanOnly, tilOrphanType,
          tvDisabilitiesSelected, tvDiseasesSelected, tvOrphanHint, tvWarInjuriesSelected);
    }
    // Example: if healthHeader is missing, the first eight lookups succeed and the ninth breaks
    // out with id equal to R.id.healthHeader, so the message ends with that id's full resource
    // name. getResourceName itself throws if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
