/*
 * Binds the fragment_home layout: a RelativeLayout root whose ten required children include next,
 * previous and reset controls, a header, an empty-state box with its texts, a ProgressBar, a
 * RecyclerView and a TextView. inflate builds the tree and bind resolves each child in field
 * order. The result is a binding only if all ten resolve, so every public field is non-null.
 * Callers read these fields instead of calling findViewById themselves.
 */
package com.quadetec.daily5questions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadetec.daily5questions.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonnext;

  @NonNull
  public final TextView buttonpre;

  @NonNull
  public final ImageButton buttonreset;

  @NonNull
  public final RelativeLayout headerdate;

  @NonNull
  public final LinearLayout nodatabox;

  @NonNull
  public final TextView nodatatext;

  @NonNull
  public final TextView nodatatitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonnext,
      @NonNull TextView buttonpre, @NonNull ImageButton buttonreset,
      @NonNull RelativeLayout headerdate, @NonNull LinearLayout nodatabox,
      @NonNull TextView nodatatext, @NonNull TextView nodatatitle, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonnext = buttonnext;
    this.buttonpre = buttonpre;
    this.buttonreset = buttonreset;
    this.headerdate = headerdate;
    this.nodatabox = nodatabox;
    this.nodatatext = nodatatext;
    this.nodatatitle = nodatatitle;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that parent gives layout parameters only; attachment is done below when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order, and each first stores its name in missingId. If buttonnext
    // through headerdate are found but nodatabox is not, the break leaves "nodatabox" and the last
    // five views are never searched. findViewById searches rootView and its descendants, so an id
    // matching deeper in the tree still satisfies the check.
    missingId: {
      missingId = "buttonnext";
      TextView buttonnext = rootView.findViewById(R.id.buttonnext);
      if (buttonnext == null) {
        break missingId;
      }

      missingId = "buttonpre";
      TextView buttonpre = rootView.findViewById(R.id.buttonpre);
      if (buttonpre == null) {
        break missingId;
      }

      missingId = "buttonreset";
      ImageButton buttonreset = rootView.findViewById(R.id.buttonreset);
      if (buttonreset == null) {
        break missingId;
      }

      missingId = "headerdate";
      RelativeLayout headerdate = rootView.findViewById(R.id.headerdate);
      if (headerdate == null) {
        break missingId;
      }

      missingId = "nodatabox";
      LinearLayout nodatabox = rootView.findViewById(R.id.nodatabox);
      if (nodatabox == null) {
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

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // The field is recyclerView but the layout id is recycler_view; missingId reports the field
      // name.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "textView";
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type throws ClassCastException
      // here after all ten lookups succeeded.
      return new FragmentHomeBinding((RelativeLayout) rootView, buttonnext, buttonpre, buttonreset,
          headerdate, nodatabox, nodatatext, nodatatitle, progressBar, recyclerView, textView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
