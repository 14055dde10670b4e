/*
 * Gives typed access to the partner profile layout's views: banner and profile images, name,
 * location and count texts, and the sections grouped under them. It also carries a bindable
 * PartnerProfileListener and PartnerProfileViewModel for the layout's expressions. A caller gets
 * an instance from the static inflate methods for R.layout.activity_profile, or from bind on a
 * view already inflated. ViewDataBinding then builds the concrete subclass, whose constructor
 * passes in the located views, and the caller sets the listener and view model through the
 * abstract setters.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.view.listener.PartnerProfileListener;
import com.nornetec.livevideocall.viewmodel.PartnerProfileViewModel;

/**
 * Holds the activity_profile layout, which shows a partner's profile with its follow and contact actions.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  /**
   * Each view field is final and filled once by the constructor, so it refers to the same view for
   * the binding's whole life.
   */
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout chatLay;

  @NonNull
  public final LinearLayout contactLay;

  @NonNull
  public final LinearLayout contentLay;

  /**
   * Typed only as View, so callers can use just the calls common to every view on it.
   */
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
  public final LinearLayout parentLay;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout topLay;

  /**
   * Exposed as AppCompatTextView, so code can set these texts directly as well as through the
   * layout's expressions.
   */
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

  @NonNull
  public final RelativeLayout videoLay;

  /**
   * Null until a subclass stores a listener here; getListener returns this field unchanged.
   */
  @Bindable
  protected PartnerProfileListener mListener;

  /**
   * Null until a view model is stored; getViewModel reads it straight back.
   */
  @Bindable
  protected PartnerProfileViewModel mViewModel;

  /**
   * The 23 views arrive in the order the subclass located them and are stored unchanged;
   * _localFieldCount goes to the base class as the number of observable objects tracked.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage,
      ImageView btnBack,
      RelativeLayout chatLay,
      LinearLayout contactLay,
      LinearLayout contentLay,
      View divider,
      LinearLayout followersLay,
      LinearLayout followingsLay,
      ImageView genderImage,
      ImageView iconVideo,
      RelativeLayout imageLay,
      LinearLayout parentLay,
      RoundedImageView profileImage,
      ScrollView scrollView,
      RelativeLayout topLay,
      AppCompatTextView txtFollowersCount,
      AppCompatTextView txtFollowingsCount,
      AppCompatTextView txtLocation,
      AppCompatTextView txtMyVideo,
      AppCompatTextView txtName,
      AppCompatTextView txtVideoCount,
      CardView videoCountLay,
      RelativeLayout videoLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.btnBack = btnBack;
    this.chatLay = chatLay;
    this.contactLay = contactLay;
    this.contentLay = contentLay;
    this.divider = divider;
    this.followersLay = followersLay;
    this.followingsLay = followingsLay;
    this.genderImage = genderImage;
    this.iconVideo = iconVideo;
    this.imageLay = imageLay;
    this.parentLay = parentLay;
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
    this.videoLay = videoLay;
  }

  /**
   * An implementation must keep the value in mListener, since getListener reads that field.
   */
  public abstract void setListener(@Nullable PartnerProfileListener listener);

  @Nullable
  public PartnerProfileListener getListener() {
    return mListener;
  }

  /**
   * Likewise, getViewModel only returns what an implementation stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable PartnerProfileViewModel viewModel);

  @Nullable
  public PartnerProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters and
   * the caller adds the view.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places binding.getRoot() itself.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_profile, using the default component.
   */
  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The form with an explicit component is marked deprecated; bind(View) calls it with the default
   * component.
   */
  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
