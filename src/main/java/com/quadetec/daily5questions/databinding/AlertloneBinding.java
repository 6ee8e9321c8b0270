/*
 * Gives typed access to the alertlone tree: a LinearLayout root with the dated, detail, newtext
 * and title TextViews, the delb and shareAlert Buttons and the fullalert LinearLayout. inflate
 * builds the tree and bind checks every child. Any binding object returned therefore has all seven
 * references filled.
 */
package com.quadetec.daily5questions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetec.daily5questions.R;

public final class AlertloneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dated;

  @NonNull
  public final Button delb;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout fullalert;

  @NonNull
  public final TextView newtext;

  @NonNull
  public final Button shareAlert;

  @NonNull
  public final TextView titleText;

  private AlertloneBinding(@NonNull LinearLayout rootView, @NonNull TextView dated,
      @NonNull Button delb, @NonNull TextView detailText, @NonNull LinearLayout fullalert,
      @NonNull TextView newtext, @NonNull Button shareAlert, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dated = dated;
    this.delb = delb;
    this.detailText = detailText;
    this.fullalert = fullalert;
    this.newtext = newtext;
    this.shareAlert = shareAlert;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation; parent lends layout parameters and the addView
    // below attaches it only on request, throwing if parent is null.
    View root = inflater.inflate(R.layout.alertlone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertloneBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so the break carries the name of the first view not
    // found. For example, a layout lacking share_alert gives "Missing required view with ID:
    // shareAlert" after the five earlier views were found.
    missingId: {
      missingId = "dated";
      TextView dated = rootView.findViewById(R.id.dated);
      if (dated == null) {
        break missingId;
      }

      missingId = "delb";
      Button delb = rootView.findViewById(R.id.delb);
      if (delb == null) {
        break missingId;
      }

      missingId = "detailText";
      TextView detailText = rootView.findViewById(R.id.detail_text);
      if (detailText == null) {
        break missingId;
      }

      missingId = "fullalert";
      LinearLayout fullalert = rootView.findViewById(R.id.fullalert);
      if (fullalert == null) {
        break missingId;
      }

      missingId = "newtext";
      TextView newtext = rootView.findViewById(R.id.newtext);
      if (newtext == null) {
        break missingId;
      }

      missingId = "shareAlert";
      Button shareAlert = rootView.findViewById(R.id.share_alert);
      if (shareAlert == null) {
        break missingId;
      }

      missingId = "titleText";
      TextView titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      // Requires the layout root itself to be a LinearLayout; the cast fails otherwise.
      return new AlertloneBinding((LinearLayout) rootView, dated, delb, detailText, fullalert,
          newtext, shareAlert, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
