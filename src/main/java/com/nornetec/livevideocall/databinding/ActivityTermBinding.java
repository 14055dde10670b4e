/*
 * Base type for the single-term screen binding. It exposes the back button, the toolbar and the
 * title and description text views. It also holds the listener and the TermViewModel that the
 * subclass binds into those views. Every inflate and bind path resolves to the activity_term
 * layout, using DataBindingUtil's default component when none is given.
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
import com.nornetec.livevideocall.view.listener.ElementaryListener;
import com.nornetec.livevideocall.viewmodel.TermViewModel;

/**
 * Holds the activity_term layout, which shows one term's title and description from the view model.
 */
public abstract class ActivityTermBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Written only by the subclass setter, which also sets a dirty bit and requests a rebind.
   */
  @Bindable
  protected ElementaryListener mListener;

  /**
   * The source of the title and description text. The subclass observes its fields, so a later
   * change to either one redraws that text.
   */
  @Bindable
  protected TermViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass may register, and the subclass
   * passes 2.
   */
  protected ActivityTermBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      Toolbar toolbar,
      AppCompatTextView txtDescription,
      AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.toolbar = toolbar;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  public abstract void setListener(@Nullable ElementaryListener listener);

  @Nullable
  public ElementaryListener getListener() {
    return mListener;
  }

  /**
   * In the subclass, a new view model makes the next pass re-read and re-register both text
   * fields.
   */
  public abstract void setViewModel(@Nullable TermViewModel viewModel);

  @Nullable
  public TermViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload that takes the component explicitly, which the overloads above
    // delegate to.
    return ViewDataBinding.<ActivityTermBinding>inflateInternal(inflater, R.layout.activity_term, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<ActivityTermBinding>inflateInternal(inflater, R.layout.activity_term, null, false, component);
  }

  public static ActivityTermBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_term layout, since the result is cast to this type.
    return (ActivityTermBinding)bind(component, view, R.layout.activity_term);
  }
}
