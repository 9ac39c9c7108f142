/*
 * Binds the content_main layout, a CoordinatorLayout root holding an app bar, a tab strip, a
 * pager, a title text, an image and an extended floating action button. inflate creates the tree
 * from R.layout.content_main and delegates to bind. bind resolves six ids in order and either
 * returns a fully populated binding or throws a NullPointerException naming the first absent id.
 * Fields are public and final and set only in the private constructor, so callers read views
 * directly but cannot swap them.
 */
package com.gk.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gk.gallery.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ExtendedFloatingActionButton fabCreate;

  @NonNull
  public final ImageView ivQureka;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ContentMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ExtendedFloatingActionButton fabCreate,
      @NonNull ImageView ivQureka, @NonNull TabLayout tabLayout, @NonNull TextView tvHomeTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fabCreate = fabCreate;
    this.ivQureka = ivQureka;
    this.tabLayout = tabLayout;
    this.tvHomeTitle = tvHomeTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers with no container: there is no parent for layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachToRoot, so the root handed to bind is the inflated
    // view itself and not the parent that a true flag would return.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are missing:
      // appBarLayout is checked first and viewPager last.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fabCreate;
      ExtendedFloatingActionButton fabCreate = ViewBindings.findChildViewById(rootView, id);
      if (fabCreate == null) {
        break missingId;
      }

      id = R.id.ivQureka;
      ImageView ivQureka = ViewBindings.findChildViewById(rootView, id);
      if (ivQureka == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvHomeTitle;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only the root is cast at this point. Each child is typed through the generic return of
      // findChildViewById, so a wrong child type surfaces as ClassCastException at its assignment
      // above.
      return new ContentMainBinding((CoordinatorLayout) rootView, appBarLayout, fabCreate, ivQureka,
          tabLayout, tvHomeTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
