/*
 * Concrete login binding: it collects the screen's views, wires the sign-in button and the privacy
 * text to two click callbacks, and keeps the progress bar's visibility in step with the view
 * model's ObservableBoolean progress. The setters and the observable's change callback set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and redoes
 * only the work they cover. The progress observable is registered as local field 0, so a change to
 * it marks the binding dirty without any setter being called.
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
 * Shows the sign-in progress from viewModel.progress and sends the sign-in and privacy clicks to the listener.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the background view is found by id, at slot 4; the other slots are filled from the
        // views the layout binds.
        sViewsWithIds.put(R.id.login_video_bg_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: root, button, privacy text, progress bar and background view,
        // and the private constructor casts them by these indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the progress observable, which executeBindings registers as field 0.
        super(bindingComponent, root, 1
            , (android.view.TextureView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Leaves bit 0x8, so the first pass installs both click callbacks and also computes the
        // progress visibility, because 0x8 lies inside the 0xd mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setListener((com.nornetec.livevideocall.view.listener.LoginListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.nornetec.livevideocall.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.nornetec.livevideocall.view.listener.LoginListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 is outside both masks that executeBindings tests, so a new listener causes no
            // view work; the callbacks read mListener at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.nornetec.livevideocall.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside 0xd, so the next pass reads progress from the new view model and
            // moves the registration to its observable.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registered observable; any other id is not tracked and reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableBoolean ViewModelProgress, int fieldId) {
        // ObservableBoolean reports a set value as a change to BR._all, which flags 0x1 so the bar
        // is updated; a change reported under any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.nornetec.livevideocall.view.listener.LoginListener listener = mListener;
        com.nornetec.livevideocall.viewmodel.LoginViewModel viewModel = mViewModel;
        int viewModelProgressViewVISIBLEViewGONE = 0;

        // 0xd is 0x1 | 0x4 | 0x8: progress changed, view model replaced, or full rebind. For
        // example, setViewModel leaves 0x4, and 0x4 & 0xd is 0x4, so progress is read again;
        // setListener alone leaves 0x2, and 0x2 & 0xd is 0, so this block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.progress
                androidx.databinding.ObservableBoolean viewModelProgress = ((viewModel) != null) ? viewModel.getProgress() : null;
                // Registering on every pass makes the binding listen to the current observable in
                // slot 0, replacing the previous one when the view model or its progress object
                // changes.
                updateRegistration(0, viewModelProgress);
                // read viewModel.progress.get()
                boolean viewModelProgressGet = ((viewModelProgress != null) ? viewModelProgress.get() : false);
                // A null view model or a null progress counts as false, which gives GONE; true
                // gives VISIBLE.
                viewModelProgressViewVISIBLEViewGONE = (viewModelProgressGet) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(viewModelProgressViewVISIBLEViewGONE);
        }

        // Click callbacks are set only on a full rebind; the same two objects then stay on the
        // views.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.nornetec.livevideocall.view.listener.LoginListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // A source id other than 1 or 2 matches no case, so the click does nothing.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // A click with no listener set is dropped.
                if (listenerJavaLangObjectNull) {

                    listener.signIn(callbackArg_0);
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.showPrivacyDetails(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
