/*
 * Binds the maincategory layout to typed fields, so callers reach its list, the ad container, the
 * empty-state box and its two texts without repeated lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind finds each child by ID in a fixed order and builds the
 * holder only once all five are present. The root must be a RelativeLayout, since bind casts it to
 * one for getRoot.
 */
package com.quadetec.daily5questions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetec.daily5questions.R;

public final class MaincategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adnew;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final TextView nodatatext;

  @NonNull
  public final TextView nodatatitle;

  @NonNull
  public final LinearLayout nullbox;

  private MaincategoryBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adnew,
      @NonNull ListView listView1, @NonNull TextView nodatatext, @NonNull TextView nodatatitle,
      @NonNull LinearLayout nullbox) {
    this.rootView = rootView;
    this.adnew = adnew;
    this.listView1 = listView1;
    this.nodatatext = nodatatext;
    this.nodatatitle = nodatatitle;
    this.nullbox = nullbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaincategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaincategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added afterwards only when asked, so
    // the parent still supplies layout params even when the view is left detached.
    View root = inflater.inflate(R.layout.maincategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaincategoryBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw; the return inside it
    // runs only when all five views are found.
    missingId: {
      missingId = "adnew";
      LinearLayout adnew = rootView.findViewById(R.id.adnew);
      if (adnew == null) {
        break missingId;
      }

      missingId = "listView1";
      ListView listView1 = rootView.findViewById(R.id.listView1);
      if (listView1 == null) {
        break missingId;
      }

      missingId = "nodatatext";
      TextView nodatatext = rootView.findViewById(R.id.nodatatext);
      if (nodatatext == null) {
        break missingId;
      }

      missingId = "nodatatitle";
      TextView nodatatitle = rootView.findViewById(R.id.nodatatitle);
      if (nodatatitle == null) {
        break missingId;
      }

      missingId = "nullbox";
      LinearLayout nullbox = rootView.findViewById(R.id.nullbox);
      if (nullbox == null) {
        break missingId;
      }

      return new MaincategoryBinding((RelativeLayout) rootView, adnew, listView1, nodatatext,
          nodatatitle, nullbox);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
