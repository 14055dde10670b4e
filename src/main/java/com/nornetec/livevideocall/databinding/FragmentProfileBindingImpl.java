/*
 * Binds the profile layout to a ProfileListener for clicks and a ProfileViewModel whose observable
 * profile supplies the texts and gender icon. The constructor maps 21 view slots, passes them to
 * FragmentProfileBinding, clears their tags, creates five click callbacks and calls invalidateAll.
 * Four bits in mDirtyFlags record what changed: 0x1 the observed profile field, 0x2 the listener,
 * 0x4 the view model and 0x8 a full rebind. executeBindings snapshots and clears them under the
 * lock, refreshes the profile views when any of 0x1, 0x4 or 0x8 is set, and attaches click
 * listeners only on 0x8. Each click reaches _internalCallbackOnClick, which reads the current
 * listener when the click happens.
 */
package com.nornetec.livevideocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornetec.livevideocall.BR;
import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.model.types.Gender;

public class FragmentProfileBindingImpl extends FragmentProfileBinding implements com.nornetec.livevideocall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11 to 20 hold views found by id because they carry no binding expression; slots 0
        // to 10 are located by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.contentLay, 12);
        sViewsWithIds.put(R.id.topLay, 13);
        sViewsWithIds.put(R.id.imageLay, 14);
        sViewsWithIds.put(R.id.premiumImage, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.videoCountLay, 17);
        sViewsWithIds.put(R.id.txtMyVideo, 18);
        sViewsWithIds.put(R.id.txtVideoCount, 19);
        sViewsWithIds.put(R.id.iconVideo, 20);
    }
    /**
     * The image at slot 10 has no public field but receives the showSettings callback, so this
     * binding keeps its own reference.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, one more than the highest slot used (20).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields watched: viewModel.profile, registered as local
        // field 0 in executeBindings. The casts must follow the superclass constructor's parameter
        // order, e.g. bindings[2] becomes btnEdit and bindings[12] becomes contentLay.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[15]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[17]
            );
        // Each bound view's layout tag is cleared once mapped, leaving the tag free for the app.
        this.btnEdit.setTag(null);
        this.followersLay.setTag(null);
        this.followingsLay.setTag(null);
        this.genderImage.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.parentLay.setTag(null);
        this.profileImage.setTag(null);
        this.txtFollowersCount.setTag(null);
        this.txtFollowingsCount.setTag(null);
        this.txtLocation.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 5);
        mCallback25 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 3);
        mCallback23 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 4);
        mCallback24 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value; since 0x8 & 0xd
                // is nonzero, one full pass both attaches the click listeners and fills the
                // profile views.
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
        // Any other id returns false.
        if (BR.listener == variableId) {
            // A value of the wrong type throws ClassCastException here; setViewModel below casts
            // the same way.
            setListener((com.nornetec.livevideocall.view.listener.ProfileListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.nornetec.livevideocall.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.nornetec.livevideocall.view.listener.ProfileListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No block in executeBindings tests 0x2; clicks use the new listener because mListener
            // is read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.nornetec.livevideocall.viewmodel.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside the 0xd mask, so a new view model makes the next pass read its
            // profile field and register it for changes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ObservableField registered by updateRegistration(0, ...); any other
        // id is not watched and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfile((androidx.databinding.ObservableField<com.nornetec.livevideocall.model.Profile>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfile(androidx.databinding.ObservableField<com.nornetec.livevideocall.model.Profile> ViewModelProfile, int fieldId) {
        // Only BR._all, which ObservableField sends when its value is set, marks the profile
        // dirty; returning true makes the binding schedule a rebind, while any other fieldId is
        // ignored.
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
        // These defaults survive when the view model, its field or the profile is null, so the
        // counts show "0" and the text views receive null.
        int viewModelProfileFollowersGet = 0;
        com.nornetec.livevideocall.view.listener.ProfileListener listener = mListener;
        java.lang.String txtFollowingsCountAndroidStringValueOfProfileGetFollowings = null;
        java.lang.String txtFollowersCountAndroidStringValueOfProfileGetFollowers = null;
        java.lang.String txtLocationProfileGetLocation = null;
        java.lang.String txtNameProfileGetName = null;
        androidx.databinding.ObservableField<com.nornetec.livevideocall.model.Profile> viewModelProfile = null;
        int viewModelProfileFollowingsGet = 0;
        com.nornetec.livevideocall.model.Profile viewModelProfileGet = null;
        Gender gender = null;
        com.nornetec.livevideocall.viewmodel.ProfileViewModel viewModel = mViewModel;

        // 0xd combines 0x1, 0x4 and 0x8. Example: after only setViewModel the flags are 0x4, and
        // 0x4 & 0xd = 0x4, so the profile is re-read; after only setListener the flags are 0x2 and
        // this block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.profile
                    viewModelProfile = viewModel.getProfile();
                }
                // Runs even when viewModelProfile is null, which drops the observer on a
                // previously watched field; a non-null field gets an observer whose changes arrive
                // at onFieldChange case 0.
                updateRegistration(0, viewModelProfile);


                if (viewModelProfile != null) {
                    // read viewModel.profile.get()
                    viewModelProfileGet = viewModelProfile.get();
                }


                // A null profile keeps the defaults, so the gender stays null and the locals for
                // name and location stay null.
                if (viewModelProfileGet != null) {
                    // read viewModel.profile.get().followings
                    viewModelProfileFollowingsGet = viewModelProfileGet.getFollowings();
                    // read viewModel.profile.get().location
                    txtLocationProfileGetLocation = viewModelProfileGet.getLocation();
                    // read viewModel.profile.get().name
                    txtNameProfileGetName = viewModelProfileGet.getName();
                    // read viewModel.profile.get().followers
                    viewModelProfileFollowersGet = viewModelProfileGet.getFollowers();
                    // read viewModel.profile.get().gender
                    gender = viewModelProfileGet.getGender();
                }


                // read String.valueOf(viewModel.profile.get().followings)
                txtFollowingsCountAndroidStringValueOfProfileGetFollowings = java.lang.String.valueOf(viewModelProfileFollowingsGet);
                // read String.valueOf(viewModel.profile.get().followers)
                txtFollowersCountAndroidStringValueOfProfileGetFollowers = java.lang.String.valueOf(viewModelProfileFollowersGet);
        }
        // Click listeners are attached only on the full rebind from invalidateAll, as the
        // callbacks themselves do not change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnEdit.setOnClickListener(mCallback24);
            this.followersLay.setOnClickListener(mCallback25);
            this.followingsLay.setOnClickListener(mCallback26);
            this.mboundView10.setOnClickListener(mCallback27);
            this.profileImage.setOnClickListener(mCallback23);
        }
        // Uses the same mask as the block that computed these values, so views are written only
        // when fresh values were read; the gender may be null when passed to
        // convertGenderToDrawable.
        if ((dirtyFlags & 0xdL) != 0) {
            com.nornetec.livevideocall.view.binding.BindingAdapters.convertGenderToDrawable(this.genderImage, gender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFollowersCount, txtFollowersCountAndroidStringValueOfProfileGetFollowers);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFollowingsCount, txtFollowingsCountAndroidStringValueOfProfileGetFollowings);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLocation, txtLocationProfileGetLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, txtNameProfileGetName);
        }
    }
    // callback impls
    private final com.nornetec.livevideocall.generated.callback.OnClickListener mCallback26;
    private final com.nornetec.livevideocall.generated.callback.OnClickListener mCallback27;
    private final com.nornetec.livevideocall.generated.callback.OnClickListener mCallback24;
    private final com.nornetec.livevideocall.generated.callback.OnClickListener mCallback25;
    private final com.nornetec.livevideocall.generated.callback.OnClickListener mCallback23;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.nornetec.livevideocall.view.listener.ProfileListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Each case matches an id given at construction; an unknown id does nothing, and a null
        // listener makes every click a no-op.
        switch(sourceId) {
            case 5: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.showSettings();
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.showFollowersList();
                }
                break;
            }
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // loadProfileImage and editProfile receive the clicked view; the other three
                    // listener methods take no argument.
                    listener.loadProfileImage(callbackArg_0);
                }
                break;
            }
            case 4: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.showFollowingsList();
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.editProfile(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profile
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
