/*
 * Binds the dialog_update layout: a CoordinatorLayout root with an update button, a
 * ConstraintLayout and two text views. bind resolves the four ids in order, btnUpdate first and
 * tvVersionName last. It returns a binding only when all four exist and otherwise throws a
 * NullPointerException naming the first absent id. inflate always finishes by calling bind.
 */
package com.gk.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gk.gallery.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final ConstraintLayout clMainlayout;

  @NonNull
  public final TextView tvReleaseNotes;

  @NonNull
  public final TextView tvVersionName;

  private DialogUpdateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnUpdate, @NonNull ConstraintLayout clMainlayout,
      @NonNull TextView tvReleaseNotes, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.clMainlayout = clMainlayout;
    this.tvReleaseNotes = tvReleaseNotes;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the inflated view. A null parent with
      // attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // dialog_custom uses the same id name, clMainlayout. Each layout resolves it within its own
      // tree, because the lookup is scoped to rootView.
      id = R.id.clMainlayout;
      ConstraintLayout clMainlayout = ViewBindings.findChildViewById(rootView, id);
      if (clMainlayout == null) {
        break missingId;
      }

      id = R.id.tvReleaseNotes;
      TextView tvReleaseNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseNotes == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast comes last.
      return new DialogUpdateBinding((CoordinatorLayout) rootView, btnUpdate, clMainlayout,
          tvReleaseNotes, tvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
