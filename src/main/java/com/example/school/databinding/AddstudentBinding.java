/*
 * Turns the addstudent layout resource into an object whose public final fields hold its child
 * views, so callers read widgets from fields instead of looking each one up. Control enters
 * through one of the two inflate overloads or directly through bind. inflate creates the view tree
 * and hands its root to bind, which looks up every required id beneath that root and passes the
 * results to the private constructor. The only state is the set of view references captured at
 * that moment. A caller that already has an inflated tree of this layout can skip inflate and call
 * bind alone.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances exist only through bind, since the constructor is private. Once bind returns, every
 * field refers to a view that was found under the root, so callers need no null checks. The fields
 * point at live views, so changes made through them change what the inflated layout shows.
 * Implementing ViewBinding lets generic code that accepts any binding obtain the root through
 * getRoot.
 */
public final class AddstudentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its static type is RelativeLayout because bind
   * casts the root it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnPickChronicTypes;

  @NonNull
  public final MaterialButton btnPickDisabilityTypes;

  @NonNull
  public final MaterialButton btnPickWarInjuryTypes;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * The three ChipGroup fields are separate containers, one for each of the Chronic, Disability
   * and WarInjury stems, which also have a switch, a pick button, a count text and an Other field.
   * This class links none of these views, so any syncing between them is left to the caller.
   */
  @NonNull
  public final ChipGroup chipsChronicSelected;

  @NonNull
  public final ChipGroup chipsDisabilitySelected;

  @NonNull
  public final ChipGroup chipsWarInjurySelected;

  @NonNull
  public final TextInputEditText etAltPhone;

  @NonNull
  public final TextInputEditText etChronicOther;

  /**
   * This field and the other MaterialAutoCompleteTextView fields (etGender, etOrphanLivingWith,
   * etOrphanType, etSection) can show choices, but this class sets no adapter on them; any list of
   * options comes from the caller.
   */
  @NonNull
  public final MaterialAutoCompleteTextView etClass;

  /**
   * etDay, etMonth and etYear are bound without matching til fields in this class, so hints or
   * error text for them cannot be set through a TextInputLayout field here.
   */
  @NonNull
  public final TextInputEditText etDay;

  @NonNull
  public final TextInputEditText etDisabilityOther;

  @NonNull
  public final MaterialAutoCompleteTextView etGender;

  @NonNull
  public final TextInputEditText etMonth;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etNationalId;

  @NonNull
  public final TextInputEditText etNotes;

  @NonNull
  public final MaterialAutoCompleteTextView etOrphanLivingWith;

  @NonNull
  public final MaterialAutoCompleteTextView etOrphanType;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPostAddress;

  @NonNull
  public final TextInputEditText etPreAddress;

  @NonNull
  public final MaterialAutoCompleteTextView etSection;

  @NonNull
  public final TextInputEditText etWarInjuryOther;

  @NonNull
  public final TextInputEditText etYear;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final LinearLayout sectionChronic;

  @NonNull
  public final LinearLayout sectionDisability;

  @NonNull
  public final LinearLayout sectionWarInjury;

  @NonNull
  public final SwitchMaterial swHasChronic;

  @NonNull
  public final SwitchMaterial swHasDisability;

  @NonNull
  public final SwitchMaterial swHasWarInjury;

  @NonNull
  public final SwitchMaterial swIsOrphan;

  /**
   * Each til field is a TextInputLayout bound alongside an et field with the same suffix. Hints
   * and error text go through the til field; the typed text is read from the et field.
   */
  @NonNull
  public final TextInputLayout tilAltPhone;

  @NonNull
  public final TextInputLayout tilChronicOther;

  @NonNull
  public final TextInputLayout tilClass;

  @NonNull
  public final TextInputLayout tilDisabilityOther;

  @NonNull
  public final TextInputLayout tilGender;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilNationalId;

  @NonNull
  public final TextInputLayout tilNotes;

  @NonNull
  public final TextInputLayout tilOrphanLivingWith;

  @NonNull
  public final TextInputLayout tilOrphanType;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilPostAddress;

  @NonNull
  public final TextInputLayout tilPreAddress;

  @NonNull
  public final TextInputLayout tilSection;

  @NonNull
  public final TextInputLayout tilWarInjuryOther;

  /**
   * This class only finds the tv fields and never writes to them, so their text stays as the
   * layout defines it until a caller changes it.
   */
  @NonNull
  public final TextView tvAgeInMonths;

  @NonNull
  public final TextView tvAgePreview;

  @NonNull
  public final TextView tvChronicCount;

  @NonNull
  public final TextView tvDisabilityCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarInjuryCount;

  /**
   * Only bind calls this, after it has confirmed that each argument is non-null; the constructor
   * itself does no lookups or checks. To add a view, add a parameter, a field, an assignment and a
   * matching lookup in bind. Many parameters share a type, so a swapped argument in bind's call
   * would still compile and attach the wrong view to a field.
   */
  private AddstudentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnPickChronicTypes, @NonNull MaterialButton btnPickDisabilityTypes,
      @NonNull MaterialButton btnPickWarInjuryTypes, @NonNull MaterialButton btnSave,
      @NonNull ChipGroup chipsChronicSelected, @NonNull ChipGroup chipsDisabilitySelected,
      @NonNull ChipGroup chipsWarInjurySelected, @NonNull TextInputEditText etAltPhone,
      @NonNull TextInputEditText etChronicOther, @NonNull MaterialAutoCompleteTextView etClass,
      @NonNull TextInputEditText etDay, @NonNull TextInputEditText etDisabilityOther,
      @NonNull MaterialAutoCompleteTextView etGender, @NonNull TextInputEditText etMonth,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etNationalId,
      @NonNull TextInputEditText etNotes, @NonNull MaterialAutoCompleteTextView etOrphanLivingWith,
      @NonNull MaterialAutoCompleteTextView etOrphanType, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etPostAddress, @NonNull TextInputEditText etPreAddress,
      @NonNull MaterialAutoCompleteTextView etSection, @NonNull TextInputEditText etWarInjuryOther,
      @NonNull TextInputEditText etYear, @NonNull LinearLayout footer,
      @NonNull LinearLayout header, @NonNull NestedScrollView scrollContent,
      @NonNull LinearLayout sectionChronic, @NonNull LinearLayout sectionDisability,
      @NonNull LinearLayout sectionWarInjury, @NonNull SwitchMaterial swHasChronic,
      @NonNull SwitchMaterial swHasDisability, @NonNull SwitchMaterial swHasWarInjury,
      @NonNull SwitchMaterial swIsOrphan, @NonNull TextInputLayout tilAltPhone,
      @NonNull TextInputLayout tilChronicOther, @NonNull TextInputLayout tilClass,
      @NonNull TextInputLayout tilDisabilityOther, @NonNull TextInputLayout tilGender,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilNationalId,
      @NonNull TextInputLayout tilNotes, @NonNull TextInputLayout tilOrphanLivingWith,
      @NonNull TextInputLayout tilOrphanType, @NonNull TextInputLayout tilPhone,
      @NonNull TextInputLayout tilPostAddress, @NonNull TextInputLayout tilPreAddress,
      @NonNull TextInputLayout tilSection, @NonNull TextInputLayout tilWarInjuryOther,
      @NonNull TextView tvAgeInMonths, @NonNull TextView tvAgePreview,
      @NonNull TextView tvChronicCount, @NonNull TextView tvDisabilityCount,
      @NonNull TextView tvTitle, @NonNull TextView tvWarInjuryCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPickChronicTypes = btnPickChronicTypes;
    this.btnPickDisabilityTypes = btnPickDisabilityTypes;
    this.btnPickWarInjuryTypes = btnPickWarInjuryTypes;
    this.btnSave = btnSave;
    this.chipsChronicSelected = chipsChronicSelected;
    this.chipsDisabilitySelected = chipsDisabilitySelected;
    this.chipsWarInjurySelected = chipsWarInjurySelected;
    this.etAltPhone = etAltPhone;
    this.etChronicOther = etChronicOther;
    this.etClass = etClass;
    this.etDay = etDay;
    this.etDisabilityOther = etDisabilityOther;
    this.etGender = etGender;
    this.etMonth = etMonth;
    this.etName = etName;
    this.etNationalId = etNationalId;
    this.etNotes = etNotes;
    this.etOrphanLivingWith = etOrphanLivingWith;
    this.etOrphanType = etOrphanType;
    this.etPhone = etPhone;
    this.etPostAddress = etPostAddress;
    this.etPreAddress = etPreAddress;
    this.etSection = etSection;
    this.etWarInjuryOther = etWarInjuryOther;
    this.etYear = etYear;
    this.footer = footer;
    this.header = header;
    this.scrollContent = scrollContent;
    this.sectionChronic = sectionChronic;
    this.sectionDisability = sectionDisability;
    this.sectionWarInjury = sectionWarInjury;
    this.swHasChronic = swHasChronic;
    this.swHasDisability = swHasDisability;
    this.swHasWarInjury = swHasWarInjury;
    this.swIsOrphan = swIsOrphan;
    this.tilAltPhone = tilAltPhone;
    this.tilChronicOther = tilChronicOther;
    this.tilClass = tilClass;
    this.tilDisabilityOther = tilDisabilityOther;
    this.tilGender = tilGender;
    this.tilName = tilName;
    this.tilNationalId = tilNationalId;
    this.tilNotes = tilNotes;
    this.tilOrphanLivingWith = tilOrphanLivingWith;
    this.tilOrphanType = tilOrphanType;
    this.tilPhone = tilPhone;
    this.tilPostAddress = tilPostAddress;
    this.tilPreAddress = tilPreAddress;
    this.tilSection = tilSection;
    this.tilWarInjuryOther = tilWarInjuryOther;
    this.tvAgeInMonths = tvAgeInMonths;
    this.tvAgePreview = tvAgePreview;
    this.tvChronicCount = tvChronicCount;
    this.tvDisabilityCount = tvDisabilityCount;
    this.tvTitle = tvTitle;
    this.tvWarInjuryCount = tvWarInjuryCount;
  }

  /**
   * Returns the same root view that bind received, which is the view to hand to setContentView or
   * return from onCreateView; when inflate attached it, it is already inside that parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_width and layout_height are not turned
   * into LayoutParams until the view is added somewhere. Passing false also keeps the other
   * overload away from its addView call.
   */
  @NonNull
  public static AddstudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the parent supplies LayoutParams for the root even though the inflater
   * is told not to attach, and attachToParent then decides whether this method adds the root
   * itself. attachToParent true requires a non-null parent; with null, addView is called on null
   * and throws NullPointerException.
   */
  @NonNull
  public static AddstudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the returned View is the layout's own root rather
    // than the parent. bind needs that root, because it casts it to RelativeLayout and searches
    // beneath it.
    View root = inflater.inflate(R.layout.addstudent, parent, false);
    if (attachToParent) {
      // Added after inflation and before bind, so if bind throws on a missing id, the root is
      // already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and builds the binding only if all
   * of them are found. The first id that is not found stops the search and ends in a
   * NullPointerException naming it. ViewBindings.findChildViewById searches the children of
   * rootView and their descendants, not rootView itself, and a root that is not a ViewGroup finds
   * nothing, so it fails on btnBack. rootView must be this layout's RelativeLayout root.
   */
  @NonNull
  public static AddstudentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each break jumps past the block's closing brace to one shared error path, and the only
    // normal way out of the block is the return at its end.
    missingId: {
      // id is set before each lookup rather than after it, so at any break it still holds the id
      // whose view was not found.
      id = R.id.btnBack;
      // The generic lookup returns whatever type the local variable declares. If a view with this
      // id exists but is of another class, the assignment throws ClassCastException here instead
      // of yielding null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPickChronicTypes;
      MaterialButton btnPickChronicTypes = ViewBindings.findChildViewById(rootView, id);
      if (btnPickChronicTypes == null) {
        break missingId;
      }

      id = R.id.btnPickDisabilityTypes;
      MaterialButton btnPickDisabilityTypes = ViewBindings.findChildViewById(rootView, id);
      if (btnPickDisabilityTypes == null) {
        break missingId;
      }

      id = R.id.btnPickWarInjuryTypes;
      MaterialButton btnPickWarInjuryTypes = ViewBindings.findChildViewById(rootView, id);
      if (btnPickWarInjuryTypes == null) {
        break missingId;
      }

      // Example: if the layout had no btnSave, the four lookups above would succeed, id would
      // become R.id.btnSave, this lookup would return null, and the break would skip every later
      // lookup, so tvTitle and the rest are never searched.
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chipsChronicSelected;
      ChipGroup chipsChronicSelected = ViewBindings.findChildViewById(rootView, id);
      if (chipsChronicSelected == null) {
        break missingId;
      }

      id = R.id.chipsDisabilitySelected;
      ChipGroup chipsDisabilitySelected = ViewBindings.findChildViewById(rootView, id);
      if (chipsDisabilitySelected == null) {
        break missingId;
      }

      id = R.id.chipsWarInjurySelected;
      ChipGroup chipsWarInjurySelected = ViewBindings.findChildViewById(rootView, id);
      if (chipsWarInjurySelected == null) {
        break missingId;
      }

      id = R.id.etAltPhone;
      TextInputEditText etAltPhone = ViewBindings.findChildViewById(rootView, id);
      if (etAltPhone == null) {
        break missingId;
      }

      id = R.id.etChronicOther;
      TextInputEditText etChronicOther = ViewBindings.findChildViewById(rootView, id);
      if (etChronicOther == null) {
        break missingId;
      }

      id = R.id.etClass;
      MaterialAutoCompleteTextView etClass = ViewBindings.findChildViewById(rootView, id);
      if (etClass == null) {
        break missingId;
      }

      id = R.id.etDay;
      TextInputEditText etDay = ViewBindings.findChildViewById(rootView, id);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.etDisabilityOther;
      TextInputEditText etDisabilityOther = ViewBindings.findChildViewById(rootView, id);
      if (etDisabilityOther == null) {
        break missingId;
      }

      id = R.id.etGender;
      MaterialAutoCompleteTextView etGender = ViewBindings.findChildViewById(rootView, id);
      if (etGender == null) {
        break missingId;
      }

      id = R.id.etMonth;
      TextInputEditText etMonth = ViewBindings.findChildViewById(rootView, id);
      if (etMonth == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNationalId;
      TextInputEditText etNationalId = ViewBindings.findChildViewById(rootView, id);
      if (etNationalId == null) {
        break missingId;
      }

      id = R.id.etNotes;
      TextInputEditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.etOrphanLivingWith;
      MaterialAutoCompleteTextView etOrphanLivingWith = ViewBindings.findChildViewById(rootView, id);
      if (etOrphanLivingWith == null) {
        break missingId;
      }

      id = R.id.etOrphanType;
      MaterialAutoCompleteTextView etOrphanType = ViewBindings.findChildViewById(rootView, id);
      if (etOrphanType == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPostAddress;
      TextInputEditText etPostAddress = ViewBindings.findChildViewById(rootView, id);
      if (etPostAddress == null) {
        break missingId;
      }

      id = R.id.etPreAddress;
      TextInputEditText etPreAddress = ViewBindings.findChildViewById(rootView, id);
      if (etPreAddress == null) {
        break missingId;
      }

      id = R.id.etSection;
      MaterialAutoCompleteTextView etSection = ViewBindings.findChildViewById(rootView, id);
      if (etSection == null) {
        break missingId;
      }

      id = R.id.etWarInjuryOther;
      TextInputEditText etWarInjuryOther = ViewBindings.findChildViewById(rootView, id);
      if (etWarInjuryOther == null) {
        break missingId;
      }

      id = R.id.etYear;
      TextInputEditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.sectionChronic;
      LinearLayout sectionChronic = ViewBindings.findChildViewById(rootView, id);
      if (sectionChronic == null) {
        break missingId;
      }

      id = R.id.sectionDisability;
      LinearLayout sectionDisability = ViewBindings.findChildViewById(rootView, id);
      if (sectionDisability == null) {
        break missingId;
      }

      id = R.id.sectionWarInjury;
      LinearLayout sectionWarInjury = ViewBindings.findChildViewById(rootView, id);
      if (sectionWarInjury == null) {
        break missingId;
      }

      id = R.id.swHasChronic;
      SwitchMaterial swHasChronic = ViewBindings.findChildViewById(rootView, id);
      if (swHasChronic == null) {
        break missingId;
      }

      id = R.id.swHasDisability;
      SwitchMaterial swHasDisability = ViewBindings.findChildViewById(rootView, id);
      if (swHasDisability == null) {
        break missingId;
      }

      id = R.id.swHasWarInjury;
      SwitchMaterial swHasWarInjury = ViewBindings.findChildViewById(rootView, id);
      if (swHasWarInjury == null) {
        break missingId;
      }

      id = R.id.swIsOrphan;
      SwitchMaterial swIsOrphan = ViewBindings.findChildViewById(rootView, id);
      if (swIsOrphan == null) {
        break missingId;
      }

      id = R.id.tilAltPhone;
      TextInputLayout tilAltPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilAltPhone == null) {
        break missingId;
      }

      id = R.id.tilChronicOther;
      TextInputLayout tilChronicOther = ViewBindings.findChildViewById(rootView, id);
      if (tilChronicOther == null) {
        break missingId;
      }

      id = R.id.tilClass;
      TextInputLayout tilClass = ViewBindings.findChildViewById(rootView, id);
      if (tilClass == null) {
        break missingId;
      }

      id = R.id.tilDisabilityOther;
      TextInputLayout tilDisabilityOther = ViewBindings.findChildViewById(rootView, id);
      if (tilDisabilityOther == null) {
        break missingId;
      }

      id = R.id.tilGender;
      TextInputLayout tilGender = ViewBindings.findChildViewById(rootView, id);
      if (tilGender == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilNationalId;
      TextInputLayout tilNationalId = ViewBindings.findChildViewById(rootView, id);
      if (tilNationalId == null) {
        break missingId;
      }

      id = R.id.tilNotes;
      TextInputLayout tilNotes = ViewBindings.findChildViewById(rootView, id);
      if (tilNotes == null) {
        break missingId;
      }

      id = R.id.tilOrphanLivingWith;
      TextInputLayout tilOrphanLivingWith = ViewBindings.findChildViewById(rootView, id);
      if (tilOrphanLivingWith == null) {
        break missingId;
      }

      id = R.id.tilOrphanType;
      TextInputLayout tilOrphanType = ViewBindings.findChildViewById(rootView, id);
      if (tilOrphanType == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tilPostAddress;
      TextInputLayout tilPostAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilPostAddress == null) {
        break missingId;
      }

      id = R.id.tilPreAddress;
      TextInputLayout tilPreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilPreAddress == null) {
        break missingId;
      }

      id = R.id.tilSection;
      TextInputLayout tilSection = ViewBindings.findChildViewById(rootView, id);
      if (tilSection == null) {
        break missingId;
      }

      id = R.id.tilWarInjuryOther;
      TextInputLayout tilWarInjuryOther = ViewBindings.findChildViewById(rootView, id);
      if (tilWarInjuryOther == null) {
        break missingId;
      }

      id = R.id.tvAgeInMonths;
      TextView tvAgeInMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeInMonths == null) {
        break missingId;
      }

      id = R.id.tvAgePreview;
      TextView tvAgePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvAgePreview == null) {
        break missingId;
      }

      id = R.id.tvChronicCount;
      TextView tvChronicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChronicCount == null) {
        break missingId;
      }

      id = R.id.tvDisabilityCount;
      TextView tvDisabilityCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDisabilityCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarInjuryCount;
      TextView tvWarInjuryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWarInjuryCount == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView happens here, so a
      // root of another class passes all the lookups and only then fails with ClassCastException.
      // The arguments must follow the constructor's parameter order exactly.
      return new AddstudentBinding((RelativeLayout) rootView, btnBack, btnPickChronicTypes,
          btnPickDisabilityTypes, btnPickWarInjuryTypes, btnSave, chipsChronicSelected,
          chipsDisabilitySelected, chipsWarInjurySelected, etAltPhone, etChronicOther, etClass,
          etDay, etDisabilityOther, etGender, etMonth, etName, etNationalId, etNotes,
          etOrphanLivingWith, etOrphanType, etPhone, etPostAddress, etPreAddress, etSection,
          etWarInjuryOther, etYear, footer, header, scrollContent, sectionChronic, sectionDisability,
          sectionWarInjury, swHasChronic, swHasDisability, swHasWarInjury, swIsOrphan, tilAltPhone,
          tilChronicOther, tilClass, tilDisabilityOther, tilGender, tilName, tilNationalId, tilNotes,
          tilOrphanLivingWith, tilOrphanType, tilPhone, tilPostAddress, tilPreAddress, tilSection,
          tilWarInjuryOther, tvAgeInMonths, tvAgePreview, tvChronicCount, tvDisabilityCount, tvTitle,
          tvWarInjuryCount);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its full name,
    // of the form package:id/entry (in the btnSave example, ending in id/btnSave), so the message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull promise on bind. A layout without
    // any of these ids fails as soon as bind runs, not later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
