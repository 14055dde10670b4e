/*
 * Declares the edit-profile screen's binding type, which holds final references to the layout's
 * views (back and save buttons, gender radio buttons, name and birth-date fields, profile image,
 * progress bar, location text and a banner) plus bindable listener and view model slots. The
 * static inflate and bind methods create or attach an instance for the activity_edit_profile
 * layout through ViewDataBinding. Subclasses provide setViewModel and setListener, and the getters
 * return whatever those setters stored.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.view.listener.EditProfileListener;
import com.nornetec.livevideocall.viewmodel.EditProfileViewModel;
import com.cyratro.sdk.banner.InlineBanner;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RadioButton btnFemale;

  @NonNull
  public final RadioButton btnMale;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatTextView edtDob;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final InlineBanner inLineBanner;

  @NonNull
  public final RelativeLayout parentLay;

  @NonNull
  public final CardView profileCard;

  @NonNull
  public final ImageView profileImage;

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

  @Bindable
  protected EditProfileListener mListener;

  @Bindable
  protected EditProfileViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observables a subclass may register; each view
   * argument is stored once and never reassigned.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RadioButton btnFemale, RadioButton btnMale, Button btnSave,
      AppCompatTextView edtDob, AppCompatEditText edtName, InlineBanner inLineBanner,
      RelativeLayout parentLay, CardView profileCard, ImageView profileImage, ProgressBar progressBar,
      AppCompatTextView txtDob, AppCompatTextView txtGender, AppCompatTextView txtName,
      AppCompatTextView userLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnSave = btnSave;
    this.edtDob = edtDob;
    this.edtName = edtName;
    this.inLineBanner = inLineBanner;
    this.parentLay = parentLay;
    this.profileCard = profileCard;
    this.profileImage = profileImage;
    this.progressBar = progressBar;
    this.txtDob = txtDob;
    this.txtGender = txtGender;
    this.txtName = txtName;
    this.userLocation = userLocation;
  }

  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable EditProfileListener listener);

  @Nullable
  public EditProfileListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless one was installed
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_edit_profile, attaches it to root only when attachToRoot
    // is true, and returns the binding tied to the new view tree.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root view is created without a container to attach to.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding creates for the view, which is why
    // the cast to this type holds.
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
