/*
 * Exposes typed references to the views of the dialog_signup layout plus two bindable variables, a
 * SignUpDialogViewModel and a ProfileDialogListener, and provides static inflate and bind
 * factories for that layout. Factories without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads delegate to
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_signup. A subclass implements
 * setViewModel and setListener, and the getters return null until those setters have run.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.view.listener.ProfileDialogListener;
import com.nornetec.livevideocall.viewmodel.dialog.SignUpDialogViewModel;

/**
 * Abstract so that the layout-specific subclass supplies both setters and the binding logic. Every
 * view field is final and assigned once.
 */
public abstract class DialogSignupBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton btnFemale;

  @NonNull
  public final RadioButton btnMale;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText edtDob;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final LottieAnimationView headerLottieImage;

  @NonNull
  public final Space headerSpace;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final CardView profileCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView txtDob;

  @NonNull
  public final AppCompatTextView txtGender;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView userLocation;

  /**
   * Both variables are Bindable, so setting either is reported as a property change. Each stays
   * null until its setter runs.
   */
  @Bindable
  protected SignUpDialogViewModel mViewModel;

  @Bindable
  protected ProfileDialogListener mListener;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The fifteen views arrive in
   * the same order as the fields they fill.
   */
  protected DialogSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton btnFemale, RadioButton btnMale, AppCompatButton btnNext,
      AppCompatEditText edtDob, AppCompatEditText edtName, TextView headerDescription,
      LottieAnimationView headerLottieImage, Space headerSpace, TextView headerTitle,
      CardView profileCard, ProgressBar progressBar, AppCompatTextView txtDob,
      AppCompatTextView txtGender, AppCompatTextView txtName, AppCompatTextView userLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnNext = btnNext;
    this.edtDob = edtDob;
    this.edtName = edtName;
    this.headerDescription = headerDescription;
    this.headerLottieImage = headerLottieImage;
    this.headerSpace = headerSpace;
    this.headerTitle = headerTitle;
    this.profileCard = profileCard;
    this.progressBar = progressBar;
    this.txtDob = txtDob;
    this.txtGender = txtGender;
    this.txtName = txtName;
    this.userLocation = userLocation;
  }

  /**
   * Implementations store the model for the layout's expressions. The annotation allows null.
   */
  public abstract void setViewModel(@Nullable SignUpDialogViewModel viewModel);

  @Nullable
  public SignUpDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Stores the listener for the layout to use. The annotation allows null.
   */
  public abstract void setListener(@Nullable ProfileDialogListener listener);

  @Nullable
  public ProfileDialogListener getListener() {
    return mListener;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root. With a null root, no parent
   * layout params apply.
   */
  @NonNull
  public static DialogSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object so that it works with
   * custom ViewDataBinding extensions.
   */
  @NonNull
  @Deprecated
  public static DialogSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_signup and returns the binding typed as this class.
    return ViewDataBinding.<DialogSignupBinding>inflateInternal(inflater, R.layout.dialog_signup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a dialog or
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object so that it works with
   * custom ViewDataBinding extensions.
   */
  @NonNull
  @Deprecated
  public static DialogSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view unattached.
    return ViewDataBinding.<DialogSignupBinding>inflateInternal(inflater, R.layout.dialog_signup, null, false, component);
  }

  /**
   * For a view already inflated from dialog_signup.
   */
  public static DialogSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object so that it works with
   * custom ViewDataBinding extensions.
   */
  @Deprecated
  public static DialogSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by the layout id. The cast assumes view came from
    // dialog_signup.
    return (DialogSignupBinding)bind(component, view, R.layout.dialog_signup);
  }
}
