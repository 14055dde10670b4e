/*
 * Holds typed references to the views of the activity_video_call layout, along with two bound
 * variables: a VideoCallViewModel and a VideoCallListener. A concrete subclass such as
 * ActivityVideoCallBindingImpl implements the abstract setters, storing the value and scheduling a
 * view update. Callers get an instance from one of the inflate overloads, which build the view
 * tree from the layout resource, or from bind, which wraps a view tree already inflated from that
 * layout. The getters return whatever the subclass setters last stored, which may be null.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.view.listener.VideoCallListener;
import com.nornetec.livevideocall.viewmodel.VideoCallViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityVideoCallBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView outGoingImage;

  @NonNull
  public final ConstraintLayout parentLay;

  @NonNull
  public final AppCompatTextView txtOutGoingName;

  @NonNull
  public final FragmentContainerView videoCallFrame;

  @Bindable
  protected VideoCallViewModel mViewModel;

  @Bindable
  protected VideoCallListener mListener;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks;
   * ActivityVideoCallBindingImpl passes 3, one each for the view model's progress, partner and
   * incomeCall fields.
   */
  protected ActivityVideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView outGoingImage, ConstraintLayout parentLay,
      AppCompatTextView txtOutGoingName, FragmentContainerView videoCallFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outGoingImage = outGoingImage;
    this.parentLay = parentLay;
    this.txtOutGoingName = txtOutGoingName;
    this.videoCallFrame = videoCallFrame;
  }

  public abstract void setViewModel(@Nullable VideoCallViewModel viewModel);

  @Nullable
  public VideoCallViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable VideoCallListener listener);

  @Nullable
  public VideoCallListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was last installed with DataBindingUtil.setDefaultComponent, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityVideoCallBinding>inflateInternal(inflater, R.layout.activity_video_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCallBinding>inflateInternal(inflater, R.layout.activity_video_call, null, false, component);
  }

  public static ActivityVideoCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is looked up against the activity_video_call layout id, and the result is cast to
    // this type.
    return (ActivityVideoCallBinding)bind(component, view, R.layout.activity_video_call);
  }
}
