/*
 * Gives typed access to the chat_text_receive layout's item container and user image, and keeps
 * the Message it displays. Its static factories either inflate the layout or bind an existing
 * view. The overloads without a component forward DataBindingUtil's default component to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.chat_text_receive. ChatTextReceiveBindingImpl implements setMessage and fills the text
 * views from the message.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.repository.db.entity.Message;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ChatTextReceiveBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemLay;

  @NonNull
  public final RoundedImageView userImage;

  /**
   * Null until setMessage runs; getMessage returns it as stored.
   */
  @Bindable
  protected Message mMessage;

  /**
   * Only two views get public fields. ChatTextReceiveBindingImpl keeps the two text views it fills
   * as private fields.
   */
  protected ChatTextReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemLay, RoundedImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLay = itemLay;
    this.userImage = userImage;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static ChatTextReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @NonNull
  @Deprecated
  public static ChatTextReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or whether root only lends
    // layout parameters.
    return ViewDataBinding.<ChatTextReceiveBinding>inflateInternal(inflater, R.layout.chat_text_receive, root, attachToRoot, component);
  }

  @NonNull
  public static ChatTextReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @NonNull
  @Deprecated
  public static ChatTextReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatTextReceiveBinding>inflateInternal(inflater, R.layout.chat_text_receive, null, false, component);
  }

  public static ChatTextReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static ChatTextReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from chat_text_receive, since
    // ViewDataBinding.bind chooses the class by that layout id.
    return (ChatTextReceiveBinding)bind(component, view, R.layout.chat_text_receive);
  }
}
