/*
 * Fills a follow_item row from a Profile and sends taps on the row card to an
 * AdapterClickListener. setProfile sets a bit and schedules a pass. executeBindings then shows the
 * name, passes the birthday and gender to BindingAdapters for the age text and gender image, and
 * attaches the click listener on itemLay only during the setup pass. No observable fields are
 * watched, so a change inside an existing Profile shows only after setProfile or invalidateAll is
 * called again.
 */
package com.nornetec.livevideocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornetec.livevideocall.BR;
import com.nornetec.livevideocall.R;

/**
 * Implements the callback interface so that mCallback6 can call back into
 * _internalCallbackOnClick.
 */
public class FollowItemBindingImpl extends FollowItemBinding implements com.nornetec.livevideocall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // userImage only has an id: it takes slot 4 of the 5-slot array and gets no value from
        // executeBindings.
        sViewsWithIds.put(R.id.userImage, 4);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback6;

    public FollowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FollowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root card, itemLay, and slots 1 to 3 hold the bound text and image views;
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.genderImage.setTag(null);
        this.itemLay.setTag(null);
        this.txtAge.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of mask 0x5 and is the only bit that attaches the click listener, so
                // this one bit redoes everything.
                mDirtyFlags = 0x4L;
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
        if (BR.profile == variableId) {
            setProfile((com.nornetec.livevideocall.model.Profile) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.nornetec.livevideocall.view.listener.AdapterClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfile(@Nullable com.nornetec.livevideocall.model.Profile Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            // Example: dirtyFlags 0x1 passes mask 0x5 but not 0x4, so the row text and images
            // update while the click listener stays as it was.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }
    public void setListener(@Nullable com.nornetec.livevideocall.view.listener.AdapterClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in no mask below. The click handler reads mListener when the tap happens,
            // so nothing needs redrawing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no observable field is registered, so it returns false for every call.
        switch (localFieldId) {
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
        com.nornetec.livevideocall.model.Profile profile = mProfile;
        com.nornetec.livevideocall.view.listener.AdapterClickListener listener = mListener;
        com.nornetec.livevideocall.model.types.Gender profileGender = null;
        java.lang.String profileBirthday = null;
        java.lang.String profileName = null;

        if ((dirtyFlags & 0x5L) != 0) {

            // A null profile leaves all three values null, and null is still passed to the
            // adapters and setText.
            if (profile != null) {
                // read profile.birthday
                profileBirthday = profile.getBirthday();
                // read profile.gender
                profileGender = profile.getGender();
                // read profile.name
                profileName = profile.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.nornetec.livevideocall.view.binding.BindingAdapters.convertGenderToDrawable(this.genderImage, profileGender);
            com.nornetec.livevideocall.view.binding.BindingAdapters.convertBirthdayToAge(this.txtAge, profileBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, profileName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemLay.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.nornetec.livevideocall.view.listener.AdapterClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;


        // sourceId is not checked, and a null listener makes the tap do nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
