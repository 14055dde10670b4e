/*
 * Gives typed access to the settings screen's back button and toolbar, together with one bindable
 * ElementaryListener. The static inflate methods build the binding from
 * R.layout.activity_general_settings, and bind wraps a view that was already inflated. Both paths
 * go through ViewDataBinding to the concrete subclass, which connects the back button to whatever
 * listener setListener last stored.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.view.listener.ElementaryListener;

/**
 * Holds the activity_general_settings layout, whose back button reports to the listener.
 */
public abstract class ActivityGeneralSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until a subclass stores a listener here; getListener returns this field as is.
   */
  @Bindable
  protected ElementaryListener mListener;

  /**
   * Stores the two views the subclass found; _localFieldCount is passed straight to the base
   * class, which tracks that many observable objects.
   */
  protected ActivityGeneralSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.toolbar = toolbar;
  }

  /**
   * An implementation must keep the value in mListener, since getListener reads that field.
   */
  public abstract void setListener(@Nullable ElementaryListener listener);

  @Nullable
  public ElementaryListener getListener() {
    return mListener;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated view is added to root or
   * root only lends layout parameters.
   */
  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGeneralSettingsBinding>inflateInternal(inflater, R.layout.activity_general_settings, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is inflated detached and the caller adds binding.getRoot()
   * itself.
   */
  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGeneralSettingsBinding>inflateInternal(inflater, R.layout.activity_general_settings, null, false, component);
  }

  /**
   * Wraps an existing activity_general_settings view rather than inflating a new one.
   */
  public static ActivityGeneralSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGeneralSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGeneralSettingsBinding)bind(component, view, R.layout.activity_general_settings);
  }
}
