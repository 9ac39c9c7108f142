/*
 * Binds the list_photo_tile layout, a CardView root with six children: two FrameLayouts, a
 * TextView, two ImageViews and an AppCompatButton. The inflate methods build the view tree and
 * pass it to bind. bind fetches the six ids in a fixed order and stops at the first absent one
 * with an exception naming it, so every field of a returned instance is non-null.
 */
package com.gk.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gk.gallery.R;

public final class ListPhotoTileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout folderLayout;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final AppCompatButton retry;

  /**
   * A plain FrameLayout here, unlike the shimmerFrameLayout field of FragmentTileBinding, which is
   * a nested LayoutShimmerFullBinding; the same id name maps to different types in each layout.
   */
  @NonNull
  public final FrameLayout shimmerFrameLayout;

  private ListPhotoTileBinding(@NonNull CardView rootView, @NonNull FrameLayout folderLayout,
      @NonNull TextView folderName, @NonNull ImageView ivImage, @NonNull ImageView ivPlayVideo,
      @NonNull AppCompatButton retry, @NonNull FrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.folderLayout = folderLayout;
    this.folderName = folderName;
    this.ivImage = ivImage;
    this.ivPlayVideo = ivPlayVideo;
    this.retry = retry;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPhotoTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPhotoTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attaching is done below on request, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.list_photo_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPhotoTileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The check order decides which id is reported: if ivImage and retry are both missing, id is
    // left at ivImage when the block is exited.
    missingId: {
      id = R.id.folderLayout;
      FrameLayout folderLayout = ViewBindings.findChildViewById(rootView, id);
      if (folderLayout == null) {
        break missingId;
      }

      id = R.id.folderName;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.retry;
      AppCompatButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      FrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast needs a CardView root.
      return new ListPhotoTileBinding((CardView) rootView, folderLayout, folderName, ivImage,
          ivPlayVideo, retry, shimmerFrameLayout);
    }
    // getResourceName resolves the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
