/*
 * Holds typed references to the views of the bottom_sheet_filter layout, among them a
 * CrystalRangeSeekbar and four ImageViews. It also declares the FilterDialogViewModel and
 * FilterListener variables, whose setters a concrete subclass implements. Instances come from the
 * inflate overloads, which build the view tree from the layout resource, or from bind, which wraps
 * a tree already inflated from that layout.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.external.CrystalRangeSeekbar;
import com.nornetec.livevideocall.view.listener.FilterListener;
import com.nornetec.livevideocall.viewmodel.dialog.FilterDialogViewModel;

public abstract class BottomSheetFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ageHeader;

  @NonNull
  public final RelativeLayout bottomFilterLay;

  @NonNull
  public final LinearLayout filterLay;

  @NonNull
  public final LinearLayout headerLay;

  @NonNull
  public final ImageView imageBoth;

  @NonNull
  public final ImageView imageFemale;

  @NonNull
  public final ImageView imageLocation;

  @NonNull
  public final ImageView imageMale;

  @NonNull
  public final CrystalRangeSeekbar seekBar;

  /**
   * Exposed through getViewModel; only the subclass's setViewModel writes it.
   */
  @Bindable
  protected FilterDialogViewModel mViewModel;

  /**
   * Exposed through getListener; only the subclass's setListener writes it, and the value may be
   * null.
   */
  @Bindable
  protected FilterListener mListener;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass tracks; that subclass
   * supplies the view arguments in the order of this parameter list.
   */
  protected BottomSheetFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView ageHeader, RelativeLayout bottomFilterLay, LinearLayout filterLay,
      LinearLayout headerLay, ImageView imageBoth, ImageView imageFemale, ImageView imageLocation,
      ImageView imageMale, CrystalRangeSeekbar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageHeader = ageHeader;
    this.bottomFilterLay = bottomFilterLay;
    this.filterLay = filterLay;
    this.headerLay = headerLay;
    this.imageBoth = imageBoth;
    this.imageFemale = imageFemale;
    this.imageLocation = imageLocation;
    this.imageMale = imageMale;
    this.seekBar = seekBar;
  }

  public abstract void setViewModel(@Nullable FilterDialogViewModel viewModel);

  @Nullable
  public FilterDialogViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable FilterListener listener);

  @Nullable
  public FilterListener getListener() {
    return mListener;
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.bottom_sheet_filter; with attachToRoot true the tree is added to root, and
    // with false root only supplies layout parameters.
    return ViewDataBinding.<BottomSheetFilterBinding>inflateInternal(inflater, R.layout.bottom_sheet_filter, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned views belong to no hierarchy, and the
    // caller must add them.
    return ViewDataBinding.<BottomSheetFilterBinding>inflateInternal(inflater, R.layout.bottom_sheet_filter, null, false, component);
  }

  public static BottomSheetFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is looked up against the bottom_sheet_filter layout id, and the result is cast to
    // this type.
    return (BottomSheetFilterBinding)bind(component, view, R.layout.bottom_sheet_filter);
  }
}
