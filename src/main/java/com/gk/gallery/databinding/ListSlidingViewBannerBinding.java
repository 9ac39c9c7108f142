/*
 * Binds the list_sliding_view_banner layout: a RelativeLayout root with one ImageView and two
 * TextViews. bind looks up imgPromoBanner, tvPromoSubTitle and tvPromoTitle in that order and
 * throws on the first one absent, so all three fields are set in any instance it returns. Both
 * inflate methods end in bind.
 */
package com.gk.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gk.gallery.R;

public final class ListSlidingViewBannerBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPromoBanner;

  @NonNull
  public final TextView tvPromoSubTitle;

  @NonNull
  public final TextView tvPromoTitle;

  private ListSlidingViewBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPromoBanner, @NonNull TextView tvPromoSubTitle,
      @NonNull TextView tvPromoTitle) {
    this.rootView = rootView;
    this.imgPromoBanner = imgPromoBanner;
    this.tvPromoSubTitle = tvPromoSubTitle;
    this.tvPromoTitle = tvPromoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSlidingViewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSlidingViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached here; setting attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_sliding_view_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSlidingViewBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so the code after the block can name whichever one came
    // back null.
    missingId: {
      id = R.id.imgPromoBanner;
      ImageView imgPromoBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgPromoBanner == null) {
        break missingId;
      }

      id = R.id.tvPromoSubTitle;
      TextView tvPromoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoSubTitle == null) {
        break missingId;
      }

      id = R.id.tvPromoTitle;
      TextView tvPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the layout's root is of another
      // type.
      return new ListSlidingViewBannerBinding((RelativeLayout) rootView, imgPromoBanner,
          tvPromoSubTitle, tvPromoTitle);
    }
    // Turns id into its resource name, for example one ending in tvPromoTitle, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
