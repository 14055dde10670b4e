/*
 * Binds the filter bottom sheet's views to a FilterDialogViewModel and a FilterListener. Setters
 * and observed fields set bits in mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits and refreshes only the views they cover: the age-range text from
 * viewModel.ageRange, and the selected-circle backgrounds of three images from
 * viewModel.userGender. Four image click listeners are attached on the full bind. They route
 * through _internalCallbackOnClick, which calls the view model's setGender or the listener's
 * selectLocation, using whichever objects are set when the click happens.
 */
package com.nornetec.livevideocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.nornetec.livevideocall.BR;
import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.generated.callback.OnClickListener;

/**
 * Implements the callback Listener so that the four OnClickListener objects made in the
 * constructor can call back into _internalCallbackOnClick with their numeric source id.
 */
public class BottomSheetFilterBindingImpl extends BottomSheetFilterBinding implements com.nornetec.livevideocall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by resource id rather than by binding tag, and each id is stored
        // at the slot of the bindings array given here. So slots 6 to 10 hold the bottom, header
        // and filter layouts, the age header and the seek bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomFilterLay, 6);
        sViewsWithIds.put(R.id.headerLay, 7);
        sViewsWithIds.put(R.id.filterLay, 8);
        sViewsWithIds.put(R.id.age_header, 9);
        sViewsWithIds.put(R.id.seekBar, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Text view that shows viewModel.ageRange; it receives null text when there is no view model
     * or range.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;

    public BottomSheetFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots in all: 0 to 5 are views carrying binding tags, and 6 to 10 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BottomSheetFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding tracks: ageRange at local id 0 and
        // userGender at local id 1, matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.nornetec.livevideocall.external.CrystalRangeSeekbar) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views, one call per tagged view.
        this.imageBoth.setTag(null);
        this.imageFemale.setTag(null);
        this.imageLocation.setTag(null);
        this.imageMale.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 4);
        // The field suffixes differ from the ids. mCallback6 carries id 4 (location), mCallback4
        // carries id 2 (female), mCallback5 carries id 3 (both) and mCallback3 carries id 1
        // (male). Only the id reaches _internalCallbackOnClick.
        mCallback4 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with the full-bind bit 0x10, so the first
        // executeBindings reads both fields and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings (0x1b,
                // 0x19, 0x1a and 0x10) includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any pending bit, including 0x4 from setListener, even though no
            // branch of executeBindings acts on that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false and is left untouched.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.nornetec.livevideocall.view.listener.FilterListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.nornetec.livevideocall.viewmodel.dialog.FilterDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.nornetec.livevideocall.view.listener.FilterListener Listener) {
        // Bit 0x4 is in no mask of executeBindings, so a new listener redraws nothing. Clicks pick
        // up mListener when they happen.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.nornetec.livevideocall.viewmodel.dialog.FilterDialogViewModel ViewModel) {
        // Bit 0x8 is in both the 0x19 and the 0x1a masks. So a new view model causes ageRange and
        // userGender to be reread, and the two field registrations to move to the new model's
        // observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids follow the updateRegistration calls in executeBindings: 0 is ageRange and
        // 1 is userGender. Returning true lets the base class schedule a rebind, and an unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAgeRange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserGender((androidx.databinding.ObservableField<com.nornetec.livevideocall.model.types.Gender>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAgeRange(androidx.databinding.ObservableField<java.lang.String> ViewModelAgeRange, int fieldId) {
        // Only a whole-value change (BR._all, which an ObservableField reports when set) marks bit
        // 0x1. Any other property id returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserGender(androidx.databinding.ObservableField<com.nornetec.livevideocall.model.types.Gender> ViewModelUserGender, int fieldId) {
        // Same rule as for ageRange, but it marks bit 0x2, which feeds only the 0x1a gender
        // branch.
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
        // Copies and clears the flags in one locked step. A change that arrives during binding
        // then sets new bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nornetec.livevideocall.view.listener.FilterListener listener = mListener;
        com.nornetec.livevideocall.viewmodel.dialog.FilterDialogViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.nornetec.livevideocall.model.types.Gender> viewModelUserGender = null;
        boolean viewModelUserGenderFemale = false;
        boolean viewModelUserGenderUnspecified = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelAgeRange = null;
        java.lang.String viewModelAgeRangeGet = null;
        android.graphics.drawable.Drawable imageFemaleandroidDrawableCircleTransparentBgImageFemaleandroidDrawableCirclePrimaryBg = null;
        android.graphics.drawable.Drawable imageBothandroidDrawableCirclePrimaryBgImageBothandroidDrawableCircleTransparentBg = null;
        android.graphics.drawable.Drawable imageMaleandroidDrawableCirclePrimaryBgImageMaleandroidDrawableCircleTransparentBg = null;
        boolean viewModelUserGenderMale = false;
        com.nornetec.livevideocall.model.types.Gender viewModelUserGenderGet = null;

        // 0x1b covers the full bind, the view model, ageRange and userGender. A pending 0x4 alone
        // skips every read.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ageRange
                        viewModelAgeRange = viewModel.getAgeRange();
                    }
                    // Registers for changes on field slot 0. When viewModel or its ageRange is
                    // null, null is passed and the earlier registration is dropped.
                    updateRegistration(0, viewModelAgeRange);


                    if (viewModelAgeRange != null) {
                        // read viewModel.ageRange.get()
                        viewModelAgeRangeGet = viewModelAgeRange.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.userGender
                        viewModelUserGender = viewModel.getUserGender();
                    }
                    // Same registration for slot 1, so a later set on userGender arrives in
                    // onChangeViewModelUserGender.
                    updateRegistration(1, viewModelUserGender);


                    if (viewModelUserGender != null) {
                        // read viewModel.userGender.get()
                        viewModelUserGenderGet = viewModelUserGender.get();
                    }


                    // Each comparison is by identity against the enum constant, and at most one of
                    // the three flags becomes true. A null gender leaves all three false.
                    if (viewModelUserGenderGet == com.nornetec.livevideocall.model.types.Gender.Female) {
                        viewModelUserGenderFemale = true;
                    }
                    if (viewModelUserGenderGet == com.nornetec.livevideocall.model.types.Gender.Unspecified) {
                        viewModelUserGenderUnspecified = true;
                    }
                    if (viewModelUserGenderGet == com.nornetec.livevideocall.model.types.Gender.Male) {
                        viewModelUserGenderMale = true;
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelUserGenderFemale) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelUserGenderUnspecified) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelUserGenderMale) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.userGender == Gender.Female ? @drawable/circle_primary_bg : @drawable/circle_transparent_bg
                    imageFemaleandroidDrawableCircleTransparentBgImageFemaleandroidDrawableCirclePrimaryBg = ((viewModelUserGenderFemale) ? (AppCompatResources.getDrawable(imageFemale.getContext(), R.drawable.circle_primary_bg)) : (AppCompatResources.getDrawable(imageFemale.getContext(), R.drawable.circle_transparent_bg)));
                    // read viewModel.userGender == Gender.Unspecified ? @drawable/circle_primary_bg : @drawable/circle_transparent_bg
                    imageBothandroidDrawableCirclePrimaryBgImageBothandroidDrawableCircleTransparentBg = ((viewModelUserGenderUnspecified) ? (AppCompatResources.getDrawable(imageBoth.getContext(), R.drawable.circle_primary_bg)) : (AppCompatResources.getDrawable(imageBoth.getContext(), R.drawable.circle_transparent_bg)));
                    // read viewModel.userGender == Gender.Male ? @drawable/circle_primary_bg : @drawable/circle_transparent_bg
                    imageMaleandroidDrawableCirclePrimaryBgImageMaleandroidDrawableCircleTransparentBg = ((viewModelUserGenderMale) ? (AppCompatResources.getDrawable(imageMale.getContext(), R.drawable.circle_primary_bg)) : (AppCompatResources.getDrawable(imageMale.getContext(), R.drawable.circle_transparent_bg)));
            }
        }
        // Example: if userGender holds Female, imageFemale gets circle_primary_bg while imageBoth
        // and imageMale get circle_transparent_bg. If the view model or gender is null, all three
        // get the transparent circle.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageBoth, imageBothandroidDrawableCirclePrimaryBgImageBothandroidDrawableCircleTransparentBg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageFemale, imageFemaleandroidDrawableCircleTransparentBgImageFemaleandroidDrawableCirclePrimaryBg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageMale, imageMaleandroidDrawableCirclePrimaryBgImageMaleandroidDrawableCircleTransparentBg);
        }
        // Listeners are attached only on a full bind. They need no refresh because they read
        // mListener and mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imageBoth.setOnClickListener(mCallback5);
            this.imageFemale.setOnClickListener(mCallback4);
            this.imageLocation.setOnClickListener(mCallback6);
            this.imageMale.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // viewModelAgeRangeGet stays null when the view model or its field is missing, so the
            // text is cleared rather than left stale.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelAgeRangeGet);
        }
    }
    /**
     * Dispatches a click by the id given to each OnClickListener. Id 4 calls
     * listener.selectLocation, and ids 2, 3 and 1 set the gender to Female, Unspecified and Male.
     * A null listener or view model turns the click into a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.nornetec.livevideocall.view.listener.FilterListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel
        com.nornetec.livevideocall.viewmodel.dialog.FilterDialogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 4: {

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.selectLocation();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setGender(com.nornetec.livevideocall.model.types.Gender.Female);
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setGender(com.nornetec.livevideocall.model.types.Gender.Unspecified);
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setGender(com.nornetec.livevideocall.model.types.Gender.Male);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ageRange
        flag 1 (0x2L): viewModel.userGender
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
