/*
 * Abstract binding for the fragment_home layout. It holds seven views (two filter containers, the
 * camera PreviewView, the filter image, the Lottie animation, the parent frame and the recent
 * container) and one bindable HomeListener. The subclass supplies the views through the
 * constructor and implements setListener. The static inflate and bind overloads target
 * R.layout.fragment_home and fall back to DataBindingUtil's default component.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.view.listener.HomeListener;

/**
 * Holds the fragment_home layout: the camera preview, the search, recent and filter actions.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null, set once in the constructor.
   */
  @NonNull
  public final RelativeLayout filterImageLay;

  @NonNull
  public final RelativeLayout filterLay;

  @NonNull
  public final PreviewView homeCameraView;

  @NonNull
  public final RoundedImageView imageFilterApplied;

  @NonNull
  public final LottieAnimationView lottieImage;

  @NonNull
  public final FrameLayout parentLay;

  @NonNull
  public final LinearLayout recentLay;

  /**
   * Written only through the subclass's setListener; getListener returns null until that runs.
   */
  @Bindable
  protected HomeListener mListener;

  /**
   * The parameter order must match the order in which the subclass passes its mapped views.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout filterImageLay,
      RelativeLayout filterLay,
      PreviewView homeCameraView,
      RoundedImageView imageFilterApplied,
      LottieAnimationView lottieImage,
      FrameLayout parentLay,
      LinearLayout recentLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterImageLay = filterImageLay;
    this.filterLay = filterLay;
    this.homeCameraView = homeCameraView;
    this.imageFilterApplied = imageFilterApplied;
    this.lottieImage = lottieImage;
    this.parentLay = parentLay;
    this.recentLay = recentLay;
  }

  /**
   * The implementation stores the listener and schedules a rebind.
   */
  public abstract void setListener(@Nullable HomeListener listener);

  @Nullable
  public HomeListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned unattached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
