/*
 * Holds typed references to the views of the dialog_profile layout and the PartnerProfileViewModel
 * it displays, and offers static inflate and bind factories for that layout. Factories without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads call ViewDataBinding.inflateInternal or bind with R.layout.dialog_profile and return
 * the subclass that implements setViewModel. getViewModel returns null until setViewModel has run.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.viewmodel.PartnerProfileViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract so that a layout-specific subclass supplies setViewModel and the binding logic. Every
 * view field is final and assigned once in the constructor.
 */
public abstract class DialogProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLay;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final RelativeLayout imageLay;

  @NonNull
  public final FrameLayout parentLay;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final ProgressBar profileListProgressBar;

  @NonNull
  public final RelativeLayout topLay;

  @NonNull
  public final AppCompatTextView txtLocation;

  @NonNull
  public final AppCompatTextView txtName;

  /**
   * Bindable, so setting it is reported as a property change. Subclasses write it in setViewModel.
   */
  @Bindable
  protected PartnerProfileViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The views arrive in the same
   * order as the fields they fill.
   */
  protected DialogProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLay, ImageView genderImage, RelativeLayout imageLay, FrameLayout parentLay,
      RoundedImageView profileImage, ProgressBar profileListProgressBar, RelativeLayout topLay,
      AppCompatTextView txtLocation, AppCompatTextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLay = contentLay;
    this.genderImage = genderImage;
    this.imageLay = imageLay;
    this.parentLay = parentLay;
    this.profileImage = profileImage;
    this.profileListProgressBar = profileListProgressBar;
    this.topLay = topLay;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. The annotation allows
   * null.
   */
  public abstract void setViewModel(@Nullable PartnerProfileViewModel viewModel);

  @Nullable
  public PartnerProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root. root may be null, in which
   * case no parent layout params are applied.
   */
  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object so that it works with
   * custom ViewDataBinding extensions.
   */
  @NonNull
  @Deprecated
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_profile and builds the binding for it, typed as
    // this class.
    return ViewDataBinding.<DialogProfileBinding>inflateInternal(inflater, R.layout.dialog_profile, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object so that it works with
   * custom ViewDataBinding extensions.
   */
  @NonNull
  @Deprecated
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned root view to a
    // dialog or parent itself.
    return ViewDataBinding.<DialogProfileBinding>inflateInternal(inflater, R.layout.dialog_profile, null, false, component);
  }

  /**
   * For a view already inflated from dialog_profile.
   */
  public static DialogProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object so that it works with
   * custom ViewDataBinding extensions.
   */
  @Deprecated
  public static DialogProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by the layout id. The cast assumes view really came from
    // dialog_profile.
    return (DialogProfileBinding)bind(component, view, R.layout.dialog_profile);
  }
}
