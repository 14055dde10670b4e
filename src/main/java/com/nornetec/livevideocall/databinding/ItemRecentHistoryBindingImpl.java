/*
 * Binds one Recent call entry onto its row. setRecent stores the entry, marks bit 0x1 dirty and
 * schedules a rebind; executeBindings then reads the user image, name, call date and time and
 * hands each to a view adapter. Bit 0x2 is the full-refresh bit set by invalidateAll, which the
 * constructor calls after mapping the views so the first pass fills every view. The dirty flags
 * are shared between the setter and the pass and are only read or changed under the instance lock.
 */
package com.nornetec.livevideocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornetec.livevideocall.BR;
import com.nornetec.livevideocall.R;

public class ItemRecentHistoryBindingImpl extends ItemRecentHistoryBinding { @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // contentLay and msgLay carry no bindings and are found by id into slots 5 and 6 of the
        // seven-slot array.
        sViewsWithIds.put(R.id.contentLay, 5);
        sViewsWithIds.put(R.id.msgLay, 6);
        }
        /**
         * The row's root layout in slot 0, kept here because the base type has no field for it.
         */
        @NonNull
private final android.widget.LinearLayout mboundView0;

        public ItemRecentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
        }
private ItemRecentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.callDate.setTag(null);
        this.callTime.setTag(null);
        // The root layout has its tag cleared like the other bound views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileImage.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2 so the first pass rebinds every view.
        invalidateAll();
        }

@Override
public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
        }

@Override
public boolean hasPendingBindings() {
        synchronized(this) {
        return mDirtyFlags != 0;
        }
        }

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell the variable does not belong to this
        // layout.
        if (BR.recent == variableId) {
        setRecent((com.nornetec.livevideocall.repository.db.entity.Recent) variable);
        }
        else {
        variableSet = false;
        }
        return variableSet;
        }

@Override
public void setRecent(@Nullable com.nornetec.livevideocall.repository.db.entity.Recent Recent) {
        this.mRecent = Recent;
        synchronized(this) {
        // The bit is set under the lock, so a pass that already took its snapshot leaves it for
        // the next pass.
        mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recent);
        super.requestRebind();
        }

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

@Override
protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                // The snapshot and the clear happen together under the lock, so no bit set by a
                // setter is lost.
                mDirtyFlags = 0;
        }
        com.nornetec.livevideocall.repository.db.entity.Recent recent = mRecent;
        java.lang.String recentGetUserImage = null;
        int recentTime = 0;
        java.lang.String recentGetUserName = null;
        long recentCallDate = 0L;


        // 3L covers a new Recent (0x1) and a full refresh (0x2).
        if ((dirtyFlags & 3L) != 0) {



                        // With a null entry, the adapters get null strings and 0 for both the date
                        // and the time.
                        if (recent != null) {
                                // read recent.userImage
                                recentGetUserImage = recent.getUserImage();
                                // read recent.callDate
                                recentCallDate = recent.getCallDate();
                                // read recent.userName
                                recentGetUserName = recent.getUserName();
                                // read recent.time
                                recentTime = recent.getTime();
                        }
        }

        if ((dirtyFlags & 3L) != 0) {

                // The call date is a long passed to formatFromMilliToDateAndTime, while the time
                // is an int passed to formatFromMilliToTime.
                com.nornetec.livevideocall.view.binding.BindingAdapters.formatFromMilliToDateAndTime(this.callDate, recentCallDate);
                com.nornetec.livevideocall.view.binding.BindingAdapters.formatFromMilliToTime(this.callTime, recentTime);
                // The image and the name are passed exactly as read, including null.
                com.nornetec.livevideocall.view.binding.BindingAdapters.loadImage(this.profileImage, recentGetUserImage);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, recentGetUserName);
        }
        }
        // dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): recent
            flag 1 (0x2L): null
        flag mapping end*/
        }
