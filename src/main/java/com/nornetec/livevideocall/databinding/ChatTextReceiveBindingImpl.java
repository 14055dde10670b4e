/*
 * Fills the two text views of chat_text_receive from a Message. The view in slot 1 gets the
 * message body, and the view in slot 2 gets a time that BindingAdapters.convertDateToTime builds
 * from the created value and the status. setMessage stores the message, sets the 0x1 dirty bit,
 * notifies listeners of BR.message and requests a rebind. executeBindings then snapshots and
 * clears the flags under the lock, and writes both views if either the 0x1 or the 0x2 bit was set.
 */
package com.nornetec.livevideocall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.BR;
import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.repository.db.entity.Message;

@SuppressWarnings("unchecked")
public class ChatTextReceiveBindingImpl extends ChatTextReceiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only userImage is looked up by id, at slot 3. Slots 1 and 2 are the text views found
        // through their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.userImage, 3);
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ChatTextReceiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChatTextReceiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            );
        this.itemLay.setTag(null);
        // The two text views are kept private because only executeBindings writes them; their tags
        // are cleared once they are mapped.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidateAll sets the 0x2 bit, so the first pass writes both views even before any
        // message is set.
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
    public void setMessage(@Nullable Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // ORs in the bit, so a pending 0x2 from invalidateAll survives and a single pass
            // handles both.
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
            // Taking and zeroing the flags under the lock means a setMessage that arrives during
            // the pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nornetec.livevideocall.repository.db.entity.Message message = mMessage;
        // With a null message these defaults are written: null text, and a date of 0 with a null
        // status.
        long dateToConvert = 0;
        java.lang.String messageStatus = null;
        java.lang.String messageMessage = null;

        // 0x3 covers the message bit 0x1 and the invalidate bit 0x2. For example, flags of 0x2
        // after construction pass this test, so the views are written even while mMessage is null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (message != null) {
                    // read message.message
                    messageMessage = message.getMessage();
                    // read message.created
                    dateToConvert = message.getCreated();
                    // read message.status
                    messageStatus = message.getStatus();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, messageMessage);
            com.nornetec.livevideocall.view.binding.BindingAdapters.convertDateToTime(this.mboundView2, dateToConvert, messageStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
