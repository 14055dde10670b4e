/*
 * Binds a privacy dialog. A WebView shows the privacy text from PrivacyDialogViewModel, a
 * LinearLayout is shown or hidden by the model's progress flag, and a click on the OK button calls
 * the listener's onBackButtonPressed. Two ObservableFields on the model are watched through
 * updateRegistration slots 0 and 1. A change to one of them sets dirty bit 0x1 or 0x2 and, by
 * returning true, lets the base class schedule a pass. Setting the listener or the model sets 0x4
 * or 0x8, and executeBindings recomputes only the parts whose mask matches the pending flags.
 */
package com.nornetec.livevideocall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.BR;
import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.view.listener.ElementaryListener;
import com.nornetec.livevideocall.viewmodel.dialog.PrivacyDialogViewModel;

public class DialogPrivacyBindingImpl extends DialogPrivacyBinding implements com.nornetec.livevideocall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the progress bar is found by id, at slot 4. The other views come from binding tags,
        // and slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.profileListProgressBar, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Created once in the constructor with source id 1 and attached to btnOkay; its clicks reach
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    public DialogPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch: slot 0 for progress and
        // slot 1 for privacy.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.webkit.WebView) bindings[1]
            );
        this.btnOkay.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        mCallback55 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It is part of every mask in executeBindings, so
                // the next pass recomputes visibility, reloads the web view and attaches the click
                // listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.listener == variableId) {
            setListener((com.nornetec.livevideocall.view.listener.ElementaryListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.nornetec.livevideocall.viewmodel.dialog.PrivacyDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ElementaryListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x4 is in none of the masks in executeBindings, so a new listener rewrites no view;
            // the click callback reads mListener when the button is pressed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PrivacyDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in both the 0x19 and 0x1a masks, so a new model re-reads progress and
            // privacy and re-registers both fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPrivacy((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelProgress, int fieldId) {
        // Only fieldId 0, the whole-object change an ObservableField reports when its value is
        // set, marks the progress bit. Any other id is ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelPrivacy(androidx.databinding.ObservableField<java.lang.String> ViewModelPrivacy, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelProgressBoxedGetValue = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrivacy = null;
        int viewModelProgressViewVISIBLEViewGONE = 0;
        com.nornetec.livevideocall.viewmodel.dialog.PrivacyDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelPrivacyGet = null;
        com.nornetec.livevideocall.view.listener.ElementaryListener listener = mListener;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelProgress = null;
        java.lang.Boolean viewModelProgressGet = null;

        // 0x1b is 0x10|0x8|0x2|0x1. For example, flags of 0x2 after a privacy change pass this
        // test but fail the 0x19 test, so only the privacy text is re-read.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // Registers slot 0 on the current progress field so its changes come back through
                // onFieldChange. A null field drops the previous registration.
                updateRegistration(0, viewModelProgress);


                // A null field leaves viewModelProgressGet null, which safeUnbox below turns into
                // false, so the layout is hidden with View.GONE.
                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    viewModelProgressGet = viewModelProgress.get();
                }


                // read ViewModel.progress.get()
                viewModelProgressBoxedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGet);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelProgressBoxedGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read ViewModel.progress.get() ? View.VISIBLE : View.GONE
                viewModelProgressViewVISIBLEViewGONE = ((viewModelProgressBoxedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.privacy
                    viewModelPrivacy = viewModel.getPrivacy();
                }
                // Slot 1 follows the privacy field in the same way, so setting new text on it
                // triggers a pass with the 0x2 bit.
                updateRegistration(1, viewModelPrivacy);


                if (viewModelPrivacy != null) {
                    // read viewModel.privacy.get()
                    viewModelPrivacyGet = viewModelPrivacy.get();
                }
            }
        }
        // The click listener is attached only on a full refresh, since the callback object never
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnOkay.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView3.setVisibility(viewModelProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs when 0x2, 0x8 or 0x10 is set. The value is null if the model or its privacy
            // text is missing.
            com.nornetec.livevideocall.view.binding.BindingAdapters.loadWebViewData(this.webView, viewModelPrivacyGet);
        }
    }
    /**
     * sourceId is not checked because mCallback55, with id 1, is the only callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.nornetec.livevideocall.view.listener.ElementaryListener Listener = mListener;
        boolean ListenerJavaLangObjectNull = false;



        // The listener may be null at click time, in which case the click does nothing.
        ListenerJavaLangObjectNull = (Listener) != (null);
        if (ListenerJavaLangObjectNull) {
            Listener.onBackButtonPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.privacy
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.progress.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.progress.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
