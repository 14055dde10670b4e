/*
 * Base type for the terms row built from term_item. It stores final references to the icon and
 * title views plus two bindable values, a click listener and a Term, with a getter for each. The
 * static inflate and bind factories all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.term_item. Overloads without a component pass
 * DataBindingUtil's default, and the subclass implements the setters and decides which views each
 * value updates.
 */
package com.nornetec.livevideocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.R;

public abstract class TermItemBinding extends ViewDataBinding {
        @NonNull
    public final android.widget.ImageView termIcon;
        @NonNull
    public final androidx.appcompat.widget.AppCompatTextView termTitle;
        /**
         * The last listener handed to setListener, null until one is set; getListener returns it
         * as stored.
         */
        @Bindable
    protected com.nornetec.livevideocall.view.listener.AdapterClickListener mListener;
        /**
         * The last Term handed to setTerm; getTerm returns it as stored.
         */
        @Bindable
    protected com.nornetec.livevideocall.model.Term mTerm;
        protected TermItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView termIcon
        , androidx.appcompat.widget.AppCompatTextView termTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.termIcon = termIcon;
                this.termTitle = termTitle;
        }
        public abstract void setListener(@Nullable com.nornetec.livevideocall.view.listener.AdapterClickListener Listener);
        @Nullable
        public com.nornetec.livevideocall.view.listener.AdapterClickListener getListener() {
                return mListener;
                }
        public abstract void setTerm(@Nullable com.nornetec.livevideocall.model.Term Term);
        @Nullable
        public com.nornetec.livevideocall.model.Term getTerm() {
                return mTerm;
                }
        @NonNull
        public static TermItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
                return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
                }
        @NonNull
        @Deprecated
        public static TermItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
                // The parent only lends layout parameters when attachToRoot is false; the new row
                // is not added to it.
                return androidx.databinding.ViewDataBinding.<TermItemBinding>inflateInternal(inflater, R.layout.term_item, root, attachToRoot, component);
                }
        @NonNull
        public static TermItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
                return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
                }
        @NonNull
        @Deprecated
        public static TermItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
                // No parent and no attach, so the caller places the returned root view.
                return androidx.databinding.ViewDataBinding.<TermItemBinding>inflateInternal(inflater, R.layout.term_item, null, false, component);
                }
        @NonNull
        public static TermItemBinding bind(@NonNull View view) {
                return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
                }
        @NonNull
        @Deprecated
        public static TermItemBinding bind(@NonNull View view, @Nullable Object component) {
                // The cast assumes the view comes from term_item.
                return (TermItemBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.term_item);
                }
        }
