/*
 * Keeps the edit-profile screen and an EditProfileViewModel in step in both directions. Setters
 * and observable-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears those bits, and re-reads and re-registers only the view-model fields
 * whose bits are set. It then pushes those values into the views. Two inverse listeners carry the
 * typed name and the spinner selection back into the view model, and six click callbacks funnel
 * through _internalCallbackOnClick, which forwards to the current listener or sets the gender on
 * the view model.
 */
package com.nornetec.livevideocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.InverseBindingListener;

import com.nornetec.livevideocall.BR;
import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.model.types.Gender;
import com.nornetec.livevideocall.view.binding.BindingAdapters;
import com.nornetec.livevideocall.viewmodel.EditProfileViewModel;

/**
 * The unchecked casts in onFieldChange rely on each slot being registered, in executeBindings,
 * only with the ObservableField<String> that matches it.
 */
@SuppressWarnings("unchecked")
public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding implements com.nornetec.livevideocall.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get fixed slots 9 to 15 in the array
     * mapBindings fills, after the bound views in slots 0 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.profile_card, 9);
        sViewsWithIds.put(R.id.txtName, 10);
        sViewsWithIds.put(R.id.user_location, 11);
        sViewsWithIds.put(R.id.txtGender, 12);
        sViewsWithIds.put(R.id.txtDob, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
        sViewsWithIds.put(R.id.inLineBanner, 15);
    }
    // views
    @NonNull
    private final AppCompatSpinner mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Each callback carries a source id that _internalCallbackOnClick switches on: mCallback42 is
     * 1, 43 is 2 and so on up to 47 as 6, and executeBindings attaches each to one view.
     */
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback44;
    /**
     * Inverse listener for the location spinner, handed to bindSpinnerData on every location
     * rebind. On a change it writes the value BindingAdapters.captureSelectedValue reads from the
     * spinner into viewModel.getUserLocation().
     */
    private InverseBindingListener mboundView4locationChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the spinner selection back to viewModel.getUserLocation()
            java.lang.String inverseBindingUtilcaptureSelectedValue = BindingAdapters.captureSelectedValue(mboundView4);
            // viewModel
            EditProfileViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                androidx.databinding.ObservableField<java.lang.String> viewModelUserLocation = viewModel.getUserLocation();

                // The view-model flag is reused to test the location field, and a null field drops
                // the selection without effect.
                viewModelJavaLangObjectNull = (viewModelUserLocation) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Setting the field fires onFieldChange for slot 0, so the next pass rebinds
                    // the spinner with the value just captured.
                    viewModelUserLocation.set(((java.lang.String) (inverseBindingUtilcaptureSelectedValue)));
                }
            }
        }
    };
    /**
     * Inverse listener for the name box, attached through setTextWatcher when flag 0x40 is
     * processed; each text change copies the whole text into viewModel.getUserName(), and a null
     * model or field drops it.
     */
    private InverseBindingListener edtNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the entered text back to viewModel.getUserName()
            java.lang.String edtNameTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtName);
            // viewModel
            EditProfileViewModel viewModel = mViewModel;
            // viewModel.getUserName()
            androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getUserName() != null
            boolean viewModelUserNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUserName = viewModel.getUserName();

                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {




                    // This marks flag 0x4 through onFieldChange, and the following setText on
                    // edtName receives the text the box already shows;
                    // TextViewBindingAdapter.setText leaves the view alone in that case, which
                    // keeps typing from looping.
                    viewModelUserName.set(((java.lang.String) (edtNameTextString)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and returns a 16-slot array: slots 0 to 8 hold the bound
     * views, and 9 to 15 hold the views listed in sViewsWithIds.
     */
    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the registrations 0 to 3 made in
        // executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.Button) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.cyratro.sdk.banner.InlineBanner) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Tags are cleared once each bound view is held in a field.
        this.btnBack.setTag(null);
        this.btnFemale.setTag(null);
        this.btnMale.setTag(null);
        this.btnSave.setTag(null);
        this.edtDob.setTag(null);
        this.edtName.setTag(null);
        // The spinner is kept only in this class, not passed to the superclass constructor.
        this.mboundView4 = (androidx.appcompat.widget.AppCompatSpinner) bindings[4];
        this.mboundView4.setTag(null);
        this.parentLay.setTag(null);
        this.profileImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 6);
        mCallback45 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 4);
        mCallback43 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 5);
        mCallback44 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 3);
        // Schedules the first full pass; until it runs, no click handlers or text watcher are
        // attached to any view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone intersects every mask tested in
                // executeBindings, so finer pending bits add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one added while a pass is running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so callers can detect the
        // mismatch; a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.nornetec.livevideocall.view.listener.EditProfileListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.nornetec.livevideocall.viewmodel.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.nornetec.livevideocall.view.listener.EditProfileListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No block in executeBindings tests 0x10, because clicks read mListener when they
            // fire, so a new listener takes effect without touching any view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable EditProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every value mask (0x61, 0x62, 0x64, 0x60, 0x68), so replacing the
            // view model re-reads every field and moves each observer onto the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; ObservableField.set reports
        // BR._all, which is the only field id that marks a bit and makes the handler return true
        // so a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserBirthday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change.
        return false;
    }
    private boolean onChangeViewModelUserLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelUserLocation, int fieldId) {
        // Any other fieldId returns false and leaves the flags untouched; the three handlers below
        // follow the same rule with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserBirthday(androidx.databinding.ObservableField<java.lang.String> ViewModelUserBirthday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserImage(androidx.databinding.ObservableField<java.lang.String> ViewModelUserImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives during the pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nornetec.livevideocall.view.listener.EditProfileListener listener = mListener;
        com.nornetec.livevideocall.viewmodel.EditProfileViewModel viewModel = mViewModel;
        // Every value starts as null or false, so a missing view model or field yields null text,
        // a null image value and both gender buttons unchecked.
        java.lang.String viewModelUserLocationJavaLangObjectNullViewModelUserLocationGet = null;
        java.lang.String viewModelUserBirthdayJavaLangObjectNullViewModelUserBirthdayGet = null;
        Gender viewModelGetGender = null;
        java.lang.String viewModelUserNameJavaLangObjectNullViewModelUserNameGet = null;
        java.lang.String viewModelUserImageJavaLangObjectNullViewModelUserImageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserLocation = null;
        // viewModel.getUserBirthday()
        androidx.databinding.ObservableField<java.lang.String> viewModelUserBirthday = null;
        // viewModel.getUserName()
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        // viewModel.getUserImage()
        androidx.databinding.ObservableField<java.lang.String> viewModelUserImage = null;
        boolean viewModelGetGenderFemale = false;
        boolean viewModelGetGenderMale = false;


        // 0x61 is 0x40 | 0x20 | 0x1, meaning location changed, model replaced or full
        // invalidation. For example, a lone userLocation.set(...) leaves only 0x1, so this mask
        // matches while 0x62, 0x64, 0x60 and 0x68 do not, and only the spinner is rebound.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getUserLocation()
                    viewModelUserLocation = viewModel.getUserLocation();
                }
                // Registration runs even when the field is null, which drops the observer on any
                // earlier field so a discarded model stops causing rebinds.
                updateRegistration(0, viewModelUserLocation);


                if (viewModelUserLocation != null) {
                    // read viewModel.getUserLocation().get()
                    viewModelUserLocationJavaLangObjectNullViewModelUserLocationGet = viewModelUserLocation.get();
                }
        }
        // 0x62 selects the birthday text for bit 0x2, a new model or full invalidation.
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getUserBirthday()
                    viewModelUserBirthday = viewModel.getUserBirthday();
                }
                updateRegistration(1, viewModelUserBirthday);


                if (viewModelUserBirthday != null) {
                    // read viewModel.getUserBirthday().get()
                    viewModelUserBirthdayJavaLangObjectNullViewModelUserBirthdayGet = viewModelUserBirthday.get();
                }
        }
        // 0x64 also matches the name changes written back by edtNameandroidTextAttrChanged.
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getUserName()
                    viewModelUserName = viewModel.getUserName();
                }
                updateRegistration(2, viewModelUserName);


                if (viewModelUserName != null) {
                    // read viewModel.getUserName().get()
                    viewModelUserNameJavaLangObjectNullViewModelUserNameGet = viewModelUserName.get();
                }
        }
        // Gender comes from a plain getter with no observer slot, so it is re-read only when the
        // model is replaced or everything is invalidated; a null model or null gender leaves both
        // booleans false.
        if ((dirtyFlags & 0x60L) != 0) {


                // read viewModel.getGender()
                viewModelGetGender = viewModel != null ? viewModel.getGender() : null;

                // read viewModel.getGender() == Gender.Female
                viewModelGetGenderFemale = (viewModelGetGender) == (Gender.Female);
                // read viewModel.getGender() == Gender.Male
                viewModelGetGenderMale = (viewModelGetGender) == (Gender.Male);
        }
        // 0x68 tracks the profile image field the same way.
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getUserImage()
                    viewModelUserImage = viewModel.getUserImage();
                }
                updateRegistration(3, viewModelUserImage);


                if (viewModelUserImage != null) {
                    // read viewModel.getUserImage().get()
                    viewModelUserImageJavaLangObjectNullViewModelUserImageGet = viewModelUserImage.get();
                }
        }
        // The callback objects never change, so they are attached only on the full-invalidation
        // pass and later passes skip this.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnBack.setOnClickListener(mCallback43);
            this.btnFemale.setOnClickListener(mCallback45);
            this.btnMale.setOnClickListener(mCallback44);
            this.btnSave.setOnClickListener(mCallback47);
            this.edtDob.setOnClickListener(mCallback46);
            // Only the inverse listener is supplied, and the before, on and after text hooks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtNameandroidTextAttrChanged);
            this.profileImage.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Each button is checked from its own equality test, so at most one is checked and an
            // unset gender checks neither.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnFemale, viewModelGetGenderFemale);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnMale, viewModelGetGenderMale);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtDob, viewModelUserBirthdayJavaLangObjectNullViewModelUserBirthdayGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtName, viewModelUserNameJavaLangObjectNullViewModelUserNameGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The current location and the write-back listener go to the adapter together on every
            // location rebind.
            com.nornetec.livevideocall.view.binding.BindingAdapters.bindSpinnerData(this.mboundView4, viewModelUserLocationJavaLangObjectNullViewModelUserLocationGet, (androidx.databinding.InverseBindingListener)mboundView4locationChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The image value is passed as read, null included.
            com.nornetec.livevideocall.view.binding.BindingAdapters.loadImage(this.profileImage, viewModelUserImageJavaLangObjectNullViewModelUserImageGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the callbacks attached above: 1 profile image, 2 back, 3 male, 4
        // female, 5 birth date, 6 save. Listener and model are read at click time, a null one
        // makes the click do nothing, and any other id falls through.
        switch(sourceId) {
            case 1: {
                // listener
                com.nornetec.livevideocall.view.listener.EditProfileListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.loadImage(callbackArg_0);
                }
                break;
            }
            case 2: {
                // listener
                com.nornetec.livevideocall.view.listener.EditProfileListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onBackButtonPressed();
                }
                break;
            }
            case 6: {
                // listener
                com.nornetec.livevideocall.view.listener.EditProfileListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.saveProfile(callbackArg_0);
                }
                break;
            }
            case 5: {
                // listener
                com.nornetec.livevideocall.view.listener.EditProfileListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.selectBirthday(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel
                com.nornetec.livevideocall.viewmodel.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The gender buttons change the model directly rather than going through the
                    // listener.
                    viewModel.setGender(Gender.Female);
                }
                break;
            }
            case 3: {
                // viewModel
                com.nornetec.livevideocall.viewmodel.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setGender(Gender.Male);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userLocation
        flag 1 (0x2L): viewModel.userBirthday
        flag 2 (0x4L): viewModel.userName
        flag 3 (0x8L): viewModel.userImage
        flag 4 (0x10L): listener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
