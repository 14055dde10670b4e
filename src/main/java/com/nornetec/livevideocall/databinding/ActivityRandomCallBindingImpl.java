/*
 * Drives the random-call screen from a RandomCallViewModel and an ElementaryListener. The
 * constructor maps five view slots, creates one click callback and invalidates everything. Setting
 * the view model, setting the listener or a change in viewModel.progress sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then shows or hides searchSpinner according to progress,
 * and attaches the back-button listener only on an invalidate pass. Clicks are forwarded to the
 * listener's onBackButtonPressed.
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

public class ActivityRandomCallBindingImpl extends ActivityRandomCallBinding  implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_lottie_spinner, 3);
        // Slots 3 and 4 hold the lottie spinner and the description text. These views have ids but
        // no bindings, while slots 0–2 are written to below.
        sViewsWithIds.put(R.id.search_description, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView2 is the image button whose clicks go through mCallback10 to onBackButtonPressed.
     */
    @Nullable
    private final android.widget.ImageButton mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ActivityRandomCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-element array indexed by slot, and the private constructor casts
        // each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRandomCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which updateRegistration fills with
        // viewModel.progress.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.searchSpinner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        // invalidateAll replaces the mask with 0x8, so the first pass both attaches the click
        // listener and evaluates progress.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the 0xd mask, so an invalidate also re-reads progress and
                // re-registers its observer.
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
            setListener((com.nornetec.livevideocall.view.listener.ElementaryListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.nornetec.livevideocall.viewmodel.RandomCallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.nornetec.livevideocall.view.listener.ElementaryListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No binding pass tests 0x2. The listener is read from mListener only when the button
            // is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.nornetec.livevideocall.viewmodel.RandomCallViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of 0xd, so a new view model moves the progress registration and
            // recomputes the spinner's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableBoolean ViewModelProgress, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Other field ids are ignored.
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
        // The mask is copied and cleared under the lock, so bits set while views are being updated
        // survive for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nornetec.livevideocall.view.listener.ElementaryListener listener = mListener;
        com.nornetec.livevideocall.viewmodel.RandomCallViewModel viewModel = mViewModel;
        int viewModelProgressGetViewGONEViewVISIBLE = 0;

        // 0xd is progress (0x1), viewModel (0x4) or invalidate (0x8). A listener-only change skips
        // this section.
        if ((dirtyFlags & 0xdL) != 0) {


                    // read viewModel.progress
                    androidx.databinding.ObservableBoolean viewModelProgress = null;
                    // read viewModel != null ? viewModel.progress : null
                    viewModelProgress = ((viewModel) != null) ? viewModel.getProgress() : null;
                    // Registration follows the current progress object, so its changes arrive in
                    // onFieldChange as slot 0.
                    updateRegistration(0, viewModelProgress);


                    // read viewModel.progress.get()
                    boolean viewModelProgressGet = ((viewModelProgress != null) ? viewModelProgress.get() : false);
                // Records the branch in bits 0x10 or 0x20 of the local mask. With no view model,
                // progress is treated as false.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelProgressGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.progress.get() ? View.GONE : View.VISIBLE
                    viewModelProgressGetViewGONEViewVISIBLE = (viewModelProgressGet) ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // 0x8 is set only by invalidateAll, so the back-button listener is attached on the first
        // pass and on later invalidates.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback10);
        }
        // If progress is true, searchSpinner becomes GONE; if it is false or missing,
        // searchSpinner becomes VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.searchSpinner.setVisibility(viewModelProgressGetViewGONEViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.nornetec.livevideocall.view.listener.ElementaryListener listener = mListener;



        // Only mCallback10 is created, so sourceId is not checked. Reading the field once means
        // the null check and the call see the same listener.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onBackButtonPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.progress.get() == false
        flag 5 (0x20L): viewModel.progress.get() == true
    flag mapping end*/
}
