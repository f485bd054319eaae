/*
 * Binds the add-class screen's layout, rooted in a RelativeLayout, to fields for fourteen child
 * views. These are two MaterialButtons, an ImageView, an ImageButton, two TextInputEditTexts, two
 * LinearLayouts, a RecyclerView, a NestedScrollView and four TextViews. inflate builds the view
 * tree, and bind then resolves each id. The binding is constructed only when all fourteen views
 * exist, so no field is null afterwards.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityAddClassschoolBinding implements ViewBinding {
  /**
   * Root view of this binding, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAddSection;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnSaveClass;

  @NonNull
  public final ImageButton deleteClassBtn;

  @NonNull
  public final TextInputEditText etClassName;

  @NonNull
  public final TextInputEditText etSectionSearch;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout header;

  /**
   * Only the view is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerSections;

  /**
   * A descendant found by id, separate from the RelativeLayout root.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvSectionsEmpty;

  @NonNull
  public final TextView tvSectionsLabel;

  @NonNull
  public final TextView tvSectionsMeta;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only through bind, so every argument has already passed its null check.
   */
  private ActivityAddClassschoolBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAddSection, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnSaveClass, @NonNull ImageButton deleteClassBtn,
      @NonNull TextInputEditText etClassName, @NonNull TextInputEditText etSectionSearch,
      @NonNull LinearLayout footer, @NonNull LinearLayout header,
      @NonNull RecyclerView recyclerSections, @NonNull NestedScrollView scrollContent,
      @NonNull TextView tvSectionsEmpty, @NonNull TextView tvSectionsLabel,
      @NonNull TextView tvSectionsMeta, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddSection = btnAddSection;
    this.btnBack = btnBack;
    this.btnSaveClass = btnSaveClass;
    this.deleteClassBtn = deleteClassBtn;
    this.etClassName = etClassName;
    this.etSectionSearch = etSectionSearch;
    this.footer = footer;
    this.header = header;
    this.recyclerSections = recyclerSections;
    this.scrollContent = scrollContent;
    this.tvSectionsEmpty = tvSectionsEmpty;
    this.tvSectionsLabel = tvSectionsLabel;
    this.tvSectionsMeta = tvSectionsMeta;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddClassschoolBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddClassschoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout's own root, which still picks up layout
    // params from a non-null parent. addView below attaches it when asked; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_add_classschool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddClassschoolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run top to bottom and stop at the first missing view. id then still names that view,
    // so the error reports it, for example tvTitle when only the last lookup fails.
    missingId: {
      id = R.id.btnAddSection;
      MaterialButton btnAddSection = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSection == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSaveClass;
      MaterialButton btnSaveClass = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveClass == null) {
        break missingId;
      }

      id = R.id.deleteClassBtn;
      // deleteClassBtn is typed ImageButton while btnBack is an ImageView; each layout element
      // must match its declared class, or the assignment throws ClassCastException.
      ImageButton deleteClassBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteClassBtn == null) {
        break missingId;
      }

      id = R.id.etClassName;
      TextInputEditText etClassName = ViewBindings.findChildViewById(rootView, id);
      if (etClassName == null) {
        break missingId;
      }

      id = R.id.etSectionSearch;
      TextInputEditText etSectionSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSectionSearch == null) {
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

      id = R.id.recyclerSections;
      RecyclerView recyclerSections = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSections == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvSectionsEmpty;
      TextView tvSectionsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionsEmpty == null) {
        break missingId;
      }

      id = R.id.tvSectionsLabel;
      TextView tvSectionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionsLabel == null) {
        break missingId;
      }

      id = R.id.tvSectionsMeta;
      TextView tvSectionsMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionsMeta == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, which is the type getRoot returns.
      return new ActivityAddClassschoolBinding((RelativeLayout) rootView, btnAddSection, btnBack,
          btnSaveClass, deleteClassBtn, etClassName, etSectionSearch, footer, header,
          recyclerSections, scrollContent, tvSectionsEmpty, tvSectionsLabel, tvSectionsMeta,
          tvTitle);
    }
    // getResourceName gives the package-qualified name, such as package:id/tvTitle, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
