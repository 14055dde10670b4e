/*
 * Declares typed references to the video call layout's views, among them two WebRTC
 * SurfaceViewRenderer surfaces, together with a bindable listener and view model and the static
 * entry points that inflate or bind R.layout.fragment_video_call. Each view field is final and set
 * once by the constructor from arguments a subclass supplies; mListener and mViewModel change only
 * through the abstract setters. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take one, which call
 * inflateInternal.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.view.listener.VideoCallFrameListener;
import com.nornetec.livevideocall.viewmodel.VideoCallFrameViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

import org.webrtc.SurfaceViewRenderer;

public abstract class FragmentVideoCallBinding extends ViewDataBinding {
  /**
   * SurfaceViewRenderer must have init called with an EGL context before it can show frames and
   * release called when done; nothing in this class calls either.
   */
  @NonNull
  public final SurfaceViewRenderer frameVideoView;

  @NonNull
  public final SurfaceViewRenderer fullscreenVideoView;

  @NonNull
  public final AppCompatTextView userAge;

  /**
   * A ConstraintLayout Barrier draws nothing; it only gives constraints a line placed from the
   * edges of the views it references.
   */
  @NonNull
  public final Barrier userBarrier;

  @NonNull
  public final RoundedImageView userImage;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final RoundedImageView videoChatExit;

  @NonNull
  public final RoundedImageView videoChatMute;

  @NonNull
  public final RoundedImageView videoChatProfile;

  @NonNull
  public final RoundedImageView videoChatReport;

  @Bindable
  protected VideoCallFrameListener mListener;

  @Bindable
  protected VideoCallFrameViewModel mViewModel;

  /**
   * The view arguments are stored in the order received, so a subclass must pass them in exactly
   * this parameter order.
   */
  protected FragmentVideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceViewRenderer frameVideoView, SurfaceViewRenderer fullscreenVideoView,
      AppCompatTextView userAge, Barrier userBarrier, RoundedImageView userImage,
      ConstraintLayout userInfo, AppCompatTextView userName, RoundedImageView videoChatExit,
      RoundedImageView videoChatMute, RoundedImageView videoChatProfile,
      RoundedImageView videoChatReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameVideoView = frameVideoView;
    this.fullscreenVideoView = fullscreenVideoView;
    this.userAge = userAge;
    this.userBarrier = userBarrier;
    this.userImage = userImage;
    this.userInfo = userInfo;
    this.userName = userName;
    this.videoChatExit = videoChatExit;
    this.videoChatMute = videoChatMute;
    this.videoChatProfile = videoChatProfile;
    this.videoChatReport = videoChatReport;
  }

  /**
   * Abstract so the implementation can mark the binding dirty and request a rebind when the
   * listener changes.
   */
  public abstract void setListener(@Nullable VideoCallFrameListener Listener);

  @Nullable
  public VideoCallFrameListener getListener() {
    // Returns null until setListener has been called; getViewModel behaves the same way for its
    // field.
    return mListener;
  }

  public abstract void setViewModel(@Nullable VideoCallFrameViewModel viewModel);

  @Nullable
  public VideoCallFrameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the LayoutInflater meaning: when true the tree is added to root, otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoCallBinding>inflateInternal(inflater, R.layout.fragment_video_call, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentVideoCallBinding>inflateInternal(inflater, R.layout.fragment_video_call, null, false, component);
  }

  /**
   * Builds the binding around a view already inflated from fragment_video_call instead of
   * inflating a new one.
   */
  public static FragmentVideoCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoCallBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoCallBinding)bind(component, view, R.layout.fragment_video_call);
  }
}
