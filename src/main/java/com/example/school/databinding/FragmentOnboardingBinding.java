/*
 * Binds the onboarding layout's six MaterialButtons to typed fields under a NestedScrollView root.
 * The inflate methods build the layout and hand it to bind. bind finds each button by id and
 * constructs the binding only when all six exist; otherwise it throws with the first missing id's
 * resource name.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentOnboardingBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because bind casts to NestedScrollView, the layout's top element must
   * stay that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The button fields are final, set once by the constructor, and non-null because bind builds
   * nothing while one is missing.
   */
  @NonNull
  public final MaterialButton btnDownloadTemplate;

  @NonNull
  public final MaterialButton btnFinishSetup;

  @NonNull
  public final MaterialButton btnImportStudents;

  @NonNull
  public final MaterialButton btnOpenAttendance;

  @NonNull
  public final MaterialButton btnSeedClasses;

  @NonNull
  public final MaterialButton btnSkipSetup;

  /**
   * Called only from bind, after every argument has been confirmed non-null.
   */
  private FragmentOnboardingBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnDownloadTemplate, @NonNull MaterialButton btnFinishSetup,
      @NonNull MaterialButton btnImportStudents, @NonNull MaterialButton btnOpenAttendance,
      @NonNull MaterialButton btnSeedClasses, @NonNull MaterialButton btnSkipSetup) {
    this.rootView = rootView;
    this.btnDownloadTemplate = btnDownloadTemplate;
    this.btnFinishSetup = btnFinishSetup;
    this.btnImportStudents = btnImportStudents;
    this.btnOpenAttendance = btnOpenAttendance;
    this.btnSeedClasses = btnSeedClasses;
    this.btnSkipSetup = btnSkipSetup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root equal to the layout's top view. If asked to attach,
    // LayoutInflater would return the parent instead, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block.
    int id;
    // break missingId skips to the error path, with id left at the value of the failing lookup.
    missingId: {
      id = R.id.btnDownloadTemplate;
      MaterialButton btnDownloadTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadTemplate == null) {
        break missingId;
      }

      id = R.id.btnFinishSetup;
      MaterialButton btnFinishSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishSetup == null) {
        break missingId;
      }

      id = R.id.btnImportStudents;
      MaterialButton btnImportStudents = ViewBindings.findChildViewById(rootView, id);
      if (btnImportStudents == null) {
        break missingId;
      }

      id = R.id.btnOpenAttendance;
      MaterialButton btnOpenAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAttendance == null) {
        break missingId;
      }

      id = R.id.btnSeedClasses;
      MaterialButton btnSeedClasses = ViewBindings.findChildViewById(rootView, id);
      if (btnSeedClasses == null) {
        break missingId;
      }

      id = R.id.btnSkipSetup;
      MaterialButton btnSkipSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipSetup == null) {
        break missingId;
      }

      // With all six buttons found, the binding is built. A root of another class fails here with
      // ClassCastException.
      return new FragmentOnboardingBinding((NestedScrollView) rootView, btnDownloadTemplate,
          btnFinishSetup, btnImportStudents, btnOpenAttendance, btnSeedClasses, btnSkipSetup);
    }
    // Example: if btnSeedClasses is absent, lookups one to four pass, id holds
    // R.id.btnSeedClasses, its resource name ends the message, and btnSkipSetup is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
