/*
 * Declares the view fields and the Chat variable for the admin message list item, plus static
 * factories. These either inflate R.layout.item_admin_message or attach to a view already inflated
 * from it. A concrete subclass supplies the views through the constructor and implements setChat.
 * Overloads without a component pass DataBindingUtil's default component.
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

public abstract class ItemAdminMessageBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView adminImage;

  @NonNull
  public final RelativeLayout contentLay;

  @NonNull
  public final ImageView iconPhoto;

  @NonNull
  public final LinearLayout itemLay;

  @NonNull
  public final LinearLayout msgLay;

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
  protected ItemAdminMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView adminImage, RelativeLayout contentLay, ImageView iconPhoto,
      LinearLayout itemLay, LinearLayout msgLay, AppCompatTextView txtChatTime,
      AppCompatTextView txtMessage, AppCompatTextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adminImage = adminImage;
    this.contentLay = contentLay;
    this.iconPhoto = iconPhoto;
    this.itemLay = itemLay;
    this.msgLay = msgLay;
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
  public static ItemAdminMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdminMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdminMessageBinding>inflateInternal(inflater, R.layout.item_admin_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdminMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdminMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the item's own layout parameters from a parent are not applied until the
    // caller adds the view somewhere.
    return ViewDataBinding.<ItemAdminMessageBinding>inflateInternal(inflater, R.layout.item_admin_message, null, false, component);
  }

  public static ItemAdminMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdminMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view under the admin message layout id, then casts
    // it to this type.
    return (ItemAdminMessageBinding)bind(component, view, R.layout.item_admin_message);
  }
}
