/*
 * Maps Android layout resource ids and view tags to the binding classes for this app's 33
 * data-bound layouts, and maps binding variable ids to their names. A resource id is first turned
 * into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP, and the single-view
 * getDataBinder switches on that number. It then checks the root view's tag against the layout's
 * expected tag string before it constructs the matching binding. getLayoutId goes the other way,
 * from a tag string back to the resource id, through InnerLayoutIdLookup. All tables are static,
 * filled once in static initialisers and only read afterwards, and collectDependencies adds the
 * mapper from the base adapters library.
 */
package com.nornetec.livevideocall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornetec.livevideocall.databinding.ActivityChatBindingImpl;
import com.nornetec.livevideocall.databinding.ActivityEditProfileBindingImpl;
import com.nornetec.livevideocall.databinding.ActivityFollowerListBindingImpl;
import com.nornetec.livevideocall.databinding.ActivityGeneralSettingsBindingImpl;
import com.nornetec.livevideocall.databinding.ActivityLoginBindingImpl;
import com.nornetec.livevideocall.databinding.ActivityMainBindingImpl;
import com.nornetec.livevideocall.databinding.ActivityProfileBindingImpl;
import com.nornetec.livevideocall.databinding.ActivityRandomCallBindingImpl;
import com.nornetec.livevideocall.databinding.ActivityRecentHistoryBindingImpl;
import com.nornetec.livevideocall.databinding.ActivitySettingsBindingImpl;
import com.nornetec.livevideocall.databinding.ActivityTermBindingImpl;
import com.nornetec.livevideocall.databinding.ActivityTermsBindingImpl;
import com.nornetec.livevideocall.databinding.ActivityVideoCallBindingImpl;
import com.nornetec.livevideocall.databinding.BottomSheetFilterBindingImpl;
import com.nornetec.livevideocall.databinding.ChatCallBindingImpl;
import com.nornetec.livevideocall.databinding.ChatDateBindingImpl;
import com.nornetec.livevideocall.databinding.ChatImageReceiveBindingImpl;
import com.nornetec.livevideocall.databinding.ChatImageSentBindingImpl;
import com.nornetec.livevideocall.databinding.ChatTextReceiveBindingImpl;
import com.nornetec.livevideocall.databinding.ChatTextSentBindingImpl;
import com.nornetec.livevideocall.databinding.DialogPrivacyBindingImpl;
import com.nornetec.livevideocall.databinding.DialogProfileBindingImpl;
import com.nornetec.livevideocall.databinding.DialogSignupBindingImpl;
import com.nornetec.livevideocall.databinding.FollowItemBindingImpl;
import com.nornetec.livevideocall.databinding.FragmentChatBindingImpl;
import com.nornetec.livevideocall.databinding.FragmentHomeBindingImpl;
import com.nornetec.livevideocall.databinding.FragmentProfileBindingImpl;
import com.nornetec.livevideocall.databinding.FragmentVideoCallBindingImpl;
import com.nornetec.livevideocall.databinding.ItemAdminMessageBindingImpl;
import com.nornetec.livevideocall.databinding.ItemChatBindingImpl;
import com.nornetec.livevideocall.databinding.ItemLoadingBindingImpl;
import com.nornetec.livevideocall.databinding.ItemRecentHistoryBindingImpl;
import com.nornetec.livevideocall.databinding.TermItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper with no instance state, so every
 * instance gives the same answers from the shared static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 33 without gaps, and none may be 0. SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats 0 as an unknown layout. Adding a layout
   * takes a new number here, a put in the static block below, a case in the switch and a key in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 2;

  private static final int LAYOUT_ACTIVITYFOLLOWERLIST = 3;

  private static final int LAYOUT_ACTIVITYGENERALSETTINGS = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYPROFILE = 7;

  private static final int LAYOUT_ACTIVITYRANDOMCALL = 8;

  private static final int LAYOUT_ACTIVITYRECENTHISTORY = 9;

  private static final int LAYOUT_ACTIVITYSETTINGS = 10;

  private static final int LAYOUT_ACTIVITYTERM = 11;

  private static final int LAYOUT_ACTIVITYTERMS = 12;

  private static final int LAYOUT_ACTIVITYVIDEOCALL = 13;

  private static final int LAYOUT_BOTTOMSHEETFILTER = 14;

  private static final int LAYOUT_CHATCALL = 15;

  private static final int LAYOUT_CHATDATE = 16;

  private static final int LAYOUT_CHATIMAGERECEIVE = 17;

  private static final int LAYOUT_CHATIMAGESENT = 18;

  private static final int LAYOUT_CHATTEXTRECEIVE = 19;

  private static final int LAYOUT_CHATTEXTSENT = 20;

  private static final int LAYOUT_DIALOGPRIVACY = 21;

  private static final int LAYOUT_DIALOGPROFILE = 22;

  private static final int LAYOUT_DIALOGSIGNUP = 23;

  private static final int LAYOUT_FOLLOWITEM = 24;

  private static final int LAYOUT_FRAGMENTCHAT = 25;

  private static final int LAYOUT_FRAGMENTHOME = 26;

  private static final int LAYOUT_FRAGMENTPROFILE = 27;

  private static final int LAYOUT_FRAGMENTVIDEOCALL = 28;

  private static final int LAYOUT_ITEMADMINMESSAGE = 29;

  private static final int LAYOUT_ITEMCHAT = 30;

  private static final int LAYOUT_ITEMLOADING = 31;

  private static final int LAYOUT_ITEMRECENTHISTORY = 32;

  private static final int LAYOUT_TERMITEM = 33;

  /**
   * Maps R.layout resource ids to the small numbers above, so the switch in getDataBinder can use
   * these constant case labels instead of resource ids. The initial capacity of 33 matches the
   * number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Java runs the static initialiser once, when the class is initialised, so the table is full
    // before any getDataBinder call can read it. For example, R.layout.activity_chat is stored
    // with the value 1, LAYOUT_ACTIVITYCHAT.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.activity_follower_list, LAYOUT_ACTIVITYFOLLOWERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.activity_general_settings, LAYOUT_ACTIVITYGENERALSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.activity_random_call, LAYOUT_ACTIVITYRANDOMCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.activity_recent_history, LAYOUT_ACTIVITYRECENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.activity_term, LAYOUT_ACTIVITYTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.activity_terms, LAYOUT_ACTIVITYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.activity_video_call, LAYOUT_ACTIVITYVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.bottom_sheet_filter, LAYOUT_BOTTOMSHEETFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.chat_call, LAYOUT_CHATCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.chat_date, LAYOUT_CHATDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.chat_image_receive, LAYOUT_CHATIMAGERECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.chat_image_sent, LAYOUT_CHATIMAGESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.chat_text_receive, LAYOUT_CHATTEXTRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.chat_text_sent, LAYOUT_CHATTEXTSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.dialog_profile, LAYOUT_DIALOGPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.dialog_signup, LAYOUT_DIALOGSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.follow_item, LAYOUT_FOLLOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.fragment_video_call, LAYOUT_FRAGMENTVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.item_admin_message, LAYOUT_ITEMADMINMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.item_recent_history, LAYOUT_ITEMRECENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornetec.livevideocall.R.layout.term_item, LAYOUT_TERMITEM);
  }

  /**
   * Builds the binding for a layout inflated as one root view. The resource id becomes an internal
   * number, the root view's tag must equal that layout's tag string, and then the matching binding
   * class is built with the component and view. Trace: R.layout.chat_date gives 16, the case
   * LAYOUT_CHATDATE, and a tag of "layout/chat_date_0" returns a new ChatDateBindingImpl. Unknown
   * layouts return null, and a known layout with no tag or the wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not in the table yields 0, the SparseIntArray default. It then skips the whole
    // block and falls through to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and views of unknown layouts are never checked. A
      // null tag aborts with a RuntimeException before any binding is created.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHAT: {
          // Each case calls equals on the string literal, so a tag of any type is compared without
          // a cast. This expected string must stay identical to the key used for this layout in
          // InnerLayoutIdLookup.
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          // A tag that is present but different, such as "layout/chat_date_0" arriving with
          // R.layout.activity_chat, ends here. The message includes the received tag, and the view
          // is not bound to the wrong class.
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWERLIST: {
          if ("layout/activity_follower_list_0".equals(tag)) {
            return new ActivityFollowerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follower_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERALSETTINGS: {
          if ("layout/activity_general_settings_0".equals(tag)) {
            return new ActivityGeneralSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_general_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANDOMCALL: {
          if ("layout/activity_random_call_0".equals(tag)) {
            return new ActivityRandomCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_random_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECENTHISTORY: {
          if ("layout/activity_recent_history_0".equals(tag)) {
            return new ActivityRecentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recent_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERM: {
          if ("layout/activity_term_0".equals(tag)) {
            return new ActivityTermBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_term is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMS: {
          if ("layout/activity_terms_0".equals(tag)) {
            return new ActivityTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCALL: {
          if ("layout/activity_video_call_0".equals(tag)) {
            return new ActivityVideoCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_call is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFILTER: {
          if ("layout/bottom_sheet_filter_0".equals(tag)) {
            return new BottomSheetFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATCALL: {
          if ("layout/chat_call_0".equals(tag)) {
            return new ChatCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_call is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATDATE: {
          if ("layout/chat_date_0".equals(tag)) {
            return new ChatDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_date is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATIMAGERECEIVE: {
          if ("layout/chat_image_receive_0".equals(tag)) {
            return new ChatImageReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_image_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATIMAGESENT: {
          if ("layout/chat_image_sent_0".equals(tag)) {
            return new ChatImageSentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_image_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATTEXTRECEIVE: {
          if ("layout/chat_text_receive_0".equals(tag)) {
            return new ChatTextReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_text_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATTEXTSENT: {
          if ("layout/chat_text_sent_0".equals(tag)) {
            return new ChatTextSentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_text_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROFILE: {
          if ("layout/dialog_profile_0".equals(tag)) {
            return new DialogProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNUP: {
          if ("layout/dialog_signup_0".equals(tag)) {
            return new DialogSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWITEM: {
          if ("layout/follow_item_0".equals(tag)) {
            return new FollowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCALL: {
          if ("layout/fragment_video_call_0".equals(tag)) {
            return new FragmentVideoCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADMINMESSAGE: {
          if ("layout/item_admin_message_0".equals(tag)) {
            return new ItemAdminMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_admin_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAT: {
          if ("layout/item_chat_0".equals(tag)) {
            return new ItemChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADING: {
          if ("layout/item_loading_0".equals(tag)) {
            return new ItemLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTHISTORY: {
          if ("layout/item_recent_history_0".equals(tag)) {
            return new ItemRecentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_history is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMITEM: {
          if ("layout/term_item_0".equals(tag)) {
            return new TermItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for term_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because each of the 33
    // known numbers has a case that either returns a binding or throws.
    return null;
  }

  /**
   * Overload for a layout whose content is given as several root views; only the first view's tag
   * is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] access
    // below from failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag comes from views[0] alone, with the same null-tag RuntimeException as the
      // single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Works in the reverse direction of getDataBinder, turning a tag string such as
   * "layout/item_chat_0" into R.layout.item_chat. A null tag or a tag not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, so the null check is needed before unboxing to int. Returning
    // the raw lookup would throw NullPointerException for an unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id from InnerBrLookup; for example, 7 gives
   * "viewModel". Ids outside 0 to 7 give null, the SparseArray result for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on: exactly one, the mapper of the data binding base
   * adapters library. It is created new on each call, and the list capacity of 1 matches it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The id-to-name table sits in a nested class, so it is built only when convertBrIdToString
   * first touches sKeys. Java initialises a class on the first use of its static field. The
   * initial capacity of 8 matches the eight entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Keys 0 to 7 are dense and each name appears once, so convertBrIdToString is a one-to-one
      // lookup over this range.
      sKeys.put(0, "_all");
      sKeys.put(1, "chat");
      sKeys.put(2, "listener");
      sKeys.put(3, "message");
      sKeys.put(4, "profile");
      sKeys.put(5, "recent");
      sKeys.put(6, "term");
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * Tag-to-resource-id table used by getLayoutId and the inverse of the tag checks in
   * getDataBinder, with one key per layout, 33 in all, matching the capacity. As a nested class it
   * is initialised only on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Keys are the same strings the switch cases compare against, so a resource id found here is
      // one getDataBinder accepts for a view carrying that tag. For example,
      // "layout/activity_chat_0" gives R.layout.activity_chat, which maps to 1 above.
      sKeys.put("layout/activity_chat_0", com.nornetec.livevideocall.R.layout.activity_chat);
      sKeys.put("layout/activity_edit_profile_0", com.nornetec.livevideocall.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_follower_list_0", com.nornetec.livevideocall.R.layout.activity_follower_list);
      sKeys.put("layout/activity_general_settings_0", com.nornetec.livevideocall.R.layout.activity_general_settings);
      sKeys.put("layout/activity_login_0", com.nornetec.livevideocall.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.nornetec.livevideocall.R.layout.activity_main);
      sKeys.put("layout/activity_profile_0", com.nornetec.livevideocall.R.layout.activity_profile);
      sKeys.put("layout/activity_random_call_0", com.nornetec.livevideocall.R.layout.activity_random_call);
      sKeys.put("layout/activity_recent_history_0", com.nornetec.livevideocall.R.layout.activity_recent_history);
      sKeys.put("layout/activity_settings_0", com.nornetec.livevideocall.R.layout.activity_settings);
      sKeys.put("layout/activity_term_0", com.nornetec.livevideocall.R.layout.activity_term);
      sKeys.put("layout/activity_terms_0", com.nornetec.livevideocall.R.layout.activity_terms);
      sKeys.put("layout/activity_video_call_0", com.nornetec.livevideocall.R.layout.activity_video_call);
      sKeys.put("layout/bottom_sheet_filter_0", com.nornetec.livevideocall.R.layout.bottom_sheet_filter);
      sKeys.put("layout/chat_call_0", com.nornetec.livevideocall.R.layout.chat_call);
      sKeys.put("layout/chat_date_0", com.nornetec.livevideocall.R.layout.chat_date);
      sKeys.put("layout/chat_image_receive_0", com.nornetec.livevideocall.R.layout.chat_image_receive);
      sKeys.put("layout/chat_image_sent_0", com.nornetec.livevideocall.R.layout.chat_image_sent);
      sKeys.put("layout/chat_text_receive_0", com.nornetec.livevideocall.R.layout.chat_text_receive);
      sKeys.put("layout/chat_text_sent_0", com.nornetec.livevideocall.R.layout.chat_text_sent);
      sKeys.put("layout/dialog_privacy_0", com.nornetec.livevideocall.R.layout.dialog_privacy);
      sKeys.put("layout/dialog_profile_0", com.nornetec.livevideocall.R.layout.dialog_profile);
      sKeys.put("layout/dialog_signup_0", com.nornetec.livevideocall.R.layout.dialog_signup);
      sKeys.put("layout/follow_item_0", com.nornetec.livevideocall.R.layout.follow_item);
      sKeys.put("layout/fragment_chat_0", com.nornetec.livevideocall.R.layout.fragment_chat);
      sKeys.put("layout/fragment_home_0", com.nornetec.livevideocall.R.layout.fragment_home);
      sKeys.put("layout/fragment_profile_0", com.nornetec.livevideocall.R.layout.fragment_profile);
      sKeys.put("layout/fragment_video_call_0", com.nornetec.livevideocall.R.layout.fragment_video_call);
      sKeys.put("layout/item_admin_message_0", com.nornetec.livevideocall.R.layout.item_admin_message);
      sKeys.put("layout/item_chat_0", com.nornetec.livevideocall.R.layout.item_chat);
      sKeys.put("layout/item_loading_0", com.nornetec.livevideocall.R.layout.item_loading);
      sKeys.put("layout/item_recent_history_0", com.nornetec.livevideocall.R.layout.item_recent_history);
      sKeys.put("layout/term_item_0", com.nornetec.livevideocall.R.layout.term_item);
    }
  }
}
