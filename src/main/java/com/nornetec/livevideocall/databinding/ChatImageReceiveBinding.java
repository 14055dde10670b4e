/*
 * Abstract binding for the chat_image_receive layout. It keeps public references to the layout's
 * eight views (row container, two rounded images, two frames, a download button, a ProgressWheel
 * and a time text) plus a bindable Message. setMessage is left to the concrete class, and
 * getMessage returns the last stored message or null. The inflate and bind overloads all target
 * R.layout.chat_image_receive, using DataBindingUtil's default component when none is given.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.external.ProgressWheel;
import com.nornetec.livevideocall.repository.db.entity.Message;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ChatImageReceiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final RoundedImageView chatImage;

  @NonNull
  public final FrameLayout downloadLay;

  @NonNull
  public final ProgressWheel downloadProgress;

  @NonNull
  public final FrameLayout imageLay;

  @NonNull
  public final RelativeLayout itemLay;

  @NonNull
  public final AppCompatTextView txtChatTime;

  @NonNull
  public final RoundedImageView userImage;

  @Bindable
  protected Message mMessage;

  /**
   * Fields are assigned in the argument order the subclass uses. A swap between two views of the
   * same type, such as the two FrameLayouts or the two RoundedImageViews, would still compile and
   * leave fields pointing at the wrong view.
   */
  protected ChatImageReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDownload, RoundedImageView chatImage, FrameLayout downloadLay,
      ProgressWheel downloadProgress, FrameLayout imageLay, RelativeLayout itemLay,
      AppCompatTextView txtChatTime, RoundedImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.chatImage = chatImage;
    this.downloadLay = downloadLay;
    this.downloadProgress = downloadProgress;
    this.imageLay = imageLay;
    this.itemLay = itemLay;
    this.txtChatTime = txtChatTime;
    this.userImage = userImage;
  }

  /**
   * getMessage reads mMessage, so an implementation has to store the argument there.
   */
  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static ChatImageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatImageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the chat_image_receive layout id.
    return ViewDataBinding.<ChatImageReceiveBinding>inflateInternal(inflater, R.layout.chat_image_receive, root, attachToRoot, component);
  }

  @NonNull
  public static ChatImageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatImageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root is inflated without a parent.
    return ViewDataBinding.<ChatImageReceiveBinding>inflateInternal(inflater, R.layout.chat_image_receive, null, false, component);
  }

  public static ChatImageReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatImageReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view through the base class with the chat_image_receive
    // layout id.
    return (ChatImageReceiveBinding)bind(component, view, R.layout.chat_image_receive);
  }
}
