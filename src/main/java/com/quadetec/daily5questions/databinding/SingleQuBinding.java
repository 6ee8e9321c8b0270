/*
 * Maps the single_qu layout onto typed fields for its question and answer texts, the number text,
 * the bookmark and share buttons and a Material button. inflate turns the layout into views,
 * optionally adds them to a parent, then calls bind. bind resolves the six children by ID in a
 * fixed order, and either returns a holder with all of them or throws naming the first absent ID.
 * The root view must be a RelativeLayout, because bind casts it.
 */
package com.quadetec.daily5questions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.quadetec.daily5questions.R;

public final class SingleQuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final ImageButton bookmark;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView questionTv;

  @NonNull
  public final TextView quno;

  @NonNull
  public final ImageButton share;

  private SingleQuBinding(@NonNull RelativeLayout rootView, @NonNull TextView answerTv,
      @NonNull ImageButton bookmark, @NonNull MaterialButton button, @NonNull TextView questionTv,
      @NonNull TextView quno, @NonNull ImageButton share) {
    this.rootView = rootView;
    this.answerTv = answerTv;
    this.bookmark = bookmark;
    this.button = button;
    this.questionTv = questionTv;
    this.quno = quno;
    this.share = share;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleQuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleQuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_qu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleQuBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String missingId;
    // Each lookup first records its field name, so a break lands on the throw with the name of the
    // view that failed. For example, a layout lacking R.id.share ends with "Missing required view
    // with ID: share".
    missingId: {
      missingId = "answerTv";
      // Field names are camel case while these layout IDs use underscores, so answerTv is read
      // from answer_tv and questionTv from question_tv. The error message reports the field name,
      // not the ID.
      TextView answerTv = rootView.findViewById(R.id.answer_tv);
      if (answerTv == null) {
        break missingId;
      }

      missingId = "bookmark";
      ImageButton bookmark = rootView.findViewById(R.id.bookmark);
      if (bookmark == null) {
        break missingId;
      }

      missingId = "button";
      MaterialButton button = (MaterialButton) rootView.findViewById(R.id.button);
      if (button == null) {
        break missingId;
      }

      missingId = "questionTv";
      TextView questionTv = rootView.findViewById(R.id.question_tv);
      if (questionTv == null) {
        break missingId;
      }

      missingId = "quno";
      TextView quno = rootView.findViewById(R.id.quno);
      if (quno == null) {
        break missingId;
      }

      missingId = "share";
      ImageButton share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      return new SingleQuBinding((RelativeLayout) rootView, answerTv, bookmark, button, questionTv,
          quno, share);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
