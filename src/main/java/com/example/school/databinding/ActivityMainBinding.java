/*
 * Inflates the activity_main layout, or wraps a tree already made from it, and exposes its
 * CoordinatorLayout root, two FrameLayouts and a BottomNavigationView as final fields. bind finds
 * the three children by id and throws a NullPointerException naming the first one that is missing.
 * Otherwise it builds the instance, storing the root twice, as rootView and as main.
 */
package com.example.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.school.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomBarContainer;

  @NonNull
  public final BottomNavigationView bottomnav;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The same object as rootView; bind supplies it by casting the root rather than looking it up.
   */
  @NonNull
  public final CoordinatorLayout main;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomBarContainer, @NonNull BottomNavigationView bottomnav,
      @NonNull FrameLayout fragmentContainer, @NonNull CoordinatorLayout main) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomnav = bottomnav;
    this.fragmentContainer = fragmentContainer;
    this.main = main;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the layout root, not the parent, goes to bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bottomBarContainer;
      FrameLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.bottomnav;
      BottomNavigationView bottomnav = ViewBindings.findChildViewById(rootView, id);
      if (bottomnav == null) {
        break missingId;
      }

      // The resource id is fragment_container while the field is fragmentContainer; the lookup
      // uses the id as spelled.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The child search begins below the root, so the root itself is taken directly. If it is not
      // a CoordinatorLayout, this throws ClassCastException before the constructor runs.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      return new ActivityMainBinding((CoordinatorLayout) rootView, bottomBarContainer, bottomnav,
          fragmentContainer, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
