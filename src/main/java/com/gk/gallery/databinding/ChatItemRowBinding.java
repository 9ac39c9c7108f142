/*
 * Binds the chat_item_row layout, whose LinearLayout root holds two parallel groups, request and
 * response, each with a layout, a text view and a time view. inflate creates the tree and passes
 * its root to bind. bind looks up six ids in order and returns a binding only when all are
 * present; otherwise it throws a NullPointerException carrying the first missing id's resource
 * name. Every reference is final and non-null once construction succeeds.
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

import com.gk.gallery.R;

public final class ChatItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout requestLayout;

  @NonNull
  public final TextView requestText;

  @NonNull
  public final TextView requestTime;

  @NonNull
  public final LinearLayout responseLayout;

  @NonNull
  public final TextView responseText;

  @NonNull
  public final TextView responseTime;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ChatItemRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout requestLayout,
      @NonNull TextView requestText, @NonNull TextView requestTime,
      @NonNull LinearLayout responseLayout, @NonNull TextView responseText,
      @NonNull TextView responseTime) {
    this.rootView = rootView;
    this.requestLayout = requestLayout;
    this.requestText = requestText;
    this.requestTime = requestTime;
    this.responseLayout = responseLayout;
    this.responseText = responseText;
    this.responseTime = responseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens explicitly below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go request first, then response. If several views are missing, the error names the
      // earliest in this order: with requestTime and responseText both missing, it reports
      // requestTime.
      id = R.id.requestLayout;
      LinearLayout requestLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestLayout == null) {
        break missingId;
      }

      id = R.id.requestText;
      TextView requestText = ViewBindings.findChildViewById(rootView, id);
      if (requestText == null) {
        break missingId;
      }

      id = R.id.requestTime;
      TextView requestTime = ViewBindings.findChildViewById(rootView, id);
      if (requestTime == null) {
        break missingId;
      }

      id = R.id.responseLayout;
      LinearLayout responseLayout = ViewBindings.findChildViewById(rootView, id);
      if (responseLayout == null) {
        break missingId;
      }

      id = R.id.responseText;
      TextView responseText = ViewBindings.findChildViewById(rootView, id);
      if (responseText == null) {
        break missingId;
      }

      id = R.id.responseTime;
      TextView responseTime = ViewBindings.findChildViewById(rootView, id);
      if (responseTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, but only after all
      // six lookups have succeeded.
      return new ChatItemRowBinding((LinearLayout) rootView, requestLayout, requestText,
          requestTime, responseLayout, responseText, responseTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
