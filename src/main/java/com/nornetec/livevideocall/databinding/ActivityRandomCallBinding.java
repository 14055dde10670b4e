/*
 * Abstract binding for the random-call screen. It exposes the search views as public fields and
 * holds the bindable view model and listener that a subclass writes into the views. The inflate
 * overloads inflate activity_random_call through inflateInternal, with or without a parent. bind
 * wraps a view that is already inflated. Overloads without a component argument use
 * DataBindingUtil's default component.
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

import com.airbnb.lottie.LottieAnimationView;
import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.view.listener.ElementaryListener;
import com.nornetec.livevideocall.viewmodel.RandomCallViewModel;

public abstract class ActivityRandomCallBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView searchDescription;

  @NonNull
  public final LottieAnimationView searchLottieSpinner;

  @NonNull
  public final RelativeLayout searchSpinner;

  @Bindable
  protected RandomCallViewModel mViewModel;

  @Bindable
  protected ElementaryListener mListener;

  /**
   * _localFieldCount is the number of observable slots the subclass may register.
   * ActivityRandomCallBindingImpl passes 1, for viewModel.progress.
   */
  protected ActivityRandomCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView searchDescription, LottieAnimationView searchLottieSpinner,
      RelativeLayout searchSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchDescription = searchDescription;
    this.searchLottieSpinner = searchLottieSpinner;
    this.searchSpinner = searchSpinner;
  }

  /**
   * The setters are abstract because the subclass must also mark its dirty bits and request a
   * rebind. The getters only return the stored field.
   */
  public abstract void setViewModel(@Nullable RandomCallViewModel viewModel);

  @Nullable
  public RandomCallViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ElementaryListener listener);

  @Nullable
  public ElementaryListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityRandomCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRandomCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root together with attachToRoot decides whether the new view tree is added to root
    // or only uses root for its layout parameters.
    return ViewDataBinding.<ActivityRandomCallBinding>inflateInternal(inflater, R.layout.activity_random_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRandomCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRandomCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned binding's root is not attached to
    // any container.
    return ViewDataBinding.<ActivityRandomCallBinding>inflateInternal(inflater, R.layout.activity_random_call, null, false, component);
  }

  public static ActivityRandomCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRandomCallBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for activity_random_call on the given view, then casts it to
    // this type.
    return (ActivityRandomCallBinding)bind(component, view, R.layout.activity_random_call);
  }
}
