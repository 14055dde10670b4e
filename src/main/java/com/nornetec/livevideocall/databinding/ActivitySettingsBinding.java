/*
 * Base type for the settings-screen binding. It exposes the layout's views as final fields and
 * holds the bindable listener, and the concrete subclass decides how clicks reach that listener.
 * Instances come from the inflate and bind overloads, which all resolve to the activity_settings
 * layout. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.view.listener.SettingsListener;

/**
 * Holds the activity_settings layout: the back button and one entry for each settings action.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtGeneralSettings;

  @NonNull
  public final AppCompatTextView txtHelp;

  @NonNull
  public final AppCompatTextView txtLogout;

  @NonNull
  public final AppCompatTextView txtPrivacy;

  /**
   * Read by getListener. Only the subclass's setListener writes it, and that setter also flags the
   * change and requests a rebind.
   */
  @Bindable
  protected SettingsListener mListener;

  /**
   * The subclass supplies the views in this parameter order, and _localFieldCount passes straight
   * through to ViewDataBinding.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      Toolbar toolbar,
      AppCompatTextView txtGeneralSettings,
      AppCompatTextView txtHelp,
      AppCompatTextView txtLogout,
      AppCompatTextView txtPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.toolbar = toolbar;
    this.txtGeneralSettings = txtGeneralSettings;
    this.txtHelp = txtHelp;
    this.txtLogout = txtLogout;
    this.txtPrivacy = txtPrivacy;
  }

  public abstract void setListener(@Nullable SettingsListener listener);

  @Nullable
  public SettingsListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps any component set through DataBindingUtil in use for
    // this inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_settings layout, since the result is cast to this
    // type.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
