/*
 * Gives typed access to the login screen's background texture view and progress bar, with a
 * bindable LoginListener and LoginViewModel. Instances come from the static inflate methods for
 * R.layout.activity_login, or from bind on a view already inflated. Both go through
 * ViewDataBinding to the concrete subclass, whose setters store the variables that the layout's
 * click and progress expressions read.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.view.listener.LoginListener;
import com.nornetec.livevideocall.viewmodel.LoginViewModel;

/**
 * Holds the activity_login layout: the background video, the sign-in and privacy actions and the progress shown while signing in.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Found by id and not tied to any expression; code reaches this view only through this field.
   */
  @NonNull
  public final TextureView loginVideoBgView;

  /**
   * Its visibility follows viewModel.progress once a view model is set.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null until a subclass stores a listener here; getListener returns it unchanged.
   */
  @Bindable
  protected LoginListener mListener;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Stores the two views the subclass located; _localFieldCount is the number of observable
   * objects the base class will track.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextureView loginVideoBgView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginVideoBgView = loginVideoBgView;
    this.progressBar = progressBar;
  }

  /**
   * An implementation must keep the value in mListener, since getListener reads that field.
   */
  public abstract void setListener(@Nullable LoginListener listener);

  @Nullable
  public LoginListener getListener() {
    return mListener;
  }

  /**
   * Likewise, getViewModel only returns what an implementation stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the caller adds binding.getRoot() itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps an existing activity_login view instead of inflating one.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
