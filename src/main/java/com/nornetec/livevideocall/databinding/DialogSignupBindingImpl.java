/*
 * Connects the sign-up dialog's views to a SignUpDialogViewModel and a ProfileDialogListener. The
 * constructor looks up the views, creates four click callbacks and marks the whole binding dirty.
 * Each later pass of executeBindings checks the bits in mDirtyFlags to decide which work to redo.
 * userName and userLocation flow both ways: changes to their ObservableFields set bits through
 * onFieldChange, and edits in edtName or a new spinner selection are written back by the two
 * inverse listeners. userBirthday is shown one-way in edtDob, and all four clicks go through
 * _internalCallbackOnClick to the listener or to viewModel.setGender.
 */
package com.nornetec.livevideocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornetec.livevideocall.BR;
import com.nornetec.livevideocall.R;

/**
 * Implements the OnClickListener.Listener callback so that the four click listeners made in the
 * constructor all call back into one dispatch method, _internalCallbackOnClick.
 */
public class DialogSignupBindingImpl extends DialogSignupBinding implements com.nornetec.livevideocall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, each mapped to its slot in the
        // bindings array. These fill slots 7 to 16, after slots 0 to 6 used by bound views, which
        // gives the 17 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_lottie_image, 7);
        sViewsWithIds.put(R.id.header_title, 8);
        sViewsWithIds.put(R.id.header_description, 9);
        sViewsWithIds.put(R.id.header_space, 10);
        sViewsWithIds.put(R.id.profile_card, 11);
        sViewsWithIds.put(R.id.txtName, 12);
        sViewsWithIds.put(R.id.user_location, 13);
        sViewsWithIds.put(R.id.txtGender, 14);
        sViewsWithIds.put(R.id.txtDob, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * The root and the spinner are bound views held privately here rather than in the base class;
     * the spinner takes slot 2 of the bindings array.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatSpinner locationSpinner;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * The digit in each listener's name differs from the source id it carries: mCallback5 has id
     * 4, mCallback3 id 2, mCallback4 id 3 and mCallback2 id 1, as set in the constructor.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the inflated view tree into a 17-slot array, and the private constructor
     * then picks the views out of that array.
     */
    public DialogSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields watched, which are local ids 0 to 2 in
        // onFieldChange. Each cast takes a view from its slot, and a view of another type in a
        // slot throws ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.Space) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // The bound views already sit in their slots, so their tags are cleared; the id-only views
        // in slots 7 to 16 are not touched.
        this.btnFemale.setTag(null);
        this.btnMale.setTag(null);
        this.btnNext.setTag(null);
        this.edtDob.setTag(null);
        this.edtName.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.locationSpinner = (androidx.appcompat.widget.AppCompatSpinner) bindings[2];
        this.locationSpinner.setTag(null);
        // Stores this binding on the root view so it can be found again from that view later.
        setRootTag(root);
        // listeners
        mCallback5 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 4);
        // Ids 1 to 4 choose the case in _internalCallbackOnClick: 1 is male, 2 is female, 3 is the
        // birthday tap and 4 is next.
        mCallback3 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 1);
        // Runs last so every listener exists before the first pass. Because 0x20 is in every mask
        // of executeBindings, that pass reads all three fields and attaches the click listeners
        // and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the setup bit rather than all bits. Each mask in executeBindings
                // includes 0x20, so this one bit is enough to redo every step.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout has no included bindings, so only this binding's own bits are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, which tells the caller that the variable is not part of
        // this layout. A value of the wrong type throws ClassCastException in the cast.
        if (BR.listener == variableId) {
            setListener((com.nornetec.livevideocall.view.listener.ProfileDialogListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.nornetec.livevideocall.viewmodel.dialog.SignUpDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.nornetec.livevideocall.view.listener.ProfileDialogListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 is in no mask of executeBindings, so a new listener redraws nothing. The
            // click cases read mListener at the moment of the click instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        // Schedules a pass instead of running one now, so several setters called in a row are
        // handled by a single executeBindings.
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.nornetec.livevideocall.viewmodel.dialog.SignUpDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model makes the next pass
            // re-read and re-register all three of its fields. A null view model binds null to
            // both text fields and to the spinner.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the number given to updateRegistration in executeBindings: 0 is
        // userLocation, 1 is userBirthday and 2 is userName. A return of true tells the caller to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserBirthday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelUserLocation, int fieldId) {
        // Only a change reported for the whole field (BR._all), which is how an ObservableField
        // reports set(), marks the bit. Any other id returns false and no pass follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserBirthday(androidx.databinding.ObservableField<java.lang.String> ViewModelUserBirthday, int fieldId) {
        // Follows the same rule as the location handler, for bit 0x2, which refreshes edtDob.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        // Bit 0x4 refreshes edtName. A name typed by the user comes back here through the inverse
        // listener, and the library's setText skips the write when the text is unchanged.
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
        synchronized(this) {
            // Copies and clears the bits under the lock. A change that arrives during this pass
            // then sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nornetec.livevideocall.view.listener.ProfileDialogListener listener = mListener;
        // Reads the view model once into a local so every step of this pass uses the same object,
        // even if setViewModel runs in the meantime.
        com.nornetec.livevideocall.viewmodel.dialog.SignUpDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelUserLocationGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserLocation = null;
        java.lang.String viewModelUserBirthdayGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserBirthday = null;
        java.lang.String viewModelUserNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;

        // 0x37 is the union of the three field masks below. It skips all field reads when only the
        // listener bit 0x8 is set.
        if ((dirtyFlags & 0x37L) != 0) {


            // Example: after setViewModel, dirtyFlags is 0x10, and 0x10 & 0x31, 0x32 and 0x34 are
            // all non-zero, so all three fields refresh. After a userName change it is 0x4, and
            // only the 0x34 block runs.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelUserLocation = viewModel.getUserLocation();
                }


                    // Runs even when viewModel is null. Registering null drops the watch on any
                    // earlier field, and a new field is watched so that its changes reach
                    // onFieldChange with local id 0.
                    updateRegistration(0, viewModelUserLocation);


                if (viewModelUserLocation != null) {
                    // read viewModel.userLocation.get()
                    viewModelUserLocationGet = viewModelUserLocation.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelUserBirthday = viewModel.getUserBirthday();
                }


                    updateRegistration(1, viewModelUserBirthday);


                if (viewModelUserBirthday != null) {
                    // read viewModel.userBirthday.get()
                    viewModelUserBirthdayGet = viewModelUserBirthday.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelUserName = viewModel.getUserName();
                }


                    updateRegistration(2, viewModelUserName);


                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
            }
        }
        // Only the setup bit attaches listeners, so this happens on the first pass and after
        // invalidateAll, not on each value change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnFemale.setOnClickListener(mCallback3);
            this.btnMale.setOnClickListener(mCallback2);
            this.btnNext.setOnClickListener(mCallback5);
            this.edtDob.setOnClickListener(mCallback4);
            // The watcher sends each edit of edtName to edtNameandroidTextAttrChanged. The three
            // null arguments mean no before, during or after callbacks are added.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The birthday is one-way: edtDob has no watcher, so its text changes only through the
            // view model, and taps on it go to the listener's getBirthday.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtDob, viewModelUserBirthdayGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtName, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Gives the spinner the current location along with the inverse listener that copies a
            // new selection back to viewModel.userLocation.
            com.nornetec.livevideocall.view.binding.BindingAdapters.bindSpinnerData(this.locationSpinner, viewModelUserLocationGet, locationSpinnerandroidSelectedItemAttrChanged);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases follow the ids set in the constructor. Each case reads its field once into a local
        // and does nothing when it is null, so taps made before setListener or setViewModel are
        // ignored.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // listener
                com.nornetec.livevideocall.view.listener.ProfileDialogListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.pressNext();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.nornetec.livevideocall.viewmodel.dialog.SignUpDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Both gender buttons write straight to the view model, with no listener
                    // involved.
                    viewModel.setGender(com.nornetec.livevideocall.model.types.Gender.Female);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.nornetec.livevideocall.view.listener.ProfileDialogListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.getBirthday();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.nornetec.livevideocall.viewmodel.dialog.SignUpDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setGender(com.nornetec.livevideocall.model.types.Gender.Male);
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each edit of edtName. The text is copied into viewModel.userName only when both
        // the view model and its field exist; otherwise the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.get()
            //         is viewModel.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtName);
            // localize variables for thread safety
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;
            // viewModel.userName
            androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
            // viewModel
            com.nornetec.livevideocall.viewmodel.dialog.SignUpDialogViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;






            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserName = viewModel.getUserName();

                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {




                    viewModelUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Field initializers like this run during construction, before invalidateAll starts the first
     * pass that hands this listener to bindSpinnerData.
     */
    private androidx.databinding.InverseBindingListener locationSpinnerandroidSelectedItemAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the selection through captureSelectedValue and stores it in
        // viewModel.userLocation. With no view model or no field, the selection is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.userLocation.get()
            //         is viewModel.userLocation.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.nornetec.livevideocall.view.binding.BindingAdapters.captureSelectedValue(locationSpinner);
            // localize variables for thread safety
            // viewModel.userLocation != null
            boolean viewModelUserLocationJavaLangObjectNull = false;
            // viewModel.userLocation
            androidx.databinding.ObservableField<java.lang.String> viewModelUserLocation = null;
            // viewModel
            com.nornetec.livevideocall.viewmodel.dialog.SignUpDialogViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;






            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserLocation = viewModel.getUserLocation();

                viewModelUserLocationJavaLangObjectNull = (viewModelUserLocation) != (null);
                if (viewModelUserLocationJavaLangObjectNull) {




                    viewModelUserLocation.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userLocation
        flag 1 (0x2L): viewModel.userBirthday
        flag 2 (0x4L): viewModel.userName
        flag 3 (0x8L): listener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
