/*
 * Declares the views and the two variables, profile and listener, for the follow_item layout. It
 * also offers static ways to inflate that layout or to attach to a view already built from it. The
 * setters are abstract, so the subclass decides how a new value reaches the views, while the
 * getters return the stored fields.
 */
package com.nornetec.livevideocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.R;

public abstract class FollowItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView genderImage;
    @NonNull
    public final androidx.cardview.widget.CardView itemLay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtAge;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtName;
    @NonNull
    public final android.widget.ImageView userImage;
    // variables
    @Bindable
    protected com.nornetec.livevideocall.model.Profile mProfile;
    // listeners
    @Bindable
    protected com.nornetec.livevideocall.view.listener.AdapterClickListener mListener;

      /**
       * The views arrive already looked up and are kept as final fields. _localFieldCount is how
       * many observable fields the subclass watches.
       */
      protected FollowItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView genderImage
        , androidx.cardview.widget.CardView itemLay
        , androidx.appcompat.widget.AppCompatTextView txtAge
        , androidx.appcompat.widget.AppCompatTextView txtName
        , android.widget.ImageView userImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genderImage = genderImage;
        this.itemLay = itemLay;
        this.txtAge = txtAge;
        this.txtName = txtName;
        this.userImage = userImage;
    }
    public abstract void setProfile(@Nullable com.nornetec.livevideocall.model.Profile Profile);
    @Nullable
    public com.nornetec.livevideocall.model.Profile getProfile() {
        return mProfile;
    }
    public abstract void setListener(@Nullable com.nornetec.livevideocall.view.listener.AdapterClickListener Listener);
    @Nullable
    public com.nornetec.livevideocall.view.listener.AdapterClickListener getListener() {
        return mListener;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters and the view is not added to it.
     */
    @NonNull
    public static FollowItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FollowItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FollowItemBinding>inflateInternal(inflater, R.layout.follow_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root view has no parent layout parameters until it is added
     * somewhere.
     */
    @NonNull
    public static FollowItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FollowItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FollowItemBinding>inflateInternal(inflater, R.layout.follow_item, null, false, component);
    }
    /**
     * Attaches to a view already inflated from follow_item, and the cast assumes the layout
     * matches.
     */
    public static FollowItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FollowItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (FollowItemBinding)bind(component, view, R.layout.follow_item);
    }
}
