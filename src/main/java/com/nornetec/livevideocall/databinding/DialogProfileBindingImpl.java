/*
 * Keeps the profile dialog's views in sync with a PartnerProfileViewModel and sends its two button
 * clicks back to that model. setViewModel and the observed-field callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, reads
 * only the model fields whose bits are set, and pushes the results into the views. The model's
 * progress, follow and profile observables are registered as local fields 0, 1 and 2, so their
 * changes come back through onFieldChange. The two click callbacks are built once in the
 * constructor and attached on the first full binding pass.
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

public class DialogProfileBindingImpl extends DialogProfileBinding implements com.nornetec.livevideocall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 to 11 of the bindings array, for views that have an id but no
     * binding expression. Slots 0 to 6 are found from the views' binding tags, so together they
     * fill the 12-entry array used by the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLay, 7);
        sViewsWithIds.put(R.id.topLay, 8);
        sViewsWithIds.put(R.id.imageLay, 9);
        sViewsWithIds.put(R.id.profileImage, 10);
        sViewsWithIds.put(R.id.profileListProgressBar, 11);
    }
    // views
    @NonNull
    private final android.widget.Button mboundView4;
    /**
     * mboundView4 and mboundView5 are buttons with no id, reached only through slots 4 and 5.
     * Button 4 shows when follow is false and calls follow(). Button 5 shows when follow is true
     * and calls unFollow().
     */
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * Its visibility follows viewModel.progress.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    // listeners
    private OnClickListener mCallback57;
    /**
     * Callback ids 1 and 2 select the branch taken in _internalCallbackOnClick.
     */
    private OnClickListener mCallback58;

    /**
     * mapBindings walks root and fills an array of 12 views, indexed by binding tag or by
     * sViewsWithIds.
     */
    public DialogProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable local fields, i.e. the slots 0, 1 and 2 that
        // updateRegistration uses for progress, follow and profile.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // mapBindings used these tags to find the views. They are cleared afterwards so the views
        // keep no leftover tag.
        this.genderImage.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.parentLay.setTag(null);
        this.txtLocation.setTag(null);
        this.txtName.setTag(null);
        // Links root to this binding, so a later lookup of the binding from the root view finds
        // this instance.
        setRootTag(root);
        // listeners
        mCallback57 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 1);
        mCallback58 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 2);
        // Forces a full first pass, which also attaches the click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits. 0x10 alone passes every
                // mask in executeBindings, because 0x19, 0x1a and 0x1c all include it, so every
                // model field is reread.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is set. executeBindings resets the bits to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is reported as not set by returning false.
        if (BR.viewModel == variableId) {
            // A variable of another type fails this cast with ClassCastException.
            setViewModel((com.nornetec.livevideocall.viewmodel.PartnerProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nornetec.livevideocall.viewmodel.PartnerProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new model makes progress, follow and profile be
            // reread and re-registered.
            mDirtyFlags |= 0x8L;
        }
        // Observers of the Bindable viewModel property are told it changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFollow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelProfile((androidx.databinding.ObservableField<com.nornetec.livevideocall.model.Profile>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelProgress, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. That is the id
        // ObservableField and ObservableBoolean send when set is called.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollow(androidx.databinding.ObservableBoolean ViewModelFollow, int fieldId) {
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
        // Bits are copied and cleared under the lock. A change that arrives during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelProgress = null;
        androidx.databinding.ObservableBoolean viewModelFollow = null;
        boolean viewModelFollowGet = false;
        int viewModelProgressViewVISIBLEViewGONE = 0;
        com.nornetec.livevideocall.viewmodel.PartnerProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelProfileLocation = null;
        int viewModelFollowGetViewVISIBLEViewGONE = 0;
        java.lang.String viewModelProfileName = null;
        androidx.databinding.ObservableField<com.nornetec.livevideocall.model.Profile> viewModelProfile = null;
        boolean viewModelProgressGet = false;
        int viewModelFollowGetViewGONEViewVISIBLE = 0;
        com.nornetec.livevideocall.model.types.Gender viewModelProfileGender = null;
        com.nornetec.livevideocall.model.Profile viewModelProfileGet = null;

        // 0x1f covers bits 0 to 4, which are all the inputs this pass reacts to.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Registration runs even when the value is null, so the observable held in
                    // slot 0 before a model change is dropped and the new one, if any, is
                    // observed.
                    updateRegistration(0, viewModelProgress);


                    // safeUnbox turns a missing Boolean into false, so with no model or no value
                    // mboundView6 ends up GONE.
                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = ViewDataBinding.safeUnbox(viewModelProgress.get());
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelProgressGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewVISIBLE:ViewGONE
                    viewModelProgressViewVISIBLEViewGONE = ((viewModelProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Rereads follow when it changed (0x2), the model changed (0x8) or all was invalidated
            // (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.follow
                        viewModelFollow = viewModel.getFollow();
                    }
                    updateRegistration(1, viewModelFollow);


                    if (viewModelFollow != null) {
                        // read viewModel.follow.get()
                        viewModelFollowGet = viewModelFollow.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelFollowGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewVISIBLE:ViewGONE
                    viewModelFollowGetViewVISIBLEViewGONE = ((viewModelFollowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewGONE:ViewVISIBLE
                    viewModelFollowGetViewGONEViewVISIBLE = ((viewModelFollowGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Location, name and gender stay null if the model, its profile observable or the
            // profile value is null. The texts are then set to null.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profile
                        viewModelProfile = viewModel.getProfile();
                    }
                    updateRegistration(2, viewModelProfile);


                    if (viewModelProfile != null) {
                        // read viewModel.profile.get()
                        viewModelProfileGet = viewModelProfile.get();
                    }


                    if (viewModelProfileGet != null) {
                        // read viewModel.profile.get().location
                        viewModelProfileLocation = viewModelProfileGet.getLocation();
                        // read viewModel.profile.get().name
                        viewModelProfileName = viewModelProfileGet.getName();
                        // read viewModel.profile.get().gender
                        viewModelProfileGender = viewModelProfileGet.getGender();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // These three views update together whenever bit 0x4, 0x8 or 0x10 is set. For example,
            // setting a new Profile on viewModel.profile sets 0x4 through
            // onChangeViewModelProfile.
            com.nornetec.livevideocall.view.binding.BindingAdapters.convertGenderToDrawable(this.genderImage, viewModelProfileGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLocation, viewModelProfileLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, viewModelProfileName);
        }
        // Only a full invalidate (0x10) attaches the listeners. The callbacks read mViewModel at
        // click time, so swapping the model needs no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView4.setOnClickListener(mCallback57);
            this.mboundView5.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Exactly one button is visible. If follow is true, mboundView4 is GONE and
            // mboundView5 VISIBLE. If follow is false or there is no model, it is the reverse.
            this.mboundView4.setVisibility(viewModelFollowGetViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(viewModelFollowGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // mboundView6 is VISIBLE only while progress holds true.
            this.mboundView6.setVisibility(viewModelProgressViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for mboundView4,
        // 2 for mboundView5.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.nornetec.livevideocall.viewmodel.PartnerProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.follow();
                }
                break;
            }
            case 2: {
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
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.follow
        flag 2 (0x4L): viewModel.profile
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.follow.get() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.follow.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.follow.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.follow.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.progress.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.progress.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
