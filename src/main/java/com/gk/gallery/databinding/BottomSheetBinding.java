/*
 * Holds typed references to the views of the bottom_sheet layout, so callers do not repeat id
 * lookups. inflate builds the view tree from R.layout.bottom_sheet and hands its root to bind.
 * bind resolves ten child ids in a fixed order and either returns a binding with every field set
 * or throws, naming the first id it could not find. The root must be a ScrollView, and the root
 * itself doubles as bottomSheetDownload. All fields are final, so a binding always reflects the
 * tree it was built from.
 */
package com.gk.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gk.gallery.R;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView bottomSheetDownload;

  @NonNull
  public final Group gpDownload;

  @NonNull
  public final Group gpEdit;

  @NonNull
  public final Group gpUnFavorite;

  @NonNull
  public final LinearLayout llDownloadImage;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llShareImage;

  @NonNull
  public final LinearLayout llUnFavorite;

  @NonNull
  public final TextView tvChooseOption;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private BottomSheetBinding(@NonNull ScrollView rootView, @NonNull ScrollView bottomSheetDownload,
      @NonNull Group gpDownload, @NonNull Group gpEdit, @NonNull Group gpUnFavorite,
      @NonNull LinearLayout llDownloadImage, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llShareImage, @NonNull LinearLayout llUnFavorite,
      @NonNull TextView tvChooseOption, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.bottomSheetDownload = bottomSheetDownload;
    this.gpDownload = gpDownload;
    this.gpEdit = gpEdit;
    this.gpUnFavorite = gpUnFavorite;
    this.llDownloadImage = llDownloadImage;
    this.llEdit = llEdit;
    this.llShareImage = llShareImage;
    this.llUnFavorite = llUnFavorite;
    this.tvChooseOption = tvChooseOption;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // that parent but leaves adding the view to the next step. With attachToParent true and parent
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ScrollView fails with
      // ClassCastException rather than with the missing-view error below.
      ScrollView bottomSheetDownload = (ScrollView) rootView;

      id = R.id.gpDownload;
      Group gpDownload = ViewBindings.findChildViewById(rootView, id);
      if (gpDownload == null) {
        break missingId;
      }

      id = R.id.gpEdit;
      Group gpEdit = ViewBindings.findChildViewById(rootView, id);
      if (gpEdit == null) {
        break missingId;
      }

      id = R.id.gpUnFavorite;
      Group gpUnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (gpUnFavorite == null) {
        break missingId;
      }

      id = R.id.llDownloadImage;
      LinearLayout llDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadImage == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llShareImage;
      LinearLayout llShareImage = ViewBindings.findChildViewById(rootView, id);
      if (llShareImage == null) {
        break missingId;
      }

      id = R.id.llUnFavorite;
      LinearLayout llUnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llUnFavorite == null) {
        break missingId;
      }

      id = R.id.tvChooseOption;
      TextView tvChooseOption = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseOption == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new BottomSheetBinding((ScrollView) rootView, bottomSheetDownload, gpDownload, gpEdit,
          gpUnFavorite, llDownloadImage, llEdit, llShareImage, llUnFavorite, tvChooseOption, view1,
          view2);
    }
    // Turns the int id left by the last assignment into its resource name. For example, a missing
    // gpEdit leaves id = R.id.gpEdit, so the message names that entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
