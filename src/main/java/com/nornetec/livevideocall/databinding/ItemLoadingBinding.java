/*
 * Base type for the loading row built from item_loading. It holds the progress bar and its
 * enclosing layout as fixed view references, plus a bindable chat, and offers static factories
 * that inflate or bind that layout. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_loading. The overloads without a component pass
 * DataBindingUtil's default component, and the concrete subclass decides what setChat does.
 */
package com.nornetec.livevideocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.R;

public abstract class ItemLoadingBinding extends ViewDataBinding {
        @NonNull
    public final android.widget.ProgressBar progressBar;
        @NonNull
    public final android.widget.LinearLayout progressLay;
        /**
         * Filled by the subclass's setChat; getChat returns whatever was stored last, or null
         * before any call.
         */
        @Bindable
    protected com.nornetec.livevideocall.repository.db.entity.Chat mChat;
        /**
         * _localFieldCount is passed straight on to ViewDataBinding.
         */
        protected ItemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , android.widget.LinearLayout progressLay
        ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.progressBar = progressBar;
                this.progressLay = progressLay;
        }
        public abstract void setChat(@Nullable com.nornetec.livevideocall.repository.db.entity.Chat Chat);
        @Nullable
        public com.nornetec.livevideocall.repository.db.entity.Chat getChat() {
                return mChat;
                }
        @NonNull
        public static ItemLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
                return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
                }
        @NonNull
        @Deprecated
        public static ItemLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
                // With attachToRoot false, the root only supplies layout parameters and the new
                // view is not added to it.
                return androidx.databinding.ViewDataBinding.<ItemLoadingBinding>inflateInternal(inflater, R.layout.item_loading, root, attachToRoot, component);
                }
        @NonNull
        public static ItemLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
                return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
                }
        @NonNull
        @Deprecated
        public static ItemLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
                // Inflates with no parent and without attaching, so the caller must add the
                // returned root view itself.
                return androidx.databinding.ViewDataBinding.<ItemLoadingBinding>inflateInternal(inflater, R.layout.item_loading, null, false, component);
                }
        @NonNull
        public static ItemLoadingBinding bind(@NonNull View view) {
                return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
                }
        @NonNull
        @Deprecated
        public static ItemLoadingBinding bind(@NonNull View view, @Nullable Object component) {
                // The cast assumes the view was inflated from item_loading.
                return (ItemLoadingBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.item_loading);
                }
        }
