/*
 * Binds the home fragment layout to a HomeListener so that three views forward their clicks to it.
 * The constructor maps the inflated tree into an eight-slot view array, passes the typed views to
 * FragmentHomeBinding, creates three click callbacks and calls invalidateAll to schedule the first
 * pass. Shared state is mDirtyFlags, guarded by synchronized(this): setListener sets 0x1,
 * invalidateAll sets 0x2, and executeBindings takes and clears the bits before acting on them.
 * Click listeners are attached only on the 0x2 pass, and each click reaches
 * _internalCallbackOnClick, which reads mListener at click time, so a listener set later still
 * receives clicks without re-attaching anything.
 */
package com.nornetec.livevideocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornetec.livevideocall.BR;
import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.external.shimmer.ShimmerFrameLayout;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.nornetec.livevideocall.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by their id and stored at these array
        // slots; slots 0 to 3 are the views located by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_camera_view, 4);
        sViewsWithIds.put(R.id.lottieImage, 5);
        sViewsWithIds.put(R.id.filterLay, 6);
        sViewsWithIds.put(R.id.imageFilterApplied, 7);
    }
    /**
     * The shimmer view at slot 1 has no public field but needs a click listener, so this binding
     * keeps its own reference.
     */
    @NonNull
    private final ShimmerFrameLayout mboundView1;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one more than the highest slot used (7); the casts
        // in the next constructor index into it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.camera.view.PreviewView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Each bound view's layout tag is cleared once it has been mapped, leaving the tag free
        // for the app.
        this.filterImageLay.setTag(null);
        this.mboundView1 = (ShimmerFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.parentLay.setTag(null);
        this.recentLay.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback28 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 3);
        mCallback29 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones initial value of mDirtyFlags is
                // replaced by the single full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of running it on this call.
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
        // Any other id returns false to report it as not handled here.
        if (BR.listener == variableId) {
            // The cast throws ClassCastException if the value passed for BR.listener is not a
            // HomeListener.
            setListener((com.nornetec.livevideocall.view.listener.HomeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.nornetec.livevideocall.view.listener.HomeListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks observing this binding that the listener property changed.
        notifyPropertyChanged(BR.listener);
        // A rebind is requested even though executeBindings acts only on 0x2; clicks pick up the
        // new listener by reading mListener when they happen.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a change made while binding sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nornetec.livevideocall.view.listener.HomeListener listener = mListener;

        // True only after invalidateAll, which sets 0x2; a listener change alone (0x1) does not
        // re-attach the click listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.filterImageLay.setOnClickListener(mCallback30);
            this.mboundView1.setOnClickListener(mCallback28);
            this.recentLay.setOnClickListener(mCallback29);
        }
    }
    // callback impls
    private final com.nornetec.livevideocall.generated.callback.OnClickListener mCallback29;
    private final com.nornetec.livevideocall.generated.callback.OnClickListener mCallback30;
    private final com.nornetec.livevideocall.generated.callback.OnClickListener mCallback28;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.nornetec.livevideocall.view.listener.HomeListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // An id outside 1 to 3 matches no case and the click is ignored.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // With no listener set, the click is dropped silently.
                if (listenerJavaLangObjectNull) {



                    listener.searchPartner();
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.showRecent();
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.showFilter();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
