/*
 * Concrete binding for the loading row. Its layout binds no expression to the chat, so setChat
 * only stores the value and executeBindings only clears the dirty flags. The constructor still
 * maps both views, tags the root and calls invalidateAll, which marks one pass as pending.
 */
package com.nornetec.livevideocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornetec.livevideocall.BR;
import com.nornetec.livevideocall.R;

public class ItemLoadingBindingImpl extends ItemLoadingBinding { @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The progress bar is found by id into slot 1; the outer layout fills slot 0 of the
        // two-slot array.
        sViewsWithIds.put(R.id.progressBar, 1);
        }

        public ItemLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
        }
private ItemLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
        // Only progressLay has a binding tag to clear, because the progress bar was found by id.
        this.progressLay.setTag(null);
        setRootTag(root);
        invalidateAll();
        }

@Override
public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; hasPendingBindings then reports true until the
                // next pass.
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
        // Any id other than BR.chat returns false.
        if (BR.chat == variableId) {
        setChat((com.nornetec.livevideocall.repository.db.entity.Chat) variable);
        }
        else {
        variableSet = false;
        }
        return variableSet;
        }

@Override
public void setChat(@Nullable com.nornetec.livevideocall.repository.db.entity.Chat Chat) {
        // No dirty bit is set and no rebind is requested, so storing a chat leaves
        // hasPendingBindings unchanged.
        this.mChat = Chat;
        }

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

@Override
protected void executeBindings() {
        // nothing in this layout is bound to a variable
        synchronized(this) {
                // Zeroing the flags under the lock is all a pass does here.
                mDirtyFlags = 0;
        }
        }
        // dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): chat
            flag 1 (0x2L): null
        flag mapping end*/
        }
