/*
 * Declares the view fields and the two bindable variables of the follower-list layout, plus static
 * factories that inflate or bind that layout. A concrete subclass supplies the views through the
 * protected constructor and implements the two setters, which mark dirty bits and schedule a
 * rebind. Callers obtain instances only through inflate or bind.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.external.shimmer.ShimmerFrameLayout;
import com.nornetec.livevideocall.view.listener.ElementaryListener;
import com.nornetec.livevideocall.viewmodel.ProfileListViewModel;

public abstract class ActivityFollowerListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnSettings;
    @NonNull
    public final RelativeLayout parentLay;
    @NonNull
    public final ProgressBar profileListProgressBar;
    @NonNull
    public final RecyclerView profileListView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView txtSubTitle;
    /**
     * Read by the subclass during rebinds and clicks; change them through setViewModel and
     * setListener so dirty bits and property notifications follow.
     */
    @Bindable
    protected ProfileListViewModel mViewModel;
    @Bindable
    protected ElementaryListener mListener;

    /**
     * _localFieldCount sets how many observable slots the subclass may register; the views arrive
     * already cast from the mapped binding array.
     */
    protected ActivityFollowerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnBack, ImageView btnSettings, RelativeLayout parentLay,
            ProgressBar profileListProgressBar, RecyclerView profileListView,
            ShimmerFrameLayout shimmerLayout, Toolbar toolbar, AppCompatTextView txtSubTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnSettings = btnSettings;
        this.parentLay = parentLay;
        this.profileListProgressBar = profileListProgressBar;
        this.profileListView = profileListView;
        this.shimmerLayout = shimmerLayout;
        this.toolbar = toolbar;
        this.txtSubTitle = txtSubTitle;
    }

    public abstract void setViewModel(@Nullable ProfileListViewModel viewModel);

    @Nullable
    public ProfileListViewModel getViewModel() { return mViewModel; }

    public abstract void setListener(@Nullable ElementaryListener listener);

    @Nullable
    public ElementaryListener getListener() { return mListener; }

    /**
     * Uses the default DataBindingComponent; the object returned is the layout's concrete
     * subclass.
     */
    @NonNull
    public static ActivityFollowerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFollowerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityFollowerListBinding>inflateInternal(inflater, R.layout.activity_follower_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFollowerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFollowerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is not attached and gets no layout parameters from a
        // container.
        return ViewDataBinding.<ActivityFollowerListBinding>inflateInternal(inflater, R.layout.activity_follower_list, null, false, component);
    }

    /**
     * Binds a view already inflated from activity_follower_list.
     */
    public static ActivityFollowerListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFollowerListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (ActivityFollowerListBinding)bind(component, view, R.layout.activity_follower_list);
    }
}
