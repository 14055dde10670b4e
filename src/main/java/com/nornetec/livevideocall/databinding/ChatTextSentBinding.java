/*
 * Exposes the chat_text_sent layout's container, time view and message view as fields, and holds
 * the Message they show. The inflate and bind overloads without a component hand DataBindingUtil's
 * default component to the deprecated overloads. Those reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.chat_text_sent. ChatTextSentBindingImpl supplies setMessage
 * and writes txtMessage and txtChatTime from the message.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.repository.db.entity.Message;

public abstract class ChatTextSentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemLay;

  @NonNull
  public final AppCompatTextView txtChatTime;

  @NonNull
  public final AppCompatTextView txtMessage;

  /**
   * Null until setMessage is called; the subclass reads it when a binding pass runs.
   */
  @Bindable
  protected Message mMessage;

  /**
   * The arguments come in the order container, time view, message view, and the subclass fills
   * them from mapped slots 0, 2 and 1.
   */
  protected ChatTextSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemLay, AppCompatTextView txtChatTime, AppCompatTextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLay = itemLay;
    this.txtChatTime = txtChatTime;
    this.txtMessage = txtMessage;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static ChatTextSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation goes through the default component; with attachToRoot false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @NonNull
  @Deprecated
  public static ChatTextSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatTextSentBinding>inflateInternal(inflater, R.layout.chat_text_sent, root, attachToRoot, component);
  }

  @NonNull
  public static ChatTextSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @NonNull
  @Deprecated
  public static ChatTextSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ChatTextSentBinding>inflateInternal(inflater, R.layout.chat_text_sent, null, false, component);
  }

  public static ChatTextSentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static ChatTextSentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views inflated from chat_text_sent, the layout id that
    // ViewDataBinding.bind uses to pick the class.
    return (ChatTextSentBinding)bind(component, view, R.layout.chat_text_sent);
  }
}
