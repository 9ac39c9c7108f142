/*
 * Binds the list_sliding_view layout: a FrameLayout root holding a ZoomableImageView from the
 * app's utils package and two ImageViews. bind resolves the three ids in order and stops with an
 * exception that names the first one absent. The inflate methods build the view tree before
 * handing it to bind.
 */
package com.gk.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gk.gallery.R;
import com.gk.gallery.utils.ZoomableImageView;

public final class ListSlidingViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's own ZoomableImageView, so a plain ImageView under this id would make the
   * assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final ZoomableImageView ivJpgView;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView sfdfcsdfds;

  private ListSlidingViewBinding(@NonNull FrameLayout rootView,
      @NonNull ZoomableImageView ivJpgView, @NonNull ImageView ivPlayVideo,
      @NonNull ImageView sfdfcsdfds) {
    this.rootView = rootView;
    this.ivJpgView = ivJpgView;
    this.ivPlayVideo = ivPlayVideo;
    this.sfdfcsdfds = sfdfcsdfds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSlidingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSlidingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; it must be non-null if attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.list_sliding_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSlidingViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivJpgView;
      ZoomableImageView ivJpgView = ViewBindings.findChildViewById(rootView, id);
      if (ivJpgView == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.sfdfcsdfds;
      ImageView sfdfcsdfds = ViewBindings.findChildViewById(rootView, id);
      if (sfdfcsdfds == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires a FrameLayout root.
      return new ListSlidingViewBinding((FrameLayout) rootView, ivJpgView, ivPlayVideo,
          sfdfcsdfds);
    }
    // id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
