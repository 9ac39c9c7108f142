/*
 * Binds the navigation header layout: seven LinearLayouts, a Lottie view, two TextViews and a
 * ViewPager. It is built either standalone via inflate, or by ActivityMainBinding.bind from the
 * view under R.id.nav_header_main. In both cases bind resolves the eleven views in declaration
 * order. The first id that is not found stops the lookup and is named in a NullPointerException.
 * Every field is final and non-null once construction succeeds. What the rows and pager show, and
 * what happens on a tap, is left to whoever holds the binding.
 */
package com.gk.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.gk.gallery.R;

/**
 * Binding for R.layout.nav_header_main: the drawer's title, version, promo banner pager and menu
 * items.
 */
public final class NavHeaderMainBinding implements ViewBinding {
  /**
   * Root of the header, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The LinearLayout fields that follow each hold the view whose id matches the field name.
   * Setting a click listener on one covers the whole row as laid out in XML.
   */
  @NonNull
  public final LinearLayout llNavigationContact;

  @NonNull
  public final LinearLayout llNavigationHome;

  @NonNull
  public final LinearLayout llNavigationMore;

  @NonNull
  public final LinearLayout llNavigationRate;

  @NonNull
  public final LinearLayout llNavigationShare;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llPromoHeader;

  /**
   * Lottie's animation view; any animation or playback control comes from the XML or from callers.
   */
  @NonNull
  public final LottieAnimationView lottieContactUs;

  @NonNull
  public final TextView tvNavigationTitle;

  /**
   * Only a reference; its text is whatever the XML sets until a caller changes it.
   */
  @NonNull
  public final TextView tvVersionName;

  /**
   * The older androidx ViewPager, which needs a PagerAdapter.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Receives all eleven resolved views. Only bind calls it, so none can be null.
   */
  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout
      llNavigationContact, @NonNull LinearLayout llNavigationHome, @NonNull LinearLayout
      llNavigationMore, @NonNull LinearLayout llNavigationRate, @NonNull LinearLayout
      llNavigationShare, @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llPromoHeader,
      @NonNull LottieAnimationView lottieContactUs, @NonNull TextView tvNavigationTitle, @NonNull
      TextView tvVersionName, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.llNavigationContact = llNavigationContact;
    this.llNavigationHome = llNavigationHome;
    this.llNavigationMore = llNavigationMore;
    this.llNavigationRate = llNavigationRate;
    this.llNavigationShare = llNavigationShare;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llPromoHeader = llPromoHeader;
    this.lottieContactUs = lottieContactUs;
    this.tvNavigationTitle = tvNavigationTitle;
    this.tvVersionName = tvVersionName;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied by any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching is done by hand below so that bind gets the inflated root.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eleven lookups in field order. A header missing both llNavigationHome and viewpager reports
    // only llNavigationHome.
    missingId: {
      id = R.id.llNavigationContact;
      LinearLayout llNavigationContact = ViewBindings.findChildViewById(rootView, id);
      if (llNavigationContact == null) {
        break missingId;
      }

      id = R.id.llNavigationHome;
      LinearLayout llNavigationHome = ViewBindings.findChildViewById(rootView, id);
      if (llNavigationHome == null) {
        break missingId;
      }

      id = R.id.llNavigationMore;
      LinearLayout llNavigationMore = ViewBindings.findChildViewById(rootView, id);
      if (llNavigationMore == null) {
        break missingId;
      }

      id = R.id.llNavigationRate;
      LinearLayout llNavigationRate = ViewBindings.findChildViewById(rootView, id);
      if (llNavigationRate == null) {
        break missingId;
      }

      id = R.id.llNavigationShare;
      LinearLayout llNavigationShare = ViewBindings.findChildViewById(rootView, id);
      if (llNavigationShare == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llPromoHeader;
      LinearLayout llPromoHeader = ViewBindings.findChildViewById(rootView, id);
      if (llPromoHeader == null) {
        break missingId;
      }

      id = R.id.lottieContactUs;
      LottieAnimationView lottieContactUs = ViewBindings.findChildViewById(rootView, id);
      if (lottieContactUs == null) {
        break missingId;
      }

      id = R.id.tvNavigationTitle;
      // If the view under R.id.tvNavigationTitle is not a TextView, the cast at this assignment
      // throws ClassCastException instead of reporting a missing view.
      TextView tvNavigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigationTitle == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the header root is not a LinearLayout.
      return new NavHeaderMainBinding((LinearLayout) rootView, llNavigationContact,
          llNavigationHome, llNavigationMore, llNavigationRate, llNavigationShare, llPrivacyPolicy,
          llPromoHeader, lottieContactUs, tvNavigationTitle, tvVersionName, viewpager);
    }
    // getResourceName converts the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
