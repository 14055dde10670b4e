/*
 * Wires the chat_image_receive views into the fields of ChatImageReceiveBinding but binds no data.
 * setMessage only stores the message, and executeBindings only clears the dirty flags. The root
 * RelativeLayout is found by binding tag, and the other seven views are found by id through
 * sViewsWithIds. Nothing in this class writes message content to the views, so they change only
 * through the public view fields.
 */
package com.nornetec.livevideocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornetec.livevideocall.BR;
import com.nornetec.livevideocall.R;

public class ChatImageReceiveBindingImpl extends ChatImageReceiveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 are filled by looking up these ids, and slot 0 is the tagged root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userImage, 1);
        sViewsWithIds.put(R.id.imageLay, 2);
        sViewsWithIds.put(R.id.chatImage, 3);
        sViewsWithIds.put(R.id.downloadLay, 4);
        sViewsWithIds.put(R.id.btnDownload, 5);
        sViewsWithIds.put(R.id.downloadProgress, 6);
        sViewsWithIds.put(R.id.txtChatTime, 7);
    }

    public ChatImageReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatImageReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.nornetec.livevideocall.external.ProgressWheel) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        // Only itemLay, in slot 0, is found by tag, so it is the only view whose tag is cleared.
        this.itemLay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No code here reads individual bits. The value only makes hasPendingBindings
                // report true until executeBindings clears it.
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
        // No dirty bit, notifyPropertyChanged or rebind follows, so setting a message updates no
        // view.
        this.mMessage = Message;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
