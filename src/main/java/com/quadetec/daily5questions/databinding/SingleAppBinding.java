/*
 * Holds typed references to the app name text and the image in the single_app layout, one holder
 * per inflated row. The inflate overloads build the tree and pass it to bind, which looks up both
 * views by ID and throws naming the first one missing. The root is cast to RelativeLayout.
 */
package com.quadetec.daily5questions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetec.daily5questions.R;

public final class SingleAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appname;

  @NonNull
  public final ImageView imageView;

  private SingleAppBinding(@NonNull RelativeLayout rootView, @NonNull TextView appname,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.appname = appname;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only for layout params and adding the view by hand keeps inflation the
    // same whether or not the caller attaches it.
    View root = inflater.inflate(R.layout.single_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleAppBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String missingId;
    // missingId tracks the current lookup, so the exception names the first view not found.
    missingId: {
      missingId = "appname";
      TextView appname = rootView.findViewById(R.id.appname);
      if (appname == null) {
        break missingId;
      }

      missingId = "imageView";
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a RelativeLayout fails here
      // with a ClassCastException.
      return new SingleAppBinding((RelativeLayout) rootView, appname, imageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
