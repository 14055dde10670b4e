/*
 * Abstract binding for the chat_date layout: it holds the txtMsgTime text view and a bindable
 * Message. setMessage is left to the concrete class. getMessage returns whatever that class last
 * stored in mMessage, which is null until a message is set. The inflate and bind overloads target
 * R.layout.chat_date and fall back to DataBindingUtil's default component.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.repository.db.entity.Message;

public abstract class ChatDateBinding extends ViewDataBinding {
  /**
   * Read back by getMessage; only a subclass writes it, in its setMessage.
   */
  @Bindable
  protected Message mMessage;

  @NonNull
  public final AppCompatTextView txtMsgTime;

  protected ChatDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtMsgTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtMsgTime = txtMsgTime;
  }

  /**
   * getMessage reads mMessage, so an implementation has to store the argument there for the getter
   * to return it.
   */
  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static ChatDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the chat_date layout id.
    return ViewDataBinding.<ChatDateBinding>inflateInternal(inflater, R.layout.chat_date, root, attachToRoot, component);
  }

  @NonNull
  public static ChatDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatDateBinding>inflateInternal(inflater, R.layout.chat_date, null, false, component);
  }

  public static ChatDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view through the base class, using the chat_date layout
    // id.
    return (ChatDateBinding)bind(component, view, R.layout.chat_date);
  }
}
