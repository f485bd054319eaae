/*
 * Binds the splash screen layout to typed references for its root and fifteen child views with
 * IDs, and checks each lookup once when the binding is built. The two inflate methods build the
 * view tree from R.layout.activity_splash, attach it to a parent if asked, and pass its root to
 * bind. bind finds each child by ID and hands them all to the private constructor, which stores
 * them in final fields. Callers then reach views through the public fields, and the top-level view
 * through getRoot.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Top-level view of the layout, typed ConstraintLayout because bind casts the root to that
   * class; it is private and read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView appTitle;

  @NonNull
  public final LinearLayout headerArea;

  @NonNull
  public final TextInputEditText inputPrincipalName;

  @NonNull
  public final TextInputEditText inputSchoolName;

  @NonNull
  public final TextInputEditText inputSchoolPhone;

  @NonNull
  public final LinearLayout inputsArea;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TextInputLayout principalInputLayout;

  @NonNull
  public final MaterialCardView schoolCard;

  @NonNull
  public final TextInputLayout schoolInputLayout;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final LinearLayout startArea;

  @NonNull
  public final MaterialButton startBtn;

  @NonNull
  public final MaterialTextView versionText;

  /**
   * Private, so every instance comes from bind, which passes a non-null view for each parameter.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView appTitle, @NonNull LinearLayout headerArea,
      @NonNull TextInputEditText inputPrincipalName, @NonNull TextInputEditText inputSchoolName,
      @NonNull TextInputEditText inputSchoolPhone, @NonNull LinearLayout inputsArea,
      @NonNull ImageView logo, @NonNull TextInputLayout phoneInputLayout,
      @NonNull TextInputLayout principalInputLayout, @NonNull MaterialCardView schoolCard,
      @NonNull TextInputLayout schoolInputLayout, @NonNull NestedScrollView scrollContent,
      @NonNull LinearLayout startArea, @NonNull MaterialButton startBtn,
      @NonNull MaterialTextView versionText) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.headerArea = headerArea;
    this.inputPrincipalName = inputPrincipalName;
    this.inputSchoolName = inputSchoolName;
    this.inputSchoolPhone = inputSchoolPhone;
    this.inputsArea = inputsArea;
    this.logo = logo;
    this.phoneInputLayout = phoneInputLayout;
    this.principalInputLayout = principalInputLayout;
    this.schoolCard = schoolCard;
    this.schoolInputLayout = schoolInputLayout;
    this.scrollContent = scrollContent;
    this.startArea = startArea;
    this.startBtn = startBtn;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and the caller must place
    // it, for example as an activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, and adds the view by hand below;
    // passing parent still lets the layout's root get layout params built for that parent. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so a null result breaks out of this block
    // with id naming the view that failed. The return inside the block runs only if all fifteen
    // lookups succeed.
    missingId: {
      id = R.id.appTitle;
      // findChildViewById searches the views under rootView. Its result is cast to the declared
      // type on assignment, so a view with this ID but of another class throws ClassCastException
      // instead of giving null.
      MaterialTextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.headerArea;
      LinearLayout headerArea = ViewBindings.findChildViewById(rootView, id);
      if (headerArea == null) {
        break missingId;
      }

      id = R.id.inputPrincipalName;
      TextInputEditText inputPrincipalName = ViewBindings.findChildViewById(rootView, id);
      if (inputPrincipalName == null) {
        break missingId;
      }

      id = R.id.inputSchoolName;
      TextInputEditText inputSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (inputSchoolName == null) {
        break missingId;
      }

      id = R.id.inputSchoolPhone;
      TextInputEditText inputSchoolPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputSchoolPhone == null) {
        break missingId;
      }

      id = R.id.inputsArea;
      LinearLayout inputsArea = ViewBindings.findChildViewById(rootView, id);
      if (inputsArea == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.principalInputLayout;
      TextInputLayout principalInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (principalInputLayout == null) {
        break missingId;
      }

      id = R.id.schoolCard;
      MaterialCardView schoolCard = ViewBindings.findChildViewById(rootView, id);
      if (schoolCard == null) {
        break missingId;
      }

      id = R.id.schoolInputLayout;
      TextInputLayout schoolInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (schoolInputLayout == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.startArea;
      LinearLayout startArea = ViewBindings.findChildViewById(rootView, id);
      if (startArea == null) {
        break missingId;
      }

      id = R.id.startBtn;
      MaterialButton startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.versionText;
      MaterialTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Checked only after every child is found; a layout root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivitySplashBinding((ConstraintLayout) rootView, appTitle, headerArea,
          inputPrincipalName, inputSchoolName, inputSchoolPhone, inputsArea, logo,
          phoneInputLayout, principalInputLayout, schoolCard, schoolInputLayout, scrollContent,
          startArea, startBtn, versionText);
    }
    // Reached only by a break, so id holds the first missing ID in lookup order, which is
    // alphabetical by ID name. If several views are missing, only that first one is reported.
    // getResourceName turns the int into a readable name of the form package:id/startBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a layout without a required view fails at bind time,
    // not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
