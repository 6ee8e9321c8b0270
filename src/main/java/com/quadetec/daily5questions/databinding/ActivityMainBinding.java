/*
 * Holds typed references to the activity_main views: a RelativeLayout root with an ad FrameLayout,
 * an inner RelativeLayout and a BottomNavigationView. The inflate methods build the tree and pass
 * it to bind, which looks each child up by id. bind fails with the name of the first child it
 * cannot find.
 */
package com.quadetec.daily5questions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadetec.daily5questions.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final BottomNavigationView navView;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainerView, @NonNull RelativeLayout container,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.container = container;
    this.navView = navView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout parameters; attaching is done by hand below, and with
    // attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step stores its name before the lookup, so a break leaves missingId naming the first
    // absent view. The throw after the block is reached only through such a break; a full match
    // returns inside it.
    missingId: {
      missingId = "adContainerView";
      FrameLayout adContainerView = rootView.findViewById(R.id.adContainerView);
      if (adContainerView == null) {
        break missingId;
      }

      missingId = "container";
      RelativeLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "navView";
      BottomNavigationView navView = rootView.findViewById(R.id.nav_view);
      if (navView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMainBinding((RelativeLayout) rootView, adContainerView, container,
          navView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
