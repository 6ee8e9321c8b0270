/*
 * Wraps the alertlayout tree: a RelativeLayout root holding the adnew LinearLayout, the dated,
 * detail, link and title TextViews and the share Button. Callers either inflate it or pass an
 * existing root to bind. Children are then reached through the final fields instead of repeated
 * findViewById calls.
 */
package com.quadetec.daily5questions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetec.daily5questions.R;

public final class AlertlayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adnew;

  @NonNull
  public final TextView dated;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView linktext;

  @NonNull
  public final Button share;

  @NonNull
  public final TextView titleText;

  private AlertlayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adnew,
      @NonNull TextView dated, @NonNull TextView detailText, @NonNull TextView linktext,
      @NonNull Button share, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adnew = adnew;
    this.dated = dated;
    this.detailText = detailText;
    this.linktext = linktext;
    this.share = share;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the optional attach happens afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.alertlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertlayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Views are checked in field order and the first miss stops the lookups. If detail_text is
    // absent, missingId is "detailText" when the break happens, so the message gives the field
    // name rather than the layout id.
    missingId: {
      missingId = "adnew";
      LinearLayout adnew = rootView.findViewById(R.id.adnew);
      if (adnew == null) {
        break missingId;
      }

      missingId = "dated";
      TextView dated = rootView.findViewById(R.id.dated);
      if (dated == null) {
        break missingId;
      }

      missingId = "detailText";
      TextView detailText = rootView.findViewById(R.id.detail_text);
      if (detailText == null) {
        break missingId;
      }

      missingId = "linktext";
      TextView linktext = rootView.findViewById(R.id.linktext);
      if (linktext == null) {
        break missingId;
      }

      missingId = "share";
      Button share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      missingId = "titleText";
      TextView titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so a root of another type throws ClassCastException
      // even when every child was found.
      return new AlertlayoutBinding((RelativeLayout) rootView, adnew, dated, detailText, linktext,
          share, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
