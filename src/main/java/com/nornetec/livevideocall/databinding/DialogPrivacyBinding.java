/*
 * Abstract binding for the dialog_privacy layout. It holds the button, progress bar and web view
 * that the implementing subclass passes in, plus two bindable variables whose setters the subclass
 * supplies. The inflate and bind overloads all resolve to inflateInternal or bind with
 * R.layout.dialog_privacy, and fall back to DataBindingUtil's default component when none is
 * given. PrivacyDialog inflates it with a container and no attachment, then sets viewModel and
 * listener.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.view.listener.ElementaryListener;
import com.nornetec.livevideocall.viewmodel.dialog.PrivacyDialogViewModel;

/**
 * Holds the dialog_privacy layout: the web view with the privacy text, its progress and the okay button.
 */
public abstract class DialogPrivacyBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor from the views that the subclass mapped.
   */
  @NonNull
  public final Button btnOkay;

  @NonNull
  public final ProgressBar profileListProgressBar;

  @NonNull
  public final WebView webView;

  /**
   * Written only by the subclass setters; the getters return null until a setter has run.
   */
  @Bindable
  protected ElementaryListener mListener;

  @Bindable
  protected PrivacyDialogViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOkay,
      ProgressBar profileListProgressBar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkay = btnOkay;
    this.profileListProgressBar = profileListProgressBar;
    this.webView = webView;
  }

  public abstract void setListener(@Nullable ElementaryListener listener);

  @Nullable
  public ElementaryListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable PrivacyDialogViewModel viewModel);

  @Nullable
  public PrivacyDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout parameters are not resolved against any container.
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, null, false, component);
  }

  public static DialogPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from dialog_privacy for the cast to hold.
    return (DialogPrivacyBinding)bind(component, view, R.layout.dialog_privacy);
  }
}
