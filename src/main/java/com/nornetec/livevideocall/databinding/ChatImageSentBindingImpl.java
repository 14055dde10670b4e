/*
 * Maps the views of chat_image_sent into the fields of ChatImageSentBinding and keeps a dirty-flag
 * word, but binds no expression to any view: executeBindings only clears the flags. The public
 * constructor runs mapBindings to fill an eight-slot array. The private constructor casts each
 * slot to its field, tags the root and calls invalidateAll so that a first binding pass is
 * scheduled.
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
public class ChatImageSentBindingImpl extends ChatImageSentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps a view to its slot in the bindings array. Slot 0 is left for the root,
        // which becomes itemLay.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageLay, 1);
        sViewsWithIds.put(R.id.chatImage, 2);
        sViewsWithIds.put(R.id.uploadLay, 3);
        sViewsWithIds.put(R.id.btnUpload, 4);
        sViewsWithIds.put(R.id.uploadProgress, 5);
        sViewsWithIds.put(R.id.txtChatTime, 6);
        sViewsWithIds.put(R.id.userImage, 7);
    }

    public ChatImageSentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: one for the root and one for each of the seven ids registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatImageSentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.nornetec.livevideocall.external.ProgressWheel) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            );
        // Clears the tag that mapBindings read on the root, before setRootTag attaches this
        // binding to the root view.
        this.itemLay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the 0x2 bit rather than ORing it in, so
                // hasPendingBindings reports true until executeBindings resets them to 0.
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
        // Any other id is left unset and reported with false.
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
        // Only stores the reference; no view in this layout reads the message during
        // executeBindings.
        this.mMessage = Message;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
