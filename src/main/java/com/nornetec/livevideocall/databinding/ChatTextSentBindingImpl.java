/*
 * Binds a Message to the chat_text_sent views. txtMessage shows the body through
 * TextViewBindingAdapter.setText, and txtChatTime gets the value that
 * BindingAdapters.convertDateToTime derives from the created time and the status. Each call to
 * setMessage marks the 0x1 dirty bit and requests a rebind. executeBindings reads and clears the
 * flags under the lock before writing both views.
 */
package com.nornetec.livevideocall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.BR;
import com.nornetec.livevideocall.repository.db.entity.Message;

@SuppressWarnings("unchecked")
public class ChatTextSentBindingImpl extends ChatTextSentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs lookup by id: all three views carry binding tags, so mapBindings fills
        // slots 0 to 2 from the tags alone.
        sViewsWithIds = null;
    }

    public ChatTextSentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatTextSentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes txtChatTime and slot 1 becomes txtMessage, matching the order the super
        // constructor expects.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.itemLay.setTag(null);
        this.txtChatTime.setTag(null);
        this.txtMessage.setTag(null);
        setRootTag(root);
        // Schedules the first pass with only the 0x2 bit set, so both views are written once even
        // while mMessage is null.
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
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that BR.message changed, then
        // asks for a pass that runs executeBindings.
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
            mDirtyFlags = 0;
        }
        com.nornetec.livevideocall.repository.db.entity.Message message = mMessage;
        long dateToConvert = 0;
        java.lang.String messageStatus = null;
        java.lang.String messageMessage = null;

        // 0x3 joins the message bit and the invalidate bit. After setMessage alone the flags are
        // 0x1, and 0x1 & 0x3 is nonzero, so both views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null message leaves null text, a time value of 0 and a null status for the
                // writes below.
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

            com.nornetec.livevideocall.view.binding.BindingAdapters.convertDateToTime(this.txtChatTime, dateToConvert, messageStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMessage, messageMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
