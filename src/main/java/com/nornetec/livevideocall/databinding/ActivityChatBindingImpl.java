/*
 * Binds the chat screen's layout to a ChatViewModel and a ChatListener, so that three observable
 * strings (header, status bar and message text) appear in the title, subtitle and message views,
 * and user edits in those views flow back into the same fields. Setters and field-change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose bits were set. The five buttons share one
 * click dispatcher, which forwards each click to whatever listener is current when the click
 * happens and does nothing while the listener is null.
 */
package com.nornetec.livevideocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.nornetec.livevideocall.BR;
import com.nornetec.livevideocall.R;

/**
 * Implements the callback listener interface so that each button's click listener can call back
 * into _internalCallbackOnClick with its own source id.
 */
public class ActivityChatBindingImpl extends ActivityChatBinding implements com.nornetec.livevideocall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no bound expressions; each id maps to its slot in the
        // bindings array filled by mapBindings, slots 9 to 18, which come after the tagged views
        // in slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.profileLayout, 10);
        sViewsWithIds.put(R.id.txtTyping, 11);
        sViewsWithIds.put(R.id.chats_list, 12);
        sViewsWithIds.put(R.id.bottomLay, 13);
        sViewsWithIds.put(R.id.btnContactUs, 14);
        sViewsWithIds.put(R.id.edtLay, 15);
        sViewsWithIds.put(R.id.attachLay, 16);
        sViewsWithIds.put(R.id.btnGallery, 17);
        sViewsWithIds.put(R.id.btnCamera, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private InverseBindingListener editMessageandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after the user edits editMessage; it copies the view's current text into
        // viewModel.messageView and silently drops the edit if either the view model or the field
        // is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.messageView.get()
            //         is viewModel.messageView.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editMessage);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.messageView
                androidx.databinding.ObservableField<java.lang.String> viewModelMessageView = null;
                // viewModel
                com.nornetec.livevideocall.viewmodel.ChatViewModel viewModel = mViewModel;
                // viewModel.messageView != null
                boolean viewModelMessageViewJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelMessageView = viewModel.getMessageView();

                    viewModelMessageViewJavaLangObjectNull = (viewModelMessageView) != (null);
                    if (viewModelMessageViewJavaLangObjectNull) {




                        // Setting the field notifies its observers, including this binding, which
                        // raises bit 0x2 and sets the same text back; the text adapter skips
                        // unchanged text, so the round trip stops there.
                        viewModelMessageView.set(((java.lang.String) (callbackArg_0)));
                    }
                }
        }
    };
    /**
     * Follows the same two-way path as the editMessage listener, but copies from txtSubTitle into
     * viewModel.statusBar.
     */
    private InverseBindingListener txtSubTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.statusBar.get()
            //         is viewModel.statusBar.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtSubTitle);
                // localize variables for thread safety
                // viewModel.statusBar
                androidx.databinding.ObservableField<java.lang.String> viewModelStatusBar = null;
                // viewModel.statusBar != null
                boolean viewModelStatusBarJavaLangObjectNull = false;
                // viewModel
                com.nornetec.livevideocall.viewmodel.ChatViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelStatusBar = viewModel.getStatusBar();

                    viewModelStatusBarJavaLangObjectNull = (viewModelStatusBar) != (null);
                    if (viewModelStatusBarJavaLangObjectNull) {




                        viewModelStatusBar.set(((java.lang.String) (callbackArg_0)));
                    }
                }
        }
    };
    /**
     * Follows the same two-way path, copying from txtTitle into viewModel.header, with the same
     * null checks on the view model and the field.
     */
    private InverseBindingListener txtTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.header.get()
            //         is viewModel.header.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtTitle);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.header != null
                boolean viewModelHeaderJavaLangObjectNull = false;
                // viewModel
                com.nornetec.livevideocall.viewmodel.ChatViewModel viewModel = mViewModel;
                // viewModel.header
                androidx.databinding.ObservableField<java.lang.String> viewModelHeader = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelHeader = viewModel.getHeader();

                    viewModelHeaderJavaLangObjectNull = (viewModelHeader) != (null);
                    if (viewModelHeaderJavaLangObjectNull) {




                        viewModelHeader.set(((java.lang.String) (callbackArg_0)));
                    }
                }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the number of binding slots: nine tagged views at indices 0 to 8 plus the ten
        // id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding registers on: header, messageView and
        // statusBar, under local ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // These tags were needed only so mapBindings could locate the views; clearing them leaves
        // each view's tag free for other code.
        this.btnAdd.setTag(null);
        this.btnBack.setTag(null);
        this.btnMenu.setTag(null);
        this.btnSend.setTag(null);
        this.btnVideoCall.setTag(null);
        this.editMessage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSubTitle.setTag(null);
        this.txtTitle.setTag(null);
        // Ties the root view to this binding, so the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback21 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 4);
        // Ids 1 to 5 select the back, video call, menu, gallery and send cases in
        // _internalCallbackOnClick.
        mCallback19 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the click listeners and
        // text watchers and fills all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag bits are 0x1 header, 0x2 messageView, 0x4 statusBar, 0x8 listener, 0x10
                // viewModel and 0x20 everything; assigning 0x20 alone is enough because each
                // view-updating mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including 0x8 from setListener, which
            // executeBindings clears without testing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so callers can tell that the
        // variable was ignored.
        if (BR.listener == variableId) {
            setListener((com.nornetec.livevideocall.view.listener.ChatListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.nornetec.livevideocall.viewmodel.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable com.nornetec.livevideocall.view.listener.ChatListener Listener) {
        // No view depends on the listener's value, because clicks read mListener when they happen;
        // bit 0x8 only keeps a rebind pending.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.nornetec.livevideocall.viewmodel.ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all three field masks, so a new view model causes all three fields to be
            // re-read and re-registered and all three texts to be reset; click listeners are not
            // reattached, since 0x20 stays clear.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings (0 header, 1
        // messageView, 2 statusBar); returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeader((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMessageView((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatusBar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeader(androidx.databinding.ObservableField<java.lang.String> ViewModelHeader, int fieldId) {
        // ObservableField reports a change of its value with BR._all; any other field id is
        // ignored and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageView(androidx.databinding.ObservableField<java.lang.String> ViewModelMessageView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusBar(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change that arrives while
            // binding is in progress sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeaderGet = null;
        com.nornetec.livevideocall.view.listener.ChatListener listener = mListener;
        java.lang.String viewModelMessageViewGet = null;
        java.lang.String viewModelStatusBarGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessageView = null;
        com.nornetec.livevideocall.viewmodel.ChatViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusBar = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeader = null;

        // 0x37 is the union of the header, messageView, statusBar, viewModel and everything bits;
        // when only 0x8 is set, nothing is read here.
        if ((dirtyFlags & 0x37L) != 0) {


            // For example, a header change sets only 0x1, so only this branch and the txtTitle
            // update at the end run; the mask also includes 0x10 and 0x20 because a new view model
            // or a full rebind needs the header as well.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.header
                        viewModelHeader = viewModel.getHeader();
                    }
                    // Registers on the current header field under local id 0, replacing whatever
                    // was registered there, so later changes to this field reach
                    // onChangeViewModelHeader.
                    updateRegistration(0, viewModelHeader);

                    if (viewModelHeader != null) {
                        // read viewModel.header.get()
                        viewModelHeaderGet = viewModelHeader.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageView
                        viewModelMessageView = viewModel.getMessageView();
                    }
                    // Watches messageView under local id 1, so edits written back by the inverse
                    // listener also come through onChangeViewModelMessageView.
                    updateRegistration(1, viewModelMessageView);

                    if (viewModelMessageView != null) {
                        // read viewModel.messageView.get()
                        viewModelMessageViewGet = viewModelMessageView.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusBar
                        viewModelStatusBar = viewModel.getStatusBar();
                    }
                    updateRegistration(2, viewModelStatusBar);

                    if (viewModelStatusBar != null) {
                        // read viewModel.statusBar.get()
                        viewModelStatusBarGet = viewModelStatusBar.get();
                    }
            }
        }
        // Listeners and text watchers are attached only on a full rebind, such as after
        // invalidateAll; they read mViewModel and mListener when an event fires, so later setters
        // do not need to reattach them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnAdd.setOnClickListener(mCallback21);
            this.btnBack.setOnClickListener(mCallback18);
            this.btnMenu.setOnClickListener(mCallback20);
            this.btnSend.setOnClickListener(mCallback22);
            this.btnVideoCall.setOnClickListener(mCallback19);
            // Only the after-change hook is supplied here, as the inverse listener that pushes
            // each edit back into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editMessageandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtSubTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtSubTitleandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs under the same mask as the read of messageView above, so the text is set only
            // when its value was just recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editMessage, viewModelMessageViewGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubTitle, viewModelStatusBarGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelHeaderGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each click listener was built with: 1 btnBack, 2 btnVideoCall, 3
        // btnMenu, 4 btnAdd, 5 btnSend.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.nornetec.livevideocall.view.listener.ChatListener listener = mListener;



                // When no listener has been set, the click is dropped.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.pressBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.nornetec.livevideocall.view.listener.ChatListener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.launchVideoCall();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.nornetec.livevideocall.view.listener.ChatListener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                // Unlike back, video call and send, the menu and gallery handlers receive the
                // clicked view.
                if (listenerJavaLangObjectNull) {


                    // listener.showMenu(callbackArg_0)
                    listener.showMenu(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.nornetec.livevideocall.view.listener.ChatListener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                // The add button is routed to the gallery handler.
                if (listenerJavaLangObjectNull) {


                    // listener.showGallery(callbackArg_0)
                    listener.showGallery(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.nornetec.livevideocall.view.listener.ChatListener listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // sendMessage takes no argument; if a view model is set, the two-way binding
                    // has already copied the typed text into viewModel.messageView.
                    listener.sendMessage();
                }
                break;
            }
        }
    }
}
