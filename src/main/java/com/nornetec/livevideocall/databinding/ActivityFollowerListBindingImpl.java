/*
 * Connects the follower-list screen to a ProfileListViewModel: the header text and the progress
 * bar's visibility follow two observable fields, and the back button reports to an
 * ElementaryListener. Setters and field callbacks mark bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots the bits, re-reads and re-registers only the affected fields and
 * updates those views. The first pass, triggered by invalidateAll in the constructor, is the one
 * that attaches the back-button handler.
 */
package com.nornetec.livevideocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornetec.livevideocall.BR;
import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.viewmodel.ProfileListViewModel;

@SuppressWarnings("unchecked")
public class ActivityFollowerListBindingImpl extends ActivityFollowerListBinding implements com.nornetec.livevideocall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with only an id take slots 4 to 8, after the bound ones: 0 root, 1 back button, 2
     * header text, 3 progress bar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.shimmerLayout, 5);
        sViewsWithIds.put(R.id.txtSubTitle, 6);
        sViewsWithIds.put(R.id.btnSettings, 7);
        sViewsWithIds.put(R.id.profile_list_view, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback48;

    public ActivityFollowerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots, numbered 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFollowerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: 0 for progress and 1 for header.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.nornetec.livevideocall.external.shimmer.ShimmerFrameLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.btnBack.setTag(null);
        // The header text view is kept only in this class, not passed to the superclass.
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.parentLay.setTag(null);
        this.profileListProgressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback48 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone intersects both value masks, 0x19 and 0x1a, and the listener block.
                mDirtyFlags = 0x10L;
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
        // Returns false for a variable id this layout does not declare.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.nornetec.livevideocall.view.listener.ElementaryListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.nornetec.livevideocall.viewmodel.ProfileListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.nornetec.livevideocall.view.listener.ElementaryListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No block in executeBindings tests 0x4; the click handler reads mListener when the
            // tap happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ProfileListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 belongs to both value masks, so a new model re-reads and re-registers both
            // fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is progress and slot 1 is header, and each marks its bit only for BR._all.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHeader((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableBoolean ViewModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeader(androidx.databinding.ObservableField<java.lang.String> ViewModelHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change arriving mid-pass schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nornetec.livevideocall.view.listener.ElementaryListener listener = mListener;
        int viewModelProgressViewModelProgressViewVISIBLEViewGONE = 0;
        com.nornetec.livevideocall.viewmodel.ProfileListViewModel viewModel = mViewModel;
        java.lang.String viewModelHeaderGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeader = null;
        // viewModel.getProgress().get()
        boolean viewModelProgressGet = false;
        // viewModel.getProgress()
        androidx.databinding.ObservableBoolean viewModelProgress = null;


        // 0x19 is 0x10 | 0x8 | 0x1. For example, progress.set(true) marks 0x1, this block reads
        // true and the bar becomes VISIBLE; a null model or field leaves the value false and the
        // bar GONE.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getProgress()
                    viewModelProgress = viewModel.getProgress();
                }
                // Passing null drops the observer from any earlier progress field.
                updateRegistration(0, viewModelProgress);


                if (viewModelProgress != null) {
                    // read viewModel.getProgress().get()
                    viewModelProgressGet = viewModelProgress.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelProgressGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.getProgress().get() ? View.VISIBLE : View.GONE
                viewModelProgressViewModelProgressViewVISIBLEViewGONE = ((viewModelProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1a is 0x10 | 0x8 | 0x2: header changed, model replaced or full invalidation; a missing
        // header sets null text.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHeader()
                    viewModelHeader = viewModel.getHeader();
                }
                updateRegistration(1, viewModelHeader);


                if (viewModelHeader != null) {
                    // read viewModel.getHeader().get()
                    viewModelHeaderGet = viewModelHeader.get();
                }
        }
        // The callback object never changes, so it is attached only on a full-invalidation pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnBack.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelHeaderGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.profileListProgressBar.setVisibility(viewModelProgressViewModelProgressViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.nornetec.livevideocall.view.listener.ElementaryListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onBackButtonPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.header
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.progress.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.progress.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
