/*
 * Connects the partner profile screen to a PartnerProfileViewModel and a PartnerProfileListener,
 * and rewrites only the views whose inputs changed. The constructor maps the inflated tree into 27
 * slots, passes most of them to the superclass, creates seven click callbacks and calls
 * invalidateAll. Setters and observable change callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes the mask and uses it to choose which groups of views to
 * refresh. A click reaches _internalCallbackOnClick with a source id, which selects the listener
 * or view-model method to call.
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

public class ActivityProfileBindingImpl extends ActivityProfileBinding  implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives a fixed slot (13–26) to each view that has an id but no binding expression, so
     * mapBindings can place it in the bindings array. Slots 0–12 hold the views that the bindings
     * below write to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.bannerImage, 14);
        sViewsWithIds.put(R.id.contentLay, 15);
        sViewsWithIds.put(R.id.topLay, 16);
        sViewsWithIds.put(R.id.imageLay, 17);
        sViewsWithIds.put(R.id.profileImage, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.videoCountLay, 20);
        sViewsWithIds.put(R.id.txtMyVideo, 21);
        sViewsWithIds.put(R.id.txtVideoCount, 22);
        sViewsWithIds.put(R.id.iconVideo, 23);
        sViewsWithIds.put(R.id.contactLay, 24);
        sViewsWithIds.put(R.id.chatLay, 25);
        sViewsWithIds.put(R.id.videoLay, 26);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView10;
    /**
     * mboundView11 and mboundView12 are the two buttons whose visibility depends on follow. Clicks
     * on mboundView11 reach viewModel.follow() and clicks on mboundView12 reach
     * viewModel.unFollow().
     */
    @NonNull
    private final android.widget.Button mboundView11;
    @NonNull
    private final android.widget.Button mboundView12;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each callback field's number is its source id plus 10. For example, mCallback11 is created
     * with id 1, and _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 27-element array. The index of each view is
        // its slot number, which the private constructor then casts and hands out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers: slot 0 for
        // viewModel.follow and slot 1 for viewModel.profile, both through updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[18]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.RelativeLayout) bindings[26]
            );
        // Clears the tags on the mapped views now that they are held in fields.
        this.btnBack.setTag(null);
        this.followersLay.setTag(null);
        this.followingsLay.setTag(null);
        this.genderImage.setTag(null);
        this.mboundView10 = (androidx.cardview.widget.CardView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView9 = (androidx.cardview.widget.CardView) bindings[9];
        this.mboundView9.setTag(null);
        this.parentLay.setTag(null);
        this.txtFollowersCount.setTag(null);
        this.txtFollowingsCount.setTag(null);
        this.txtLocation.setTag(null);
        this.txtName.setTag(null);
        // Stores this binding on the root view so the binding can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 5);
        // The listeners are created after super() and the view fields are set, because each one
        // keeps a reference to this object and is attached only when executeBindings runs.
        mCallback11 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 6);
        mCallback12 = new OnClickListener(this, 2);
        mCallback17 = new OnClickListener(this, 7);
        mCallback13 = new OnClickListener(this, 3);
        mCallback14 = new OnClickListener(this, 4);
        // The dirty mask is replaced with 0x10 only, so the first pass attaches the click
        // listeners and also runs the follow and profile sections.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in both the 0x19 and 0x1a masks. Invalidating therefore
                // re-reads follow and profile and re-attaches every click listener in a single
                // pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views. No included layouts exist,
            // so no child bindings need to be checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only listener and viewModel are accepted. The cast fails with a ClassCastException if
        // the object's type does not match.
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.listener == variableId) {
            setListener((com.nornetec.livevideocall.view.listener.PartnerProfileListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.nornetec.livevideocall.viewmodel.PartnerProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.nornetec.livevideocall.view.listener.PartnerProfileListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Clicks read mListener directly in _internalCallbackOnClick, so a newly set listener
            // takes effect without any view being rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.nornetec.livevideocall.viewmodel.PartnerProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 belongs to both 0x19 and 0x1a. Replacing the view model therefore re-reads
            // follow and profile and moves both observable registrations to the new objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is follow and 1 is profile. Any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFollow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelProfile((androidx.databinding.ObservableField<com.nornetec.livevideocall.model.Profile>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFollow(androidx.databinding.ObservableBoolean ViewModelFollow, int fieldId) {
        // A change is counted only when the whole observable is reported changed (BR._all). In
        // that case, bit 0x1 marks the follow-dependent views for the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfile(androidx.databinding.ObservableField<com.nornetec.livevideocall.model.Profile> ViewModelProfile, int fieldId) {
        // Same rule as for follow, but bit 0x2 marks the profile-dependent text and gender views.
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
        // The mask is copied and cleared while the lock is held. A change that arrives during this
        // pass sets new bits for a later pass instead of being cleared with this snapshot.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nornetec.livevideocall.view.listener.PartnerProfileListener listener = mListener;
        com.nornetec.livevideocall.viewmodel.PartnerProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelProfileLocation = null;
        com.nornetec.livevideocall.model.types.Gender viewModelProfileGender = null;
        int viewModelProfileFollowings = 0;
        int viewModelProfileFollowers = 0;
        java.lang.String viewModelProfileName = null;
        java.lang.String stringValueOfViewModelProfileFollowings = null;
        java.lang.String stringValueOfViewModelProfileFollowers = null;
        androidx.databinding.ObservableBoolean viewModelFollow = null;
        boolean viewModelFollowGet = false;
        int viewModelFollowGetViewGONEViewVISIBLE = 0;
        int viewModelFollowGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<com.nornetec.livevideocall.model.Profile> viewModelProfile = null;
        com.nornetec.livevideocall.model.Profile viewModelProfileGet = null;

        // 0x1b covers follow (0x1), profile (0x2), viewModel (0x8) and the invalidate bit (0x10).
        // If none of these is set, no view-model values are read.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is follow, viewModel or invalidate. A change that touches only profile does not
            // enter this branch.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.follow
                    viewModelFollow = ((viewModel) != null) ? viewModel.getFollow() : null;
                    // Registration follows the current follow object, so after a view-model swap,
                    // changes from the old object no longer mark slot 0.
                    updateRegistration(0, viewModelFollow);


                    // read viewModel.follow.get()
                    viewModelFollowGet = ((viewModelFollow != null) ? viewModelFollow.get() : false);
                // Records which branch of follow.get() was taken, using bits 0x20–0x100 in the
                // local copy of the mask. With no view model, follow.get() is treated as false.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelFollowGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.follow.get() ? View.GONE : View.VISIBLE
                    viewModelFollowGetViewGONEViewVISIBLE = (viewModelFollowGet) ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read viewModel.follow.get() ? View.VISIBLE : View.GONE
                    viewModelFollowGetViewVISIBLEViewGONE = (viewModelFollowGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x1a is profile, viewModel or invalidate. A follow-only change leaves the profile
            // text untouched.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.profile
                    viewModelProfile = ((viewModel) != null) ? viewModel.getProfile() : null;
                    updateRegistration(1, viewModelProfile);


                    // read viewModel.profile.get()
                    viewModelProfileGet = ((viewModelProfile != null) ? viewModelProfile.get() : null);
                    // With no view model or no profile, the counts stay 0 and name, location and
                    // gender stay null. The counter views then show "0", because String.valueOf(0)
                    // gives "0".
                    if (viewModelProfileGet != null) {
                        // read viewModel.profile.get().followings
                        viewModelProfileFollowings = viewModelProfileGet.getFollowings();
                        // read viewModel.profile.get().location
                        viewModelProfileLocation = viewModelProfileGet.getLocation();
                        // read viewModel.profile.get().name
                        viewModelProfileName = viewModelProfileGet.getName();
                        // read viewModel.profile.get().followers
                        viewModelProfileFollowers = viewModelProfileGet.getFollowers();
                        // read viewModel.profile.get().gender
                        viewModelProfileGender = viewModelProfileGet.getGender();
                    }


                    // read String.valueOf(viewModel.profile.get().followings)
                    stringValueOfViewModelProfileFollowings = java.lang.String.valueOf(viewModelProfileFollowings);
                    // read String.valueOf(viewModel.profile.get().followers)
                    stringValueOfViewModelProfileFollowers = java.lang.String.valueOf(viewModelProfileFollowers);
            }
        }

        // Only invalidateAll sets 0x10, so the seven click listeners are attached on the first
        // pass and on any later invalidateAll, never on ordinary data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnBack.setOnClickListener(mCallback11);
            this.followersLay.setOnClickListener(mCallback12);
            this.followingsLay.setOnClickListener(mCallback13);
            this.mboundView10.setOnClickListener(mCallback15);
            this.mboundView11.setOnClickListener(mCallback16);
            this.mboundView12.setOnClickListener(mCallback17);
            this.mboundView9.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // convertGenderToDrawable also receives null when there is no profile.
            com.nornetec.livevideocall.view.binding.BindingAdapters.convertGenderToDrawable(this.genderImage, viewModelProfileGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFollowersCount, stringValueOfViewModelProfileFollowers);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFollowingsCount, stringValueOfViewModelProfileFollowings);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLocation, viewModelProfileLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, viewModelProfileName);
        }
        // Exactly one of the two buttons is visible. If follow is true, mboundView11 is GONE and
        // mboundView12 is VISIBLE. If follow is false, the reverse holds.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView11.setVisibility(viewModelFollowGetViewGONEViewVISIBLE);
            this.mboundView12.setVisibility(viewModelFollowGetViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to views as follows: 1 btnBack, 2 followersLay, 3 followingsLay, 4
        // mboundView9 (startChat), 5 mboundView10 (startVideoChat), 6 mboundView11 (follow), 7
        // mboundView12 (unFollow).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.nornetec.livevideocall.view.listener.PartnerProfileListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // The field is read once into a local, so the null check and the call use the same
                // object even if setListener runs in between.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onBackButtonPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.nornetec.livevideocall.view.listener.PartnerProfileListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.showFollowersList();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.nornetec.livevideocall.view.listener.PartnerProfileListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.showFollowingsList();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                com.nornetec.livevideocall.view.listener.PartnerProfileListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // Cases 4 and 5 pass the clicked view on to the listener. The other listener
                    // cases take no argument.
                    listener.startChat(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener
                com.nornetec.livevideocall.view.listener.PartnerProfileListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.startVideoChat(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.nornetec.livevideocall.viewmodel.PartnerProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Cases 6 and 7 call the view model instead of the listener, so the follow
                    // buttons do nothing until a view model is set.
                    viewModel.follow();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.nornetec.livevideocall.viewmodel.PartnerProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.unFollow();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.follow
        flag 1 (0x2L): viewModel.profile
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.follow.get() == false
        flag 6 (0x40L): viewModel.follow.get() == true
        flag 7 (0x80L): viewModel.follow.get() == false
        flag 8 (0x100L): viewModel.follow.get() == true
    flag mapping end*/
}
