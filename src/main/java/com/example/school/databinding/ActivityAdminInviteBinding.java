/*
 * Inflates the activity_admin_invite layout, or wraps a view tree already built from it, and
 * exposes its ScrollView root and fourteen child views as typed final fields. Both inflate
 * overloads end in bind. bind looks each child up by id in a fixed order and calls the private
 * constructor only after that, so an instance exists only when every view was found. If a lookup
 * fails, bind throws a NullPointerException naming that one id instead of returning. The class
 * holds view references and no other state.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;

public final class ActivityAdminInviteBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. Its type is ScrollView because bind casts the root it is
   * given to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnGenerate;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout customDaysRow;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etCustomDays;

  @NonNull
  public final EditText etNotes;

  /**
   * Each of the six radio buttons is resolved on its own id; bind does not check that any of them
   * sits inside rgDurations.
   */
  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbForever;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbTwoM;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final RadioButton rbYear;

  @NonNull
  public final RadioGroup rgDurations;

  /**
   * Private, so bind is the only caller, and bind runs it only after every argument has been found
   * non-null.
   */
  private ActivityAdminInviteBinding(@NonNull ScrollView rootView, @NonNull Button btnCopy,
      @NonNull Button btnGenerate, @NonNull Button btnSave, @NonNull LinearLayout customDaysRow,
      @NonNull EditText etCode, @NonNull EditText etCustomDays, @NonNull EditText etNotes,
      @NonNull RadioButton rbCustom, @NonNull RadioButton rbForever, @NonNull RadioButton rbMonth,
      @NonNull RadioButton rbTwoM, @NonNull RadioButton rbWeek, @NonNull RadioButton rbYear,
      @NonNull RadioGroup rgDurations) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnGenerate = btnGenerate;
    this.btnSave = btnSave;
    this.customDaysRow = customDaysRow;
    this.etCode = etCode;
    this.etCustomDays = etCustomDays;
    this.etNotes = etNotes;
    this.rbCustom = rbCustom;
    this.rbForever = rbForever;
    this.rbMonth = rbMonth;
    this.rbTwoM = rbTwoM;
    this.rbWeek = rbWeek;
    this.rbYear = rbYear;
    this.rgDurations = rgDurations;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityAdminInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityAdminInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that suit it. Attach is always false
    // here so the inflater returns the layout root rather than the parent, and the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.activity_admin_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminInviteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btnCopy;
      // The lookup's result type is inferred from the assignment. A view under this id that is of
      // another class therefore fails with ClassCastException here, not with the missing-view
      // message.
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnGenerate;
      Button btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.customDaysRow;
      LinearLayout customDaysRow = ViewBindings.findChildViewById(rootView, id);
      if (customDaysRow == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etCustomDays;
      EditText etCustomDays = ViewBindings.findChildViewById(rootView, id);
      if (etCustomDays == null) {
        break missingId;
      }

      id = R.id.etNotes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.rbCustom;
      RadioButton rbCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.rbForever;
      RadioButton rbForever = ViewBindings.findChildViewById(rootView, id);
      if (rbForever == null) {
        break missingId;
      }

      id = R.id.rbMonth;
      RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rbTwoM;
      RadioButton rbTwoM = ViewBindings.findChildViewById(rootView, id);
      if (rbTwoM == null) {
        break missingId;
      }

      id = R.id.rbWeek;
      RadioButton rbWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.rbYear;
      RadioButton rbYear = ViewBindings.findChildViewById(rootView, id);
      if (rbYear == null) {
        break missingId;
      }

      id = R.id.rgDurations;
      RadioGroup rgDurations = ViewBindings.findChildViewById(rootView, id);
      if (rgDurations == null) {
        break missingId;
      }

      // The cast requires the outermost view to be a ScrollView; any other root fails with
      // ClassCastException.
      return new ActivityAdminInviteBinding((ScrollView) rootView, btnCopy, btnGenerate, btnSave,
          customDaysRow, etCode, etCustomDays, etNotes, rbCustom, rbForever, rbMonth, rbTwoM, rbWeek,
          rbYear, rgDurations);
    }
    // Reached only through a break, after id was set to the absent view, so only the first missing
    // id in lookup order is named. If btnSave were absent, the message would end in
    // com.example.school:id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
