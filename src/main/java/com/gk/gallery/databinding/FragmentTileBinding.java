/*
 * Binds the fragment_tile layout, a FrameLayout holding a RecyclerView and two included layouts.
 * For each included one, bind finds the include's root by id and wraps it in the child layout's
 * own binding. Callers therefore reach it as layoutEmpty.getRoot() or shimmerFrameLayout.getRoot()
 * and not as a raw view. Any absent id aborts with an exception that names it.
 */
package com.gk.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gk.gallery.R;

public final class FragmentTileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding whose root is the view found under R.id.layoutEmpty.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutShimmerFullBinding shimmerFrameLayout;

  private FragmentTileBinding(@NonNull FrameLayout rootView, @NonNull LayoutEmptyBinding layoutEmpty,
      @NonNull RecyclerView recyclerView, @NonNull LayoutShimmerFullBinding shimmerFrameLayout) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Wrapping happens before the next lookup, so a wrong root type here (LayoutEmptyBinding
      // casts to NestedScrollView) throws ClassCastException before recyclerView is checked.
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      View shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }
      // LayoutShimmerFullBinding.bind casts this view to LinearLayout, so the included layout's
      // root must be of that type.
      LayoutShimmerFullBinding binding_shimmerFrameLayout = LayoutShimmerFullBinding.bind(shimmerFrameLayout);

      return new FragmentTileBinding((FrameLayout) rootView, binding_layoutEmpty, recyclerView,
          binding_shimmerFrameLayout);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
