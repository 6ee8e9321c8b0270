/*
 * Binds the fragment_favorite layout, a ConstraintLayout root with one required TextView,
 * text_dashboard. inflate creates the tree and bind checks that the TextView exists before
 * wrapping it.
 */
package com.quadetec.daily5questions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetec.daily5questions.R;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textDashboard;

  private FragmentFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textDashboard) {
    this.rootView = rootView;
    this.textDashboard = textDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; an attach, when asked for, follows separately and
    // fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // With a single required view, one check replaces the labeled block, and the message names the
    // field "textDashboard", not the id text_dashboard.
    TextView textDashboard = rootView.findViewById(R.id.text_dashboard);
    if (textDashboard == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("textDashboard"));
    }
    return new FragmentFavoriteBinding((ConstraintLayout) rootView, textDashboard);
  }
}
