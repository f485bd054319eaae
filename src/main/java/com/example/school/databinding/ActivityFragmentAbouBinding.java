/*
 * Inflates the activity_fragment_abou layout, or wraps a tree already made from it, and exposes
 * its ScrollView root, a MaterialToolbar, a MaterialButton and eight MaterialTextViews as final
 * fields. The inflate overloads feed bind, which resolves the ten children by id in alphabetical
 * field order. bind constructs the object only when all ten are present. A failed lookup ends bind
 * with a NullPointerException naming that id, and no other state is held.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityFragmentAbouBinding implements ViewBinding {
  /**
   * ScrollView because bind casts whatever root it is given to that type; getRoot returns it as
   * is.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialTextView appName;

  @NonNull
  public final MaterialTextView appVersion;

  @NonNull
  public final MaterialTextView contactText;

  @NonNull
  public final MaterialTextView footer;

  @NonNull
  public final MaterialButton openWhatsappBtn;

  @NonNull
  public final MaterialTextView permText;

  @NonNull
  public final MaterialTextView privacyText;

  @NonNull
  public final MaterialTextView summary;

  @NonNull
  public final MaterialTextView termsText;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Private, and called only from bind after every view was found, so each public field is
   * non-null for the object's whole life.
   */
  private ActivityFragmentAbouBinding(@NonNull ScrollView rootView,
      @NonNull MaterialTextView appName, @NonNull MaterialTextView appVersion,
      @NonNull MaterialTextView contactText, @NonNull MaterialTextView footer,
      @NonNull MaterialButton openWhatsappBtn, @NonNull MaterialTextView permText,
      @NonNull MaterialTextView privacyText, @NonNull MaterialTextView summary,
      @NonNull MaterialTextView termsText, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVersion = appVersion;
    this.contactText = contactText;
    this.footer = footer;
    this.openWhatsappBtn = openWhatsappBtn;
    this.permText = permText;
    this.privacyText = privacyText;
    this.summary = summary;
    this.termsText = termsText;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentAbouBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentAbouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater's result as the layout root rather than the parent. Attaching,
    // which needs a non-null parent or addView throws NullPointerException, is done separately.
    View root = inflater.inflate(R.layout.activity_fragment_abou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentAbouBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.appName;
      // The generic lookup casts to MaterialTextView at this assignment, so a view of another
      // class under this id throws ClassCastException.
      MaterialTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appVersion;
      MaterialTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.contactText;
      MaterialTextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.footer;
      MaterialTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.openWhatsappBtn;
      MaterialButton openWhatsappBtn = ViewBindings.findChildViewById(rootView, id);
      if (openWhatsappBtn == null) {
        break missingId;
      }

      id = R.id.permText;
      MaterialTextView permText = ViewBindings.findChildViewById(rootView, id);
      if (permText == null) {
        break missingId;
      }

      id = R.id.privacyText;
      MaterialTextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.summary;
      MaterialTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.termsText;
      MaterialTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the outermost view is not a ScrollView.
      return new ActivityFragmentAbouBinding((ScrollView) rootView, appName, appVersion,
          contactText, footer, openWhatsappBtn, permText, privacyText, summary, termsText, topAppBar);
    }
    // For a layout that lacks only topAppBar, every earlier lookup succeeds and the message ends
    // in com.example.school:id/topAppBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
