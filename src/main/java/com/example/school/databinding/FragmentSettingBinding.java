/*
 * Gives typed, final references to the views of the fragment_setting layout so callers need no
 * lookups of their own. Either inflate overload builds R.layout.fragment_setting and passes the
 * root to bind. bind looks up each required child by id in field order and throws a
 * NullPointerException naming the first id it cannot find. The root is a NestedScrollView and is
 * reachable both through getRoot() and through settingRoot, which hold the same object.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Same object as settingRoot, since bind fills both from one cast of the root; getRoot() is the
   * ViewBinding way to reach it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAbout;

  @NonNull
  public final MaterialButton btnAddStudentManual;

  @NonNull
  public final MaterialButton btnDownloadImportTemplate;

  @NonNull
  public final MaterialButton btnEditSchoolInfo;

  @NonNull
  public final MaterialButton btnExportExcel;

  @NonNull
  public final MaterialButton btnImportExcel;

  @NonNull
  public final MaterialButton btnImportExcelPhone;

  @NonNull
  public final MaterialButton btnLangAr;

  @NonNull
  public final MaterialButton btnLangEn;

  @NonNull
  public final MaterialButton btnManageClasses;

  @NonNull
  public final MaterialButton btnSeedClasses;

  @NonNull
  public final LinearLayout langButtonsContainer;

  /**
   * The layout root itself rather than a child, so bind fills it by casting the root instead of
   * looking it up by id.
   */
  @NonNull
  public final NestedScrollView settingRoot;

  @NonNull
  public final TextView tvLanguageTitle;

  private FragmentSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAbout, @NonNull MaterialButton btnAddStudentManual,
      @NonNull MaterialButton btnDownloadImportTemplate,
      @NonNull MaterialButton btnEditSchoolInfo, @NonNull MaterialButton btnExportExcel,
      @NonNull MaterialButton btnImportExcel, @NonNull MaterialButton btnImportExcelPhone,
      @NonNull MaterialButton btnLangAr, @NonNull MaterialButton btnLangEn,
      @NonNull MaterialButton btnManageClasses, @NonNull MaterialButton btnSeedClasses,
      @NonNull LinearLayout langButtonsContainer, @NonNull NestedScrollView settingRoot,
      @NonNull TextView tvLanguageTitle) {
    // bind has already rejected every null, so the constructor only stores references; it is
    // private, and bind is the sole way to build a binding.
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnAddStudentManual = btnAddStudentManual;
    this.btnDownloadImportTemplate = btnDownloadImportTemplate;
    this.btnEditSchoolInfo = btnEditSchoolInfo;
    this.btnExportExcel = btnExportExcel;
    this.btnImportExcel = btnImportExcel;
    this.btnImportExcelPhone = btnImportExcelPhone;
    this.btnLangAr = btnLangAr;
    this.btnLangEn = btnLangEn;
    this.btnManageClasses = btnManageClasses;
    this.btnSeedClasses = btnSeedClasses;
    this.langButtonsContainer = langButtonsContainer;
    this.settingRoot = settingRoot;
    this.tvLanguageTitle = tvLanguageTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true. Passing the parent still
    // lets the inflater build layout params for the root. Attaching separately with addView keeps
    // the inflated root, not the parent, as the view handed to bind. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the absent view's id and
    // skips the return, so control falls through to the throw below.
    missingId: {
      id = R.id.btnAbout;
      // Lookups run in field order, so when several views are absent, the first one in this order
      // is the one reported.
      MaterialButton btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btnAddStudentManual;
      MaterialButton btnAddStudentManual = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStudentManual == null) {
        break missingId;
      }

      id = R.id.btnDownloadImportTemplate;
      MaterialButton btnDownloadImportTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadImportTemplate == null) {
        break missingId;
      }

      id = R.id.btnEditSchoolInfo;
      MaterialButton btnEditSchoolInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditSchoolInfo == null) {
        break missingId;
      }

      id = R.id.btnExportExcel;
      MaterialButton btnExportExcel = ViewBindings.findChildViewById(rootView, id);
      if (btnExportExcel == null) {
        break missingId;
      }

      id = R.id.btnImportExcel;
      MaterialButton btnImportExcel = ViewBindings.findChildViewById(rootView, id);
      if (btnImportExcel == null) {
        break missingId;
      }

      id = R.id.btnImportExcelPhone;
      MaterialButton btnImportExcelPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnImportExcelPhone == null) {
        break missingId;
      }

      id = R.id.btnLangAr;
      MaterialButton btnLangAr = ViewBindings.findChildViewById(rootView, id);
      if (btnLangAr == null) {
        break missingId;
      }

      id = R.id.btnLangEn;
      MaterialButton btnLangEn = ViewBindings.findChildViewById(rootView, id);
      if (btnLangEn == null) {
        break missingId;
      }

      id = R.id.btnManageClasses;
      MaterialButton btnManageClasses = ViewBindings.findChildViewById(rootView, id);
      if (btnManageClasses == null) {
        break missingId;
      }

      id = R.id.btnSeedClasses;
      MaterialButton btnSeedClasses = ViewBindings.findChildViewById(rootView, id);
      if (btnSeedClasses == null) {
        break missingId;
      }

      id = R.id.langButtonsContainer;
      LinearLayout langButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (langButtonsContainer == null) {
        break missingId;
      }

      // Not an id lookup: the cast throws ClassCastException if bind is given a root that is not a
      // NestedScrollView.
      NestedScrollView settingRoot = (NestedScrollView) rootView;

      id = R.id.tvLanguageTitle;
      TextView tvLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTitle == null) {
        break missingId;
      }

      return new FragmentSettingBinding((NestedScrollView) rootView, btnAbout,
          btnAddStudentManual, btnDownloadImportTemplate, btnEditSchoolInfo, btnExportExcel,
          btnImportExcel, btnImportExcelPhone, btnLangAr, btnLangEn, btnManageClasses,
          btnSeedClasses, langButtonsContainer, settingRoot, tvLanguageTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows, for
    // example, the btnLangEn entry name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
