/*
 * Gives typed access to the chat screen's views and carries two bindable variables, a ChatListener
 * and a ChatViewModel, for the layout's expressions to read. A caller gets an instance from one of
 * the static inflate methods, which inflate R.layout.activity_chat, or from bind on a view already
 * inflated from that layout. Both routes go through ViewDataBinding, which builds the concrete
 * subclass and passes the views it found to the protected constructor. The caller then sets the
 * listener and view model through the abstract setters, where a subclass records them and
 * schedules the bindings to run again.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.view.listener.ChatListener;
import com.nornetec.livevideocall.viewmodel.ChatViewModel;

/**
 * Holds the activity_chat layout: the toolbar, the message list and the bottom bar with the editor and its buttons.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  /**
   * Each view field is final and filled once by the constructor, so it points to the same view for
   * the binding's whole life.
   */
  @NonNull
  public final LinearLayout attachLay;

  @NonNull
  public final RelativeLayout bottomLay;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final Button btnContactUs;

  @NonNull
  public final ImageView btnGallery;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ImageView btnVideoCall;

  @NonNull
  public final RecyclerView chatsList;

  @NonNull
  public final EditText editMessage;

  @NonNull
  public final LinearLayout edtLay;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtTyping;

  /**
   * Null until a subclass stores a listener here; getListener returns this field unchanged.
   */
  @Bindable
  protected ChatListener mListener;

  /**
   * Null until a view model is stored; getViewModel reads it straight back.
   */
  @Bindable
  protected ChatViewModel mViewModel;

  /**
   * The view arguments arrive in the order the subclass located them and are stored unchanged;
   * _localFieldCount goes to the base class as the number of observable objects the binding
   * tracks.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attachLay,
      RelativeLayout bottomLay,
      ImageView btnAdd,
      ImageView btnBack,
      ImageView btnCamera,
      Button btnContactUs,
      ImageView btnGallery,
      ImageView btnMenu,
      ImageView btnSend,
      ImageView btnVideoCall,
      RecyclerView chatsList,
      EditText editMessage,
      LinearLayout edtLay,
      LinearLayout profileLayout,
      Toolbar toolbar,
      AppCompatTextView txtSubTitle,
      AppCompatTextView txtTitle,
      AppCompatTextView txtTyping) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachLay = attachLay;
    this.bottomLay = bottomLay;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnCamera = btnCamera;
    this.btnContactUs = btnContactUs;
    this.btnGallery = btnGallery;
    this.btnMenu = btnMenu;
    this.btnSend = btnSend;
    this.btnVideoCall = btnVideoCall;
    this.chatsList = chatsList;
    this.editMessage = editMessage;
    this.edtLay = edtLay;
    this.profileLayout = profileLayout;
    this.toolbar = toolbar;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
    this.txtTyping = txtTyping;
  }

  /**
   * Abstract, so the concrete binding decides how a new listener reaches the views; getListener
   * only sees the value if the implementation stores it in mListener.
   */
  public abstract void setListener(@Nullable ChatListener listener);

  @Nullable
  public ChatListener getListener() {
    return mListener;
  }

  /**
   * As with setListener, an implementation must keep the value in mViewModel for getViewModel to
   * return it.
   */
  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places binding.getRoot() wherever
   * it is needed.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_chat instead of inflating a new one, using the
   * default component.
   */
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
