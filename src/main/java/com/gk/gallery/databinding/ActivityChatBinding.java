/*
 * Gives typed access to the chat screen's views: the message input, the send button, the loading
 * text, the message list and the toolbar. inflate builds the view tree and bind resolves the five
 * views by id in declaration order. bind throws a NullPointerException that names the first id it
 * could not find, so a binding is never partly filled.
 */
package com.gk.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gk.gallery.R;

/**
 * Binding for R.layout.activity_chat: the toolbar, the chat list, the typing indicator and the
 * input row.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * Root view as given to bind. It is not looked up by id, only cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputMessage;

  @NonNull
  public final ImageView ivSendMessage;

  @NonNull
  public final TextView loading;

  @NonNull
  public final RecyclerView rvChatView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull EditText etInputMessage,
      @NonNull ImageView ivSendMessage, @NonNull TextView loading, @NonNull RecyclerView rvChatView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etInputMessage = etInputMessage;
    this.ivSendMessage = ivSendMessage;
    this.loading = loading;
    this.rvChatView = rvChatView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root are not applied by any
    // parent. This suits setContentView, which supplies its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by hand below so that bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // findChildViewById searches only the descendants of the root, not the root itself, so each of
    // these ids must sit below it.
    missingId: {
      id = R.id.etInputMessage;
      // Each lookup is generic, so the declared type is enforced by a cast at assignment. If the
      // view with this id is not an EditText, a ClassCastException is thrown here rather than the
      // missing-view error.
      EditText etInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (etInputMessage == null) {
        break missingId;
      }

      id = R.id.ivSendMessage;
      ImageView ivSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMessage == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvChatView;
      RecyclerView rvChatView = ViewBindings.findChildViewById(rootView, id);
      if (rvChatView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityChatBinding((LinearLayout) rootView, etInputMessage, ivSendMessage,
          loading, rvChatView, toolbar);
    }
    // id still holds the last id tried, which is the one that came back null. If etInputMessage is
    // present but the send icon is not, the message names R.id.ivSendMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
