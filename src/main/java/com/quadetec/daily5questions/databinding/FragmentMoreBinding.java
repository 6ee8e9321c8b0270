/*
 * Binds the fragment_more layout, a ScrollView root with twelve required children. These are
 * several TextViews, a FloatingActionButton, a GridView, a header RelativeLayout, an ImageView, a
 * MaterialButton and a RecyclerView. inflate builds the tree and bind resolves every child by id
 * before building the object. A missing child fails with a NullPointerException that names it.
 * Callers reach views only through the final fields once binding has succeeded.
 */
package com.quadetec.daily5questions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadetec.daily5questions.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView features;

  @NonNull
  public final TextView featuretitle;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final RelativeLayout headerdate;

  @NonNull
  public final ImageView img;

  @NonNull
  public final MaterialButton moreapps;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView related;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  private FragmentMoreBinding(@NonNull ScrollView rootView, @NonNull TextView detail,
      @NonNull FloatingActionButton fab, @NonNull TextView features,
      @NonNull TextView featuretitle, @NonNull GridView gridview,
      @NonNull RelativeLayout headerdate, @NonNull ImageView img,
      @NonNull MaterialButton moreapps, @NonNull RecyclerView recyclerView,
      @NonNull TextView related, @NonNull TextView textView, @NonNull TextView title) {
    this.rootView = rootView;
    this.detail = detail;
    this.fab = fab;
    this.features = features;
    this.featuretitle = featuretitle;
    this.gridview = gridview;
    this.headerdate = headerdate;
    this.img = img;
    this.moreapps = moreapps;
    this.recyclerView = recyclerView;
    this.related = related;
    this.textView = textView;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, with parent lending layout parameters only; the addView below
    // attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first stores its name, so breaking out of the block leaves missingId set to the
    // first view not found. If moreapps is absent, the seven views before it were found, the last
    // four are skipped and the message reads "Missing required view with ID: moreapps". The throw
    // after the block runs only after such a break.
    missingId: {
      missingId = "detail";
      TextView detail = rootView.findViewById(R.id.detail);
      if (detail == null) {
        break missingId;
      }

      missingId = "fab";
      FloatingActionButton fab = rootView.findViewById(R.id.fab);
      if (fab == null) {
        break missingId;
      }

      missingId = "features";
      TextView features = rootView.findViewById(R.id.features);
      if (features == null) {
        break missingId;
      }

      missingId = "featuretitle";
      TextView featuretitle = rootView.findViewById(R.id.featuretitle);
      if (featuretitle == null) {
        break missingId;
      }

      missingId = "gridview";
      GridView gridview = rootView.findViewById(R.id.gridview);
      if (gridview == null) {
        break missingId;
      }

      missingId = "headerdate";
      RelativeLayout headerdate = rootView.findViewById(R.id.headerdate);
      if (headerdate == null) {
        break missingId;
      }

      missingId = "img";
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      missingId = "moreapps";
      MaterialButton moreapps = rootView.findViewById(R.id.moreapps);
      if (moreapps == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // The field is recyclerView while the id is recycler_view; error messages use the field
      // name.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "related";
      TextView related = rootView.findViewById(R.id.related);
      if (related == null) {
        break missingId;
      }

      missingId = "textView";
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to ScrollView, so a layout with another root type throws
      // ClassCastException even when all twelve children are present.
      return new FragmentMoreBinding((ScrollView) rootView, detail, fab, features, featuretitle,
          gridview, headerdate, img, moreapps, recyclerView, related, textView, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
