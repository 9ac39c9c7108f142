/*
 * Binds the dialog_custom layout: a CoordinatorLayout root containing a ConstraintLayout, two
 * AppCompatButtons, two ImageViews, a LinearLayout and two TextViews. inflate builds the tree from
 * R.layout.dialog_custom and passes the root to bind. bind looks up eight ids in a fixed order and
 * throws a NullPointerException with the resource name of the first missing one. A binding
 * therefore exists only when all eight views were found, and its public final fields never change
 * afterwards.
 */
package com.gk.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gk.gallery.R;

public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnExit;

  @NonNull
  public final AppCompatButton btnFeedback;

  @NonNull
  public final ConstraintLayout clMainlayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogIcon;

  @NonNull
  public final LinearLayout llButtonsLayout;

  @NonNull
  public final TextView tvContentText;

  @NonNull
  public final TextView tvPrivacyPolicy;

  private DialogCustomBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatButton btnExit,
      @NonNull AppCompatButton btnFeedback, @NonNull ConstraintLayout clMainlayout,
      @NonNull ImageView ivClose, @NonNull ImageView ivDialogIcon,
      @NonNull LinearLayout llButtonsLayout, @NonNull TextView tvContentText,
      @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnFeedback = btnFeedback;
    this.clMainlayout = clMainlayout;
    this.ivClose = ivClose;
    this.ivDialogIcon = ivDialogIcon;
    this.llButtonsLayout = llButtonsLayout;
    this.tvContentText = tvContentText;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater size the root for that parent without
    // adding it; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Buttons are looked up first. If both btnExit and tvPrivacyPolicy are absent, only btnExit
      // is reported, because the first break skips all later lookups.
      id = R.id.btnExit;
      AppCompatButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      AppCompatButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.clMainlayout;
      ConstraintLayout clMainlayout = ViewBindings.findChildViewById(rootView, id);
      if (clMainlayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDialogIcon;
      ImageView ivDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogIcon == null) {
        break missingId;
      }

      id = R.id.llButtonsLayout;
      LinearLayout llButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llButtonsLayout == null) {
        break missingId;
      }

      id = R.id.tvContentText;
      TextView tvContentText = ViewBindings.findChildViewById(rootView, id);
      if (tvContentText == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // The root cast happens last, after all children are confirmed, so a wrong root type raises
      // ClassCastException only for an otherwise complete tree.
      return new DialogCustomBinding((CoordinatorLayout) rootView, btnExit, btnFeedback,
          clMainlayout, ivClose, ivDialogIcon, llButtonsLayout, tvContentText, tvPrivacyPolicy);
    }
    // id holds the value assigned just before the failed lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
