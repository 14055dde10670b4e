/*
 * Binds the video call screen to a VideoCallFrameViewModel and a VideoCallFrameListener. Setting
 * either variable, or a change in one of the view model's three observables, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views that depend on them. Six views get click wrappers whose source
 * ids come back through _internalCallbackOnClick, which forwards each click to the listener or the
 * view model.
 */
package com.nornetec.livevideocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.BR;
import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.view.listener.VideoCallFrameListener;
import com.nornetec.livevideocall.viewmodel.VideoCallFrameViewModel;

/**
 * Implementing the callback Listener lets every OnClickListener wrapper built in the constructor
 * call back into this object with its own source id.
 */
public class FragmentVideoCallBindingImpl extends FragmentVideoCallBinding implements com.nornetec.livevideocall.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, so mapBindings can fill slots 10 to 13 by
        // id. Slots 0 to 9 are views that mapBindings finds by their binding tags, which the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fullscreen_video_view, 10);
        sViewsWithIds.put(R.id.frame_video_view, 11);
        sViewsWithIds.put(R.id.user_image, 12);
        sViewsWithIds.put(R.id.user_barrier, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView8 and mboundView9 have no public field; mboundView8 is clicked to follow (source
     * id 5) and mboundView9 to unfollow (source id 6).
     */
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView8;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    /**
     * The number in each callback field's name does not match its source id; for example,
     * mCallback52 carries id 4 (exit). Go by the ids passed in the constructor.
     */
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback51;

    public FragmentVideoCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array size, covering slots 0 to 13 of sViewsWithIds and the tagged
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentVideoCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of local observable fields this binding can watch: follow, profileShown
        // and profile. These are ids 0 to 2 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (org.webrtc.SurfaceViewRenderer) bindings[11]
            , (org.webrtc.SurfaceViewRenderer) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the binding marker mapBindings used to find this view, so the
        // view's tag is free again.
        this.mboundView0.setTag(null);
        this.mboundView8 = (com.makeramen.roundedimageview.RoundedImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.makeramen.roundedimageview.RoundedImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.userAge.setTag(null);
        this.userInfo.setTag(null);
        this.userName.setTag(null);
        this.videoChatExit.setTag(null);
        this.videoChatMute.setTag(null);
        this.videoChatProfile.setTag(null);
        this.videoChatReport.setTag(null);
        // Ties the root view to this binding, so a later bind lookup on the root returns this
        // object.
        setRootTag(root);
        // listeners
        mCallback49 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 1);
        // Source ids: 1 report, 2 show profile, 3 mute, 4 exit, 5 follow, 6 unfollow.
        // _internalCallbackOnClick switches on them.
        mCallback52 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 4);
        mCallback50 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 2);
        mCallback54 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 6);
        mCallback53 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 5);
        mCallback51 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 3);
        // Sets flag 0x20 so the first executeBindings attaches the click listeners and reads all
        // three observables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any bits this drops cost nothing, because 0x20 is
                // inside every mask (0x31, 0x32, 0x34, 0x37) and selects every branch of
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x8 from setListener, even though no mask in
            // executeBindings tests 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is ignored and reported as false.
        if (BR.listener == variableId) {
            setListener((VideoCallFrameListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((VideoCallFrameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable VideoCallFrameListener Listener) {
        // Flag 0x8 is in no executeBindings mask, because the click callbacks read mListener when
        // the click happens. A new listener therefore needs no view update.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable VideoCallFrameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all three section masks, so a new view model re-reads and re-registers
            // all three observables. A null view model leaves mboundView8 VISIBLE, mboundView9
            // GONE, userInfo GONE, and both texts null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. Returning true makes the base
        // class schedule a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFollow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelProfileShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelProfile((androidx.databinding.ObservableField<com.nornetec.livevideocall.model.Profile>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFollow(androidx.databinding.ObservableBoolean ViewModelFollow, int fieldId) {
        // Only a whole-object notification (BR._all), which a set on the observable sends, marks
        // follow dirty; other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileShown(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelProfileShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfile(androidx.databinding.ObservableField<com.nornetec.livevideocall.model.Profile> ViewModelProfile, int fieldId) {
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
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelProfileShownGet = null;
        int mboundView8VISIBLEMboundView9GONE = 0;
        int mboundView9GONEMboundView8VISIBLE = 0;
        com.nornetec.livevideocall.view.listener.VideoCallFrameListener listener = mListener;
        com.nornetec.livevideocall.viewmodel.VideoCallFrameViewModel viewModel = mViewModel;
        boolean viewModelFollowGet = false;
        java.lang.String profileBirthday = null;
        androidx.databinding.ObservableBoolean viewModelFollow = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelProfileShown = null;
        androidx.databinding.ObservableField<com.nornetec.livevideocall.model.Profile> viewModelProfile = null;
        boolean viewModelProfileShownGetBoolean = false;
        com.nornetec.livevideocall.model.Profile viewModelProfileGet = null;
        int viewModelProfileShownVISIBLEViewModelProfileShownGONE = 0;
        java.lang.String profileName = null;

        // 0x37 is the union of the three section masks. When only the listener bit 0x8 is set,
        // nothing here runs.
        if ((dirtyFlags & 0x37L) != 0) {


            // Example: if follow.get() is true, mboundView8 (follow) is GONE and mboundView9
            // (unfollow) is VISIBLE. If it is false or unreadable, the reverse.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.follow
                        viewModelFollow = viewModel.getFollow();
                    }
                    // Runs even when viewModelFollow is null. It replaces the observable watched
                    // as local field 0, so a replaced or removed ObservableBoolean stops
                    // triggering rebinds.
                    updateRegistration(0, viewModelFollow);


                    if (viewModelFollow != null) {
                        // read viewModel.follow.get()
                        viewModelFollowGet = viewModelFollow.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelFollowGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.follow.get() ? View.GONE : View.VISIBLE
                    mboundView8VISIBLEMboundView9GONE = ((viewModelFollowGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.follow.get() ? View.VISIBLE : View.GONE
                    mboundView9GONEMboundView8VISIBLE = ((viewModelFollowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileShown
                        viewModelProfileShown = viewModel.getProfileShown();
                    }
                    // Watches the current profileShown observable as local field 1; a null stops
                    // the watch.
                    updateRegistration(1, viewModelProfileShown);


                    // A null observable and a null value both leave viewModelProfileShownGet null.
                    // safeUnbox then gives false, so userInfo becomes GONE.
                    if (viewModelProfileShown != null) {
                        // read viewModel.profileShown.get()
                        viewModelProfileShownGet = viewModelProfileShown.get();
                    }


                    // read ViewModelProfileShownGet.booleanValue()
                    viewModelProfileShownGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileShownGet);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelProfileShownGetBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read ViewModelProfileShownGet.booleanValue() ? View.VISIBLE : View.GONE
                    viewModelProfileShownVISIBLEViewModelProfileShownGONE = ((viewModelProfileShownGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profile
                        viewModelProfile = viewModel.getProfile();
                    }
                    // Watches the current profile observable as local field 2.
                    updateRegistration(2, viewModelProfile);


                    if (viewModelProfile != null) {
                        // read viewModel.profile.get()
                        viewModelProfileGet = viewModelProfile.get();
                    }


                    // With no profile value, name and birthday stay null and are still written
                    // below, which clears earlier text.
                    if (viewModelProfileGet != null) {
                        // read viewModel.profile.get().name
                        profileName = viewModelProfileGet.getName();
                        // read viewModel.profile.get().birthday
                        profileBirthday = viewModelProfileGet.getBirthday();
                    }
            }
        }
        // Visibilities are set only when the follow section ran, so the values computed above are
        // always fresh here.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView8.setVisibility(mboundView8VISIBLEMboundView9GONE);
            this.mboundView9.setVisibility(mboundView9GONEMboundView8VISIBLE);
        }
        // The callback objects are final, so the listeners are attached only on a full
        // invalidation (0x20).
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView8.setOnClickListener(mCallback53);
            this.mboundView9.setOnClickListener(mCallback54);
            this.videoChatExit.setOnClickListener(mCallback52);
            this.videoChatMute.setOnClickListener(mCallback51);
            this.videoChatProfile.setOnClickListener(mCallback50);
            this.videoChatReport.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The raw birthday string, or null, goes to the app's
            // BindingAdapters.convertBirthdayToAge, which fills userAge.
            com.nornetec.livevideocall.view.binding.BindingAdapters.convertBirthdayToAge(this.userAge, profileBirthday);
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, profileName);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.userInfo.setVisibility(viewModelProfileShownVISIBLEViewModelProfileShownGONE);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Listener targets handle ids 1, 3 and 4; view model targets handle 2, 5 and 6. A click is
        // dropped while its target is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.nornetec.livevideocall.view.listener.VideoCallFrameListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // Id 1 is the videoChatReport view.
                    listener.reportPartner();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                com.nornetec.livevideocall.view.listener.VideoCallFrameListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // Id 4 is the videoChatExit view.
                    listener.onBackButtonPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.nornetec.livevideocall.viewmodel.VideoCallFrameViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 2 is the videoChatProfile view.
                    viewModel.showProfile();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.nornetec.livevideocall.viewmodel.VideoCallFrameViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 6 is mboundView9, shown only while following.
                    viewModel.unFollow();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.nornetec.livevideocall.viewmodel.VideoCallFrameViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 5 is mboundView8, shown only while not following.
                    viewModel.follow();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.nornetec.livevideocall.view.listener.VideoCallFrameListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // Id 3 is the videoChatMute view.
                    listener.muteAudio();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.follow
        flag 1 (0x2L): viewModel.profileShown
        flag 2 (0x4L): viewModel.profile
        flag 3 (0x8L): listener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.profileShown.get() is false
        flag 7 (0x80L): viewModel.profileShown.get() is true
        flag 8 (0x100L): viewModel.follow.get() is false
        flag 9 (0x200L): viewModel.follow.get() is true
        flag 10 (0x400L): viewModel.follow.get() is false
        flag 11 (0x800L): viewModel.follow.get() is true
    flag mapping end*/
}
