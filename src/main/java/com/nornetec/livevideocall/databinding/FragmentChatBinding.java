/*
 * Declares the views and the listener variable for the fragment_chat layout and provides static
 * inflate and bind helpers for it. The list view, the no-data animation and the toolbar are
 * exposed as final fields. setListener is left to the subclass, while getListener returns the
 * stored field.
 */
package com.nornetec.livevideocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.R;

public abstract class FragmentChatBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView chatListView;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView noDataImage;
    @NonNull
    public final android.widget.LinearLayout toolbar;
    // listeners
    @Bindable
    protected com.nornetec.livevideocall.view.listener.ElementaryListener mListener;

      /**
       * The views arrive already looked up by the subclass, and _localFieldCount is the number of
       * observable fields it watches.
       */
      protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView chatListView
        , com.airbnb.lottie.LottieAnimationView noDataImage
        , android.widget.LinearLayout toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatListView = chatListView;
        this.noDataImage = noDataImage;
        this.toolbar = toolbar;
    }
    public abstract void setListener(@Nullable com.nornetec.livevideocall.view.listener.ElementaryListener Listener);
    @Nullable
    public com.nornetec.livevideocall.view.listener.ElementaryListener getListener() {
        return mListener;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root or only takes layout
     * parameters from it.
     */
    @NonNull
    public static FragmentChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated form that takes a binding component; the no-parent inflate passes null and false
     * here.
     */
    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
    }
    public static FragmentChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an existing view as fragment_chat and casts the result to this type.
     */
    @Deprecated
    public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
    }
}
