/*
 * Binds a term's title and description from TermViewModel into two text views and sends
 * back-button clicks to the listener. Setters and ObservableField change callbacks only set bits
 * in mDirtyFlags under the object's lock and request a rebind. executeBindings snapshots those
 * bits, re-reads just the affected fields, re-registers them in local slots 0 and 1 and sets the
 * text. Those registrations are what make onFieldChange fire, so each change to termTitle or
 * termDescription flows into the next pass.
 */
package com.nornetec.livevideocall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.BR;
import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.generated.callback.OnClickListener;

/**
 * Shows the view model's term title and description and sends the back button click to the listener.
 */
public class ActivityTermBindingImpl extends ActivityTermBinding  implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar is found by id and takes slot 4, after the root and the three bound views.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityTermBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTermBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the local field slots used by updateRegistration: 0 for termTitle and 1
        // for termDescription. Binding slot 3 is the description and 2 the title, matching the
        // parameter order.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnBack.setTag(null);
        this.txtTitle.setTag(null);
        this.txtDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both the 0x19 and 0x1a masks. So the first pass reads and sets
                // both texts, as well as attaching the back-button callback.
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
        if (BR.listener == variableId) {
            setListener((com.nornetec.livevideocall.view.listener.ElementaryListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.nornetec.livevideocall.viewmodel.TermViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.nornetec.livevideocall.view.listener.ElementaryListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit 0x4 is in none of the masks executeBindings tests. Clicks read
            // mListener directly, so no view needs updating.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.nornetec.livevideocall.viewmodel.TermViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls in both 0x19 and 0x1a, so a new view model re-reads both fields.
            // Registering them moves listening off the old model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTermTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTermDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTermTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTermTitle, int fieldId) {
        // ObservableField.set reports the whole-object id BR._all, so that marks the title dirty.
        // Any other id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelTermDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nornetec.livevideocall.view.listener.ElementaryListener listener = mListener;
        com.nornetec.livevideocall.viewmodel.TermViewModel viewModel = mViewModel;
        java.lang.String viewModelTermTitleGet = null;
        java.lang.String viewModelTermDescriptionGet = null;

        // 0x1b is the union of the two read masks. Example: a termTitle change sets only 0x1,
        // which matches 0x19 but not 0x1a, so only the title is re-read and only txtTitle is
        // updated.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.termTitle
                    androidx.databinding.ObservableField<java.lang.String> viewModelTermTitle = ((viewModel) != null) ? viewModel.getTermTitle() : null;
                    // Registering in slot 0 replaces whatever field was there before, and null
                    // simply drops the registration.
                    updateRegistration(0, viewModelTermTitle);
                    // With no view model or no field, the text becomes null.
                    viewModelTermTitleGet = ((viewModelTermTitle) != null) ? viewModelTermTitle.get() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.termDescription
                    androidx.databinding.ObservableField<java.lang.String> viewModelTermDescription = ((viewModel) != null) ? viewModel.getTermDescription() : null;
                    updateRegistration(1, viewModelTermDescription);
                    viewModelTermDescriptionGet = ((viewModelTermDescription) != null) ? viewModelTermDescription.get() : null;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // This uses the same mask as the read above, so the value set here is always the one
            // just read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelTermTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, viewModelTermDescriptionGet);
        }

        // Only a full refresh reattaches the callback, because it is the same object on every
        // pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnBack.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.nornetec.livevideocall.view.listener.ElementaryListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        // The listener was copied once into a local, so the check and the call see the same
        // reference even if setListener runs in between. A null listener makes the click a no-op.
        if (listenerJavaLangObjectNull) {

            listener.onBackButtonPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.termTitle
        flag 1 (0x2L): viewModel.termDescription
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
