/*
 * Declares the view fields and the Chat variable for the chat list item, including an online icon
 * and a profile image, plus static factories. These either inflate R.layout.item_chat or attach to
 * a view already inflated from it. A concrete subclass supplies the views through the constructor
 * and implements setChat. Overloads without a component use DataBindingUtil's default component.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.repository.db.entity.Chat;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemChatBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLay;

  @NonNull
  public final ImageView iconOnline;

  @NonNull
  public final ImageView iconPhoto;

  @NonNull
  public final LinearLayout itemLay;

  @NonNull
  public final LinearLayout msgLay;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final AppCompatTextView txtChatTime;

  @NonNull
  public final AppCompatTextView txtMessage;

  @NonNull
  public final AppCompatTextView txtName;

  /**
   * Set by the subclass's setChat; getChat returns it, and it is null until set.
   */
  @Bindable
  protected Chat mChat;

  /**
   * Every view field is final and non-null, supplied once from the mapped views. _localFieldCount
   * is how many observables the subclass may watch.
   */
  protected ItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLay, ImageView iconOnline, ImageView iconPhoto, LinearLayout itemLay,
      LinearLayout msgLay, RoundedImageView profileImage, AppCompatTextView txtChatTime,
      AppCompatTextView txtMessage, AppCompatTextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLay = contentLay;
    this.iconOnline = iconOnline;
    this.iconPhoto = iconPhoto;
    this.itemLay = itemLay;
    this.msgLay = msgLay;
    this.profileImage = profileImage;
    this.txtChatTime = txtChatTime;
    this.txtMessage = txtMessage;
    this.txtName = txtName;
  }

  public abstract void setChat(@Nullable Chat chat);

  @Nullable
  public Chat getChat() {
    return mChat;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the caller must add the returned root view to a parent.
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, null, false, component);
  }

  public static ItemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view under the chat item layout id, then casts it
    // to this type.
    return (ItemChatBinding)bind(component, view, R.layout.item_chat);
  }
}
