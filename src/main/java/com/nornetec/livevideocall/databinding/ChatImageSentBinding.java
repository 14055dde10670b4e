/*
 * Exposes the views of the chat_image_sent layout as fields and holds the Message the layout
 * shows. The static inflate and bind methods turn a fresh inflation or an existing view into an
 * instance. The overloads that take no component pass DataBindingUtil's default component to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.chat_image_sent. ChatImageSentBindingImpl supplies the constructor arguments and
 * setMessage, so callers inflate or bind first and then set the message.
 */
package com.nornetec.livevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.R;
import com.nornetec.livevideocall.external.ProgressWheel;
import com.nornetec.livevideocall.repository.db.entity.Message;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every view field is final and set once in the constructor, so each reference stays tied to the
 * view found when the layout was mapped.
 */
public abstract class ChatImageSentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnUpload;

  @NonNull
  public final RoundedImageView chatImage;

  @NonNull
  public final FrameLayout imageLay;

  @NonNull
  public final ConstraintLayout itemLay;

  @NonNull
  public final AppCompatTextView txtChatTime;

  @NonNull
  public final RelativeLayout uploadLay;

  @NonNull
  public final ProgressWheel uploadProgress;

  @NonNull
  public final RoundedImageView userImage;

  /**
   * Read by getMessage and written by the subclass's setMessage; it stays null until a message is
   * set.
   */
  @Bindable
  protected Message mMessage;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * arrive in the order listed, and ChatImageSentBindingImpl takes each one from its array of
   * mapped views.
   */
  protected ChatImageSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnUpload, RoundedImageView chatImage, FrameLayout imageLay,
      ConstraintLayout itemLay, AppCompatTextView txtChatTime, RelativeLayout uploadLay,
      ProgressWheel uploadProgress, RoundedImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.chatImage = chatImage;
    this.imageLay = imageLay;
    this.itemLay = itemLay;
    this.txtChatTime = txtChatTime;
    this.uploadLay = uploadLay;
    this.uploadProgress = uploadProgress;
    this.userImage = userImage;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static ChatImageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @NonNull
  @Deprecated
  public static ChatImageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatImageSentBinding>inflateInternal(inflater, R.layout.chat_image_sent, root, attachToRoot, component);
  }

  @NonNull
  public static ChatImageSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @NonNull
  @Deprecated
  public static ChatImageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root has no parent and no
    // layout parameters from a container.
    return ViewDataBinding.<ChatImageSentBinding>inflateInternal(inflater, R.layout.chat_image_sent, null, false, component);
  }

  public static ChatImageSentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static ChatImageSentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from R.layout.chat_image_sent, because
    // ViewDataBinding.bind picks the binding class by that layout id.
    return (ChatImageSentBinding)bind(component, view, R.layout.chat_image_sent);
  }
}
