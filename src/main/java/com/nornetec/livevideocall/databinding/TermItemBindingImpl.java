/*
 * Binds a Term and a click listener onto a clickable terms row. setTerm and setListener each store
 * their value, set their own dirty bit (0x2 and 0x1) and schedule a rebind. executeBindings
 * rewrites the title when the term changed or on a full refresh, and attaches the click callback
 * to the root layout only on a full refresh (0x4). A click goes through mCallback56 into
 * _internalCallbackOnClick, which reads mListener at that moment, so a new listener takes effect
 * without rebinding the root.
 */
package com.nornetec.livevideocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornetec.livevideocall.BR;
import com.nornetec.livevideocall.R;

public class TermItemBindingImpl extends TermItemBinding implements com.nornetec.livevideocall.generated.callback.OnClickListener.Listener { @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // term_icon has no binding and is found by id into slot 2 of the three-slot array.
        sViewsWithIds.put(R.id.term_icon, 2);
        }
        @NonNull
private final android.widget.RelativeLayout mboundView0;
/**
 * One callback object, created once in the constructor and reused for every click.
 */
private final android.view.View.OnClickListener mCallback56;

        public TermItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
        }
private TermItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.termTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new com.nornetec.livevideocall.generated.callback.OnClickListener(this, 1);
        // Sets 0x4, the only bit that attaches the click listener, so the root gets its listener
        // on the first pass.
        invalidateAll();
        }

@Override
public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
        }

@Override
public boolean hasPendingBindings() {
        synchronized(this) {
        return mDirtyFlags != 0;
        }
        }

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // listener and term are the two variables of this layout; any other id returns false.
        if (BR.listener == variableId) {
        setListener((com.nornetec.livevideocall.view.listener.AdapterClickListener) variable);
        }
        else if (BR.term == variableId) {
        setTerm((com.nornetec.livevideocall.model.Term) variable);
        }
        else {
        variableSet = false;
        }
        return variableSet;
        }

@Override
public void setListener(@Nullable com.nornetec.livevideocall.view.listener.AdapterClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
        // Bit 0x1 is in neither mask that executeBindings tests, so a listener change rebinds
        // nothing; the listener is read at click time.
        mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
        }
@Override
public void setTerm(@Nullable com.nornetec.livevideocall.model.Term Term) {
        this.mTerm = Term;
        synchronized(this) {
        mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.term);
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
        com.nornetec.livevideocall.model.Term term = mTerm;
        java.lang.String termGetTitle = null;

        // 6L is 0x2 | 0x4, meaning a new term or a full refresh; a null term leaves the title text
        // null.
        if ((dirtyFlags & 6L) != 0) {



                        if (term != null) {
                                // read term.title
                                termGetTitle = term.getTitle();
                        }
        }
        // Only the full-refresh bit attaches the click listener. For example, setTerm alone sets
        // 0x2, and 0x2 & 4 is 0, so only the title is rewritten.
        if ((dirtyFlags & 4L) != 0) {

                this.mboundView0.setOnClickListener(mCallback56);
        }
        if ((dirtyFlags & 6L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termTitle, termGetTitle);
        }
        }
@Override
public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.nornetec.livevideocall.view.listener.AdapterClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Clicks made while no listener is set are ignored.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


                // onClick takes no arguments, so neither the row's term nor the clicked view is
                // passed on.
                listener.onClick();
        }
        }
        // dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): listener
            flag 1 (0x2L): term
            flag 2 (0x4L): null
        flag mapping end*/
        }
