/*
 * Abstract binding for the chat_call layout, exposing its single text view as txtMsg. The inflate
 * overloads build that layout and the bind overloads attach to an existing view. Both go through
 * the ViewDataBinding helpers with R.layout.chat_call, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.R;

public abstract class ChatCallBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtMsg;

  /**
   * _localFieldCount is passed straight to the base class as the number of observable fields that
   * a concrete subclass tracks.
   */
  protected ChatCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtMsg = txtMsg;
  }

  @NonNull
  public static ChatCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so every inflate path ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatCallBinding>inflateInternal(inflater, R.layout.chat_call, root, attachToRoot, component);
  }

  @NonNull
  public static ChatCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view is inflated without a parent.
    return ViewDataBinding.<ChatCallBinding>inflateInternal(inflater, R.layout.chat_call, null, false, component);
  }

  public static ChatCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatCallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatCallBinding)bind(component, view, R.layout.chat_call);
  }
}
