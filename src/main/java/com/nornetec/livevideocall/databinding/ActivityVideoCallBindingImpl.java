/*
 * Binds VideoCallViewModel state and a VideoCallListener to the activity_video_call views, and
 * routes the accept and reject buttons to the listener. Setters and observable-field callbacks
 * only set bits in mDirtyFlags under a lock and request a rebind; executeBindings later takes and
 * clears those bits and refreshes only the views whose bits are set. Bits 0x1, 0x2 and 0x4 track
 * the observed progress, partner and incomeCall fields, 0x8 the listener, 0x10 the view model, and
 * 0x20 a full refresh. Button clicks arrive through two OnClickListener objects that call back
 * into _internalCallbackOnClick with ids 1 and 2.
 */
package com.nornetec.livevideocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornetec.livevideocall.BR;
import com.nornetec.livevideocall.R;

public class ActivityVideoCallBindingImpl extends ActivityVideoCallBinding implements com.nornetec.livevideocall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only video_call_frame is found by its id, landing in slot 6 of the seven-slot bindings
        // array; the private constructor reads the other views from slots 0 to 5.
        sViewsWithIds.put(R.id.video_call_frame, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @NonNull
    private final android.widget.ImageButton mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // mDirtyFlags
    private long mDirtyFlags = -1L;

    public ActivityVideoCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven binding slots are mapped from the root view before the private constructor casts
        // them to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVideoCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching cases 0 to 2 of onFieldChange; slot 0 is
        // parentLay, the root of the layout.
        super(bindingComponent, root, 3
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            );
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Tags are cleared once the views are found, and setRootTag then marks the root so
        // DataBindingUtil can find this binding from that view.
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.outGoingImage.setTag(null);
        this.parentLay.setTag(null);
        this.txtOutGoingName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 2);
        // Sets 0x20 so the first executeBindings pass refreshes every view and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask executeBindings tests, so it alone forces every block
                // to run; it overwrites rather than ORs the existing bits.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x8 from setListener, even though no view
            // reads the listener during binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.listener == variableId) {
            setListener((com.nornetec.livevideocall.view.listener.VideoCallListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.nornetec.livevideocall.viewmodel.VideoCallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.nornetec.livevideocall.view.listener.VideoCallListener Listener) {
        // The listener is read at click time, so no block in executeBindings tests 0x8; setting it
        // only marks the binding pending.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.nornetec.livevideocall.viewmodel.VideoCallViewModel ViewModel) {
        // 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model re-reads progress, partner and
        // incomeCall and moves the observer registrations to its fields; 0x20 stays clear, so
        // click listeners are not set again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for
        // progress, 1 for partner, 2 for incomeCall; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPartner((androidx.databinding.ObservableField<com.nornetec.livevideocall.model.Profile>) object, fieldId);
            case 2 :
                return onChangeViewModelIncomeCall((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableBoolean ViewModelProgress, int fieldId) {
        // Observable set calls report BR._all, so that is the only id handled; returning true
        // tells the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPartner(androidx.databinding.ObservableField<com.nornetec.livevideocall.model.Profile> ViewModelPartner, int fieldId) {
        // Setting a new Profile on the partner field marks 0x2, which refreshes both the partner
        // image and the name.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIncomeCall(androidx.databinding.ObservableBoolean ViewModelIncomeCall, int fieldId) {
        // Marks 0x4, which refreshes only the visibility of the accept button.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.nornetec.livevideocall.view.listener.VideoCallListener listener = mListener;
        androidx.databinding.ObservableBoolean viewModelProgress = null;
        java.lang.String viewModelPartnerUserImage = null;
        com.nornetec.livevideocall.viewmodel.VideoCallViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.nornetec.livevideocall.model.Profile> viewModelPartner = null;
        java.lang.String viewModelPartnerName = null;
        com.nornetec.livevideocall.model.Profile viewModelPartnerGet = null;
        androidx.databinding.ObservableBoolean viewModelIncomeCall = null;
        boolean viewModelProgressGet = false;
        boolean viewModelIncomeCallGet = false;
        int viewModelProgressViewVISIBLEViewGONE = 0;
        int viewModelIncomeCallViewVISIBLEViewGONE = 0;

        // 0x37 covers every data bit except the listener's 0x8; for example, after only
        // setListener the flags are 0x8, this test fails, and no view is touched.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // With no view model the observable stays null, and registering null in slot 0
                    // drops any observer left on an earlier view model's field; the visibility
                    // then resolves to GONE.
                    updateRegistration(0, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelProgressGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.progress.get() ? View.VISIBLE : View.GONE
                    viewModelProgressViewVISIBLEViewGONE = viewModelProgressGet ? View.VISIBLE : View.GONE;
            }
            // For example, a partner change sets 0x2; 0x2 & 0x32 is nonzero while 0x2 & 0x31 and
            // 0x2 & 0x34 are zero, so only this block and the image and name updates run.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.partner
                        viewModelPartner = viewModel.getPartner();
                    }
                    updateRegistration(1, viewModelPartner);


                    if (viewModelPartner != null) {
                        // read viewModel.partner.get()
                        viewModelPartnerGet = viewModelPartner.get();
                    }


                    // A null Profile leaves both strings null, and they are still passed on to
                    // loadImage and setText.
                    if (viewModelPartnerGet != null) {
                        // read viewModel.partner.get().userImage
                        viewModelPartnerUserImage = viewModelPartnerGet.getUserImage();
                        // read viewModel.partner.get().name
                        viewModelPartnerName = viewModelPartnerGet.getName();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.incomeCall
                        viewModelIncomeCall = viewModel.getIncomeCall();
                    }
                    // Registering slot 2 makes a later set on incomeCall call
                    // onChangeViewModelIncomeCall.
                    updateRegistration(2, viewModelIncomeCall);


                    if (viewModelIncomeCall != null) {
                        // read viewModel.incomeCall.get()
                        viewModelIncomeCallGet = viewModelIncomeCall.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIncomeCallGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.incomeCall.get() ? View.VISIBLE : View.GONE
                    viewModelIncomeCallViewVISIBLEViewGONE = viewModelIncomeCallGet ? View.VISIBLE : View.GONE;
            }
        }
        // mboundView1 is shown only while progress is true; a missing view model or progress field
        // hides it.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView1.setVisibility(viewModelProgressViewVISIBLEViewGONE);
        }
        // mboundView4, the button that leads to acceptCall, is visible only when incomeCall is
        // true.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView4.setVisibility(viewModelIncomeCallViewVISIBLEViewGONE);
        }
        // Click listeners are attached only on a full refresh, which the constructor requests;
        // they never need replacing because they read mListener when clicked.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Both calls still run with null arguments when the partner or view model is absent,
            // so loadImage can receive a null image string.
            com.nornetec.livevideocall.view.binding.BindingAdapters.loadImage(this.outGoingImage, viewModelPartnerUserImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOutGoingName, viewModelPartnerName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.nornetec.livevideocall.view.listener.VideoCallListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener makes either click do nothing; because mListener is read here, a
        // listener set after binding still receives clicks.
        switch(sourceId) {
            case 1: {
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.acceptCall();
                }
                break;
            }
            case 2: {
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.rejectCall();
                }
                break;
            }
        }
    }
}
