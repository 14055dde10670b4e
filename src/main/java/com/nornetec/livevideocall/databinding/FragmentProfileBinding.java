/*
 * Declares the typed view references and the two bindable variables of the profile fragment
 * layout, plus the static entry points that inflate or bind it. Each view field is final and
 * assigned once by the constructor from arguments a subclass supplies; mListener and mViewModel
 * are protected and set only through the abstract setters, which the subclass implements so that a
 * change marks the binding dirty. The inflate overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, which call inflateInternal
 * with R.layout.fragment_profile; bind follows the same path for a view that has already been
 * inflated.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.view.listener.ProfileListener;
import com.nornetec.livevideocall.viewmodel.ProfileViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final LinearLayout contentLay;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout followersLay;

  @NonNull
  public final LinearLayout followingsLay;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final ImageView iconVideo;

  @NonNull
  public final RelativeLayout imageLay;

  @NonNull
  public final FrameLayout parentLay;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout topLay;

  @NonNull
  public final AppCompatTextView txtFollowersCount;

  @NonNull
  public final AppCompatTextView txtFollowingsCount;

  @NonNull
  public final AppCompatTextView txtLocation;

  @NonNull
  public final AppCompatTextView txtMyVideo;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtVideoCount;

  @NonNull
  public final CardView videoCountLay;

  @Bindable
  protected ProfileListener mListener;

  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches and is handed
   * unchanged to ViewDataBinding; the view arguments are stored in the order they are received.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnEdit, LinearLayout contentLay, View divider, LinearLayout followersLay,
      LinearLayout followingsLay, ImageView genderImage, ImageView iconVideo,
      RelativeLayout imageLay, FrameLayout parentLay, ImageView premiumImage,
      RoundedImageView profileImage, ScrollView scrollView, RelativeLayout topLay,
      AppCompatTextView txtFollowersCount, AppCompatTextView txtFollowingsCount,
      AppCompatTextView txtLocation, AppCompatTextView txtMyVideo, AppCompatTextView txtName,
      AppCompatTextView txtVideoCount, CardView videoCountLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.contentLay = contentLay;
    this.divider = divider;
    this.followersLay = followersLay;
    this.followingsLay = followingsLay;
    this.genderImage = genderImage;
    this.iconVideo = iconVideo;
    this.imageLay = imageLay;
    this.parentLay = parentLay;
    this.premiumImage = premiumImage;
    this.profileImage = profileImage;
    this.scrollView = scrollView;
    this.topLay = topLay;
    this.txtFollowersCount = txtFollowersCount;
    this.txtFollowingsCount = txtFollowingsCount;
    this.txtLocation = txtLocation;
    this.txtMyVideo = txtMyVideo;
    this.txtName = txtName;
    this.txtVideoCount = txtVideoCount;
    this.videoCountLay = videoCountLay;
  }

  /**
   * Abstract so the implementation can flag the change and request a rebind; assigning mListener
   * directly would skip both.
   */
  public abstract void setListener(@Nullable ProfileListener Listener);

  @Nullable
  public ProfileListener getListener() {
    // Returns null until setListener has been called.
    return mListener;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the LayoutInflater meaning: when true the inflated tree is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding to build for
    // it.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_profile; it builds the binding around that
   * view rather than inflating a new one.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound only because the lookup is keyed to R.layout.fragment_profile.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
