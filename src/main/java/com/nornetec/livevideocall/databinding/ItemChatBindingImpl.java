/*
 * Binds one Chat onto the views of a chat list row. Setting the chat, directly or through
 * setVariable, stores it, raises a dirty bit and asks for a rebind; executeBindings later reads
 * the chat's fields and pushes them into the row's text, image and visibility. The dirty flags are
 * the only state the setters and the binding pass share: bit 0x1 means the chat changed and bit
 * 0x2 means every view must be refreshed, and both are read and cleared under the instance lock.
 * The constructor maps the views and then calls invalidateAll, so the first pass writes every
 * view.
 */
package com.nornetec.livevideocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornetec.livevideocall.BR;
import com.nornetec.livevideocall.R;

public class ItemChatBindingImpl extends ItemChatBinding { @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
        sIncludes = null;
        // Views with ids but no binding expressions are found by id; contentLay and msgLay land in
        // slots 7 and 8 of the nine-slot array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentLay, 7);
        sViewsWithIds.put(R.id.msgLay, 8);
        }

        public ItemChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns the views in an array of 9;
        // the private constructor only casts entries out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
        }
private ItemChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[8]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Clearing the tags removes the markers that were used to locate the bound views.
        this.iconOnline.setTag(null);
        this.iconPhoto.setTag(null);
        this.itemLay.setTag(null);
        this.profileImage.setTag(null);
        this.txtChatTime.setTag(null);
        this.txtMessage.setTag(null);
        this.txtName.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x2, the full-refresh bit.
        invalidateAll();
        }

@Override
public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a pending 0x1 is dropped because the 0x2 pass
                // already covers every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
        }

@Override
public boolean hasPendingBindings() {
        synchronized(this) {
        // True from a setter or invalidateAll until the next executeBindings, which zeroes the
        // flags.
        return mDirtyFlags != 0;
        }
        }

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.chat belongs to this layout; any other id returns false and leaves the chat
        // untouched.
        boolean variableSet = true;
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
        // The field is written before the lock is taken; the bit set under the lock is what makes
        // the next pass read it.
        this.mChat = Chat;
        synchronized(this) {
        mDirtyFlags |= 0x1L;
        }
        // Observers of the chat property are told before the rebind is scheduled.
        notifyPropertyChanged(BR.chat);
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
                // Taking the snapshot and clearing in one locked step means a setter called during
                // this pass sets a fresh bit for another pass instead of having it wiped out.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        java.lang.String chatGetLastMessage = null;
        java.lang.String chatGetTitle = null;
        java.lang.String chatGetImage = null;
        java.lang.String chatGetDraftMessage = null;
        boolean chatGetTyping = false;
        int chatGetTypingViewVISIBLEViewGONE = 0;
        int icononlineandroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        boolean chatGetOnline = false;
        com.nornetec.livevideocall.repository.db.entity.Chat chat = mChat;

        // 3L is 0x1 | 0x2, so either a new chat or a full refresh triggers a reread.
        if ((dirtyFlags & 3L) != 0) {



                        // With a null chat every string stays null and both booleans stay false,
                        // so the row shows empty texts and both icons are GONE.
                        if (chat != null) {
                                // read chat.lastMessage
                                chatGetLastMessage = chat.getLastMessage();
                                // read chat.title
                                chatGetTitle = chat.getTitle();
                                // read chat.image
                                chatGetImage = chat.getImage();
                                // read chat.online
                                chatGetOnline = chat.getOnline();
                                // read chat.typing
                                chatGetTyping = chat.getTyping();
                                // read chat.draftMessage
                                chatGetDraftMessage = chat.getDraftMessage();
                        }
                // Each branch sets one bit of a pair, named in the flag mapping below, in the
                // local copy only; mDirtyFlags is not touched.
                if((dirtyFlags & 3L) != 0) {
                        if(chatGetTyping) {
                                        dirtyFlags |= 0x8L;
                        }
                        else {
                                        dirtyFlags |= 0x4L;
                        }
                }
                if((dirtyFlags & 3L) != 0) {
                        if(chatGetOnline) {
                                        dirtyFlags |= 0x20L;
                        }
                        else {
                                        dirtyFlags |= 0x10L;
                        }
                }


                        // read chatTyping ? View.VISIBLE : View.GONE
                        chatGetTypingViewVISIBLEViewGONE = ((chatGetTyping) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read icon_online.android.visibility
                        icononlineandroidVisibilityVISIBLEAndroidVisibilityGONE = ((chatGetOnline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: a chat with typing true and online false makes iconPhoto VISIBLE and iconOnline
        // GONE, and the same typing value also goes to formatChatStatus along with the last and
        // draft messages.
        if ((dirtyFlags & 3L) != 0) {

                this.iconOnline.setVisibility(icononlineandroidVisibilityVISIBLEAndroidVisibilityGONE);
                this.iconPhoto.setVisibility(chatGetTypingViewVISIBLEViewGONE);
                // loadImage receives the image string exactly as read, including null when there
                // is no chat.
                com.nornetec.livevideocall.view.binding.BindingAdapters.loadImage(this.profileImage, chatGetImage);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChatTime, chatGetTitle);
                com.nornetec.livevideocall.view.binding.BindingAdapters.formatChatStatus(this.txtMessage, chatGetLastMessage, chatGetDraftMessage, chatGetTyping);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, chatGetTitle);
        }
        }
        // dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): chat
            flag 1 (0x2L): null
            flag 2 (0x4L): chatTyping ? View.VISIBLE : View.GONE
            flag 3 (0x8L): chatTyping ? View.VISIBLE : View.GONE
            flag 4 (0x10L): chatOnline ? View.VISIBLE : View.GONE
            flag 5 (0x20L): chatOnline ? View.VISIBLE : View.GONE
        flag mapping end*/
        }
