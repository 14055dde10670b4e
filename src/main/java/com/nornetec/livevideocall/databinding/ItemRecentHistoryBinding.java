/*
 * Base type for a recent-call row built from item_recent_history. It keeps final references to the
 * date, time, name, image and container views, plus a bindable Recent, and exposes static
 * factories to inflate or bind that layout. Each factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.item_recent_history. The short overloads fill in
 * DataBindingUtil's default component; inflate(inflater) also uses a null parent with attachToRoot
 * false. The subclass implements setRecent and the view updates.
 */
package com.nornetec.livevideocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.R;

public abstract class ItemRecentHistoryBinding extends ViewDataBinding {
        @NonNull
    public final androidx.appcompat.widget.AppCompatTextView callDate;
        @NonNull
    public final androidx.appcompat.widget.AppCompatTextView callTime;
        @NonNull
    public final android.widget.RelativeLayout contentLay;
        @NonNull
    public final android.widget.LinearLayout msgLay;
        @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView profileImage;
        @NonNull
    public final androidx.appcompat.widget.AppCompatTextView userName;
        /**
         * Holds the last Recent given to setRecent; getRecent returns it unchanged, and it is null
         * before the first call.
         */
        @Bindable
    protected com.nornetec.livevideocall.repository.db.entity.Recent mRecent;
        /**
         * The views arrive already found; this constructor only stores them in the final fields.
         */
        protected ItemRecentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView callDate
        , androidx.appcompat.widget.AppCompatTextView callTime
        , android.widget.RelativeLayout contentLay
        , android.widget.LinearLayout msgLay
        , com.makeramen.roundedimageview.RoundedImageView profileImage
        , androidx.appcompat.widget.AppCompatTextView userName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.callDate = callDate;
                this.callTime = callTime;
                this.contentLay = contentLay;
                this.msgLay = msgLay;
                this.profileImage = profileImage;
                this.userName = userName;
        }
        public abstract void setRecent(@Nullable com.nornetec.livevideocall.repository.db.entity.Recent Recent);
        @Nullable
        public com.nornetec.livevideocall.repository.db.entity.Recent getRecent() {
                return mRecent;
                }
        @NonNull
        public static ItemRecentHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
                // Uses the default component so callers need not pass one.
                return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
                }
        @NonNull
        @Deprecated
        public static ItemRecentHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
                return androidx.databinding.ViewDataBinding.<ItemRecentHistoryBinding>inflateInternal(inflater, R.layout.item_recent_history, root, attachToRoot, component);
                }
        @NonNull
        public static ItemRecentHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
                return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
                }
        @NonNull
        @Deprecated
        public static ItemRecentHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
                // No parent and no attach, so the caller adds the returned root view where it is
                // needed.
                return androidx.databinding.ViewDataBinding.<ItemRecentHistoryBinding>inflateInternal(inflater, R.layout.item_recent_history, null, false, component);
                }
        @NonNull
        public static ItemRecentHistoryBinding bind(@NonNull View view) {
                return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
                }
        @NonNull
        @Deprecated
        public static ItemRecentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
                // The cast assumes the view was inflated from item_recent_history.
                return (ItemRecentHistoryBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.item_recent_history);
                }
        }
