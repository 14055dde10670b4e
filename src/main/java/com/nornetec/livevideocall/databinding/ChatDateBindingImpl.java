/*
 * Shows a chat Message's creation date in txtMsgTime. setMessage stores the message and sets dirty
 * bit 0x1, and invalidateAll sets the full-bind bit 0x2. executeBindings takes a snapshot of the
 * bits and, if either is set, passes message.getCreated() to BindingAdapters.formatFromMilliToDay.
 * No observable fields are tracked, so changes inside a Message object show only after setMessage
 * is called again.
 */
package com.nornetec.livevideocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornetec.livevideocall.BR;

public class ChatDateBindingImpl extends ChatDateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, both found by binding tag: slot 0 is the ConstraintLayout root and slot 1 is
        // the time text view. sViewsWithIds is null because no view is found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChatDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtMsgTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards the all-ones initial value; 0x2 alone satisfies the 0x3 mask
                // in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Other ids return false.
        if (BR.message == variableId) {
            setMessage((com.nornetec.livevideocall.repository.db.entity.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.nornetec.livevideocall.repository.db.entity.Message Message) {
        // The field is stored before the flag is set and the rebind is requested, so the next
        // executeBindings reads the new message.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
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
            // Snapshot and clear under the lock, so a setMessage during binding leaves its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.nornetec.livevideocall.repository.db.entity.Message message = mMessage;
        // Stays 0 when message is null, so the adapter still runs and receives 0 milliseconds
        // instead of being skipped.
        long messageCreated = 0;

        // 0x3 matches either the message bit or the full-bind bit.
        if ((dirtyFlags & 0x3L) != 0) {


                if (message != null) {
                    // read message.created
                    messageCreated = message.getCreated();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.nornetec.livevideocall.view.binding.BindingAdapters.formatFromMilliToDay(this.txtMsgTime, messageCreated);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
