/*
 * Base type for the terms-list screen binding. It exposes the back button, the terms RecyclerView
 * and the toolbar as final fields, plus the bindable listener that a subclass sets. Every inflate
 * and bind overload resolves to the activity_terms layout. Those without a component argument use
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.view.listener.ElementaryListener;

/**
 * Holds the activity_terms layout: the back button and the list of terms.
 */
public abstract class ActivityTermsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView termList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by getListener. It is written through the abstract setListener, whose implementation also
   * schedules the rebind.
   */
  @Bindable
  protected ElementaryListener mListener;

  /**
   * Subclasses pass the views in this order, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      RecyclerView termList,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.termList = termList;
    this.toolbar = toolbar;
  }

  public abstract void setListener(@Nullable ElementaryListener listener);

  @Nullable
  public ElementaryListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload that the non-deprecated inflate(inflater, root, attachToRoot)
    // delegates to with the default component.
    return ViewDataBinding.<ActivityTermsBinding>inflateInternal(inflater, R.layout.activity_terms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<ActivityTermsBinding>inflateInternal(inflater, R.layout.activity_terms, null, false, component);
  }

  public static ActivityTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_terms layout, since the result is cast to this
    // type.
    return (ActivityTermsBinding)bind(component, view, R.layout.activity_terms);
  }
}
