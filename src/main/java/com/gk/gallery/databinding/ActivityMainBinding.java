/*
 * Binds the main screen, whose root is a DrawerLayout holding the app bar and navigation header.
 * bind takes the drawer from the root itself and finds the two included layouts by id. It turns
 * each included layout into its own binding, and that nested bind checks its own views in turn.
 * The result links to the whole main-screen tree: header widgets through navHeaderMain, and the
 * app bar's nested content through appBarMain.
 */
package com.gk.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gk.gallery.R;

/**
 * Binding for R.layout.activity_main: the drawer, whose root is drawerLayout itself, over the
 * included app bar and navigation header.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding appBarMain;

  /**
   * The same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Nested binding over the view found under R.id.nav_header_main. Its fields reach the header's
   * widgets.
   */
  @NonNull
  public final NavHeaderMainBinding navHeaderMain;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBarMain,
      @NonNull DrawerLayout drawerLayout, @NonNull NavHeaderMainBinding navHeaderMain) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.navHeaderMain = navHeaderMain;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the optional add follows
    // below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_main;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // Binding the app bar also binds its nested content_main. A view missing anywhere in that
      // chain throws from the inner bind, with the inner id.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      // findChildViewById searches only below the root, so the drawer, being the root, is cast
      // instead of looked up. This cast runs before the header check, so a non-drawer root throws
      // ClassCastException even if the header is also missing.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_header_main;
      View navHeaderMain = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderMain == null) {
        break missingId;
      }
      NavHeaderMainBinding binding_navHeaderMain = NavHeaderMainBinding.bind(navHeaderMain);

      // Throws ClassCastException if the layout's root is not a DrawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, binding_appBarMain, drawerLayout,
          binding_navHeaderMain);
    }
    // Only the two included ids can reach this point; the drawer itself is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
