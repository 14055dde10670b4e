/*
 * Wires the recent-history screen. The constructor maps the layout's views into five slots, builds
 * two numbered click callbacks and marks the binding fully dirty. The next executeBindings pass
 * attaches those callbacks to the back button and the unnamed image view. Clicks come back through
 * _internalCallbackOnClick, which reads the listener at click time and calls onBackButtonPressed,
 * or deleteRecent with the clicked view. setListener and setViewModel store their values and set
 * bits in mDirtyFlags under the object's lock, and that field is the state they share with the
 * binding pass.
 */
package com.nornetec.livevideocall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.BR;
import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.generated.callback.OnClickListener;

/**
 * Sends the back and delete clicks to the listener; the list and the banner are found by id.
 */
public class ActivityRecentHistoryBindingImpl extends ActivityRecentHistoryBinding  implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression get slots after the bound ones: the list takes 3 and
        // the banner 4. That is why mapBindings is asked for five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_list_view, 3);
        sViewsWithIds.put(R.id.inLineBanner, 4);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityRecentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRecentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the layout: 0 is the root RelativeLayout, 1 the back button, 2 the
        // image view that deletes, and 3 and 4 the views found by id. The 0 means no observable
        // fields are registered for this binding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.cyratro.sdk.banner.InlineBanner) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The tags used to locate bound views are cleared once mapping is done. setRootTag then
        // marks the root so a later bind on that view finds this binding.
        this.parentLay.setTag(null);
        this.backButton.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so only the 0x4 bit stays set. executeBindings
                // treats that bit as a full refresh and reattaches both click callbacks.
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
        // Returns false for a BR id this layout doesn't declare, so the caller can tell the value
        // was ignored. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.nornetec.livevideocall.view.listener.RecentHistoryListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.nornetec.livevideocall.viewmodel.RecentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.nornetec.livevideocall.view.listener.RecentHistoryListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // executeBindings does nothing for this bit. The new listener still takes effect,
            // because each click reads mListener when it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.nornetec.livevideocall.viewmodel.RecentListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during the pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nornetec.livevideocall.view.listener.RecentHistoryListener listener = mListener;
        com.nornetec.livevideocall.viewmodel.RecentListViewModel viewModel = mViewModel;

        // The callbacks are the same objects on every pass, so attaching them only on a full
        // refresh is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.nornetec.livevideocall.view.listener.RecentHistoryListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // Example: the back button's callback was built with id 1, so its click lands in case 1.
        // The image view's callback was built with id 2, so it passes the view itself to
        // deleteRecent.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // A null listener turns the click into a no-op rather than a NullPointerException.
                if (listenerJavaLangObjectNull) {

                    listener.onBackButtonPressed();
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.deleteRecent(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
