/*
 * Abstract binding for the recent-history screen. It exposes the back button, the InlineBanner,
 * the parent layout and the profile RecyclerView as public fields. It also holds the bindable
 * RecentListViewModel and RecentHistoryListener, whose setters a subclass must implement to mark
 * changes and request a rebind. The inflate overloads inflate activity_recent_history through
 * inflateInternal, and bind wraps an already inflated view. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.view.listener.RecentHistoryListener;
import com.nornetec.livevideocall.viewmodel.RecentListViewModel;
import com.cyratro.sdk.banner.InlineBanner;

public abstract class ActivityRecentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final InlineBanner inLineBanner;

  @NonNull
  public final RelativeLayout parentLay;

  @NonNull
  public final RecyclerView profileListView;

  @Bindable
  protected RecentListViewModel mViewModel;

  @Bindable
  protected RecentHistoryListener mListener;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The views are passed in already cast from the subclass's bindings array.
   */
  protected ActivityRecentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, InlineBanner inLineBanner, RelativeLayout parentLay,
      RecyclerView profileListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.inLineBanner = inLineBanner;
    this.parentLay = parentLay;
    this.profileListView = profileListView;
  }

  /**
   * Abstract because the concrete binding must also mark the view model as changed. getViewModel
   * only returns whatever was last stored.
   */
  public abstract void setViewModel(@Nullable RecentListViewModel viewModel);

  @Nullable
  public RecentListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * As with the view model, the subclass stores the listener and schedules a rebind. getListener
   * returns the stored reference, which may be null.
   */
  public abstract void setListener(@Nullable RecentHistoryListener listener);

  @Nullable
  public RecentHistoryListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityRecentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityRecentHistoryBinding>inflateInternal(inflater, R.layout.activity_recent_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with attachToRoot false gives a detached root view, which the caller must
    // add to a container itself.
    return ViewDataBinding.<ActivityRecentHistoryBinding>inflateInternal(inflater, R.layout.activity_recent_history, null, false, component);
  }

  public static ActivityRecentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the activity_recent_history binding for the given view, then casts it to
    // this type.
    return (ActivityRecentHistoryBinding)bind(component, view, R.layout.activity_recent_history);
  }
}
