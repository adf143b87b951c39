/*
 * Connects Android layout resources to the data binding classes that serve them, for use by the
 * androidx data binding runtime. A layout resource id is first turned into a small internal key
 * through a sparse table, and the key then picks the case that checks the root view's tag and
 * constructs the matching binding object. Two reverse tables answer the other questions the
 * runtime asks: which layout id a tag string belongs to, and which name a binding-variable index
 * stands for. All tables are static, filled once in static initializers when their class loads and
 * only read afterwards, so callers need no setup step or call order. A mapper from the library's
 * base adapters is reported as a dependency beside this one.
 */
package fr.garrarix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.databinding.ActivityChartsBindingImpl;
import fr.garrarix.databinding.ActivityLocationUsageBindingImpl;
import fr.garrarix.databinding.ActivityMainBindingImpl;
import fr.garrarix.databinding.DialogBaseBindingImpl;
import fr.garrarix.databinding.DialogBottomDeleteBindingImpl;
import fr.garrarix.databinding.DialogBottomDeleteChoiceBindingImpl;
import fr.garrarix.databinding.DialogBottomDisconnectBindingImpl;
import fr.garrarix.databinding.DialogBottomMoreBindingImpl;
import fr.garrarix.databinding.DialogEditSmartphoneBindingImpl;
import fr.garrarix.databinding.DialogLoadingBindingImpl;
import fr.garrarix.databinding.DialogNewSmartphoneBindingImpl;
import fr.garrarix.databinding.DialogResetPasswordBindingImpl;
import fr.garrarix.databinding.DialogUserAccountEmailBindingImpl;
import fr.garrarix.databinding.DialogUserAccountPasswordBindingImpl;
import fr.garrarix.databinding.DialogWifiPasswordBindingImpl;
import fr.garrarix.databinding.FragmentAddBindingImpl;
import fr.garrarix.databinding.FragmentContactBindingImpl;
import fr.garrarix.databinding.FragmentHomeMapBindingImpl;
import fr.garrarix.databinding.FragmentInviteBindingImpl;
import fr.garrarix.databinding.FragmentJoinBindingImpl;
import fr.garrarix.databinding.FragmentPlanningBindingImpl;
import fr.garrarix.databinding.FragmentPlanningDetailBindingImpl;
import fr.garrarix.databinding.FragmentSavingsBindingImpl;
import fr.garrarix.databinding.FragmentSavingsIncompleteBindingImpl;
import fr.garrarix.databinding.FragmentSettingsAdvancedBindingImpl;
import fr.garrarix.databinding.FragmentSettingsBindingImpl;
import fr.garrarix.databinding.FragmentSigninBindingImpl;
import fr.garrarix.databinding.FragmentSignupBindingImpl;
import fr.garrarix.databinding.FragmentSmartphonesBindingImpl;
import fr.garrarix.databinding.FragmentUserAccountBindingImpl;
import fr.garrarix.databinding.FragmentUserSmartphoneBindingImpl;
import fr.garrarix.databinding.FragmentWeenBindingImpl;
import fr.garrarix.databinding.FragmentWeenDetailBindingImpl;
import fr.garrarix.databinding.FragmentWeenGuestBindingImpl;
import fr.garrarix.databinding.FragmentWeenIncompleteBindingImpl;
import fr.garrarix.databinding.FragmentWifiBindingImpl;
import fr.garrarix.databinding.ItemAppbarBindingImpl;
import fr.garrarix.databinding.ItemMainMenuBindingImpl;
import fr.garrarix.databinding.ItemSetpointAddBindingImpl;
import fr.garrarix.databinding.ItemSetpointBindingImpl;
import fr.garrarix.databinding.ItemSetpointGuestBindingImpl;
import fr.garrarix.databinding.ItemSmartphoneBindingImpl;
import fr.garrarix.databinding.ItemSmartphonesHeaderBindingImpl;
import fr.garrarix.databinding.ItemTimestampSelectorBindingImpl;
import fr.garrarix.databinding.ItemWeenGuestBindingImpl;
import fr.garrarix.databinding.ItemWeenUserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements every lookup the abstract DataBinderMapper requires. Each layout appears in five
 * places that must agree: an import, a LAYOUT_ key constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. If one of them is left out when a layout is added or renamed, lookups for
 * that layout return null or 0, or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal keys run from 1 to 46 with no gaps, in the alphabetical order of the layout names.
   * Their values only need to be distinct and positive. Zero must stay unused, because
   * SparseIntArray.get answers 0 for an absent key, and getDataBinder reads 0 as "layout not
   * handled here".
   */
  private static final int LAYOUT_ACTIVITYCHARTS = 1;

  private static final int LAYOUT_ACTIVITYLOCATIONUSAGE = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_DIALOGBASE = 4;

  private static final int LAYOUT_DIALOGBOTTOMDELETE = 5;

  private static final int LAYOUT_DIALOGBOTTOMDELETECHOICE = 6;

  private static final int LAYOUT_DIALOGBOTTOMDISCONNECT = 7;

  private static final int LAYOUT_DIALOGBOTTOMMORE = 8;

  private static final int LAYOUT_DIALOGEDITSMARTPHONE = 9;

  private static final int LAYOUT_DIALOGLOADING = 10;

  private static final int LAYOUT_DIALOGNEWSMARTPHONE = 11;

  private static final int LAYOUT_DIALOGRESETPASSWORD = 12;

  private static final int LAYOUT_DIALOGUSERACCOUNTEMAIL = 13;

  private static final int LAYOUT_DIALOGUSERACCOUNTPASSWORD = 14;

  private static final int LAYOUT_DIALOGWIFIPASSWORD = 15;

  private static final int LAYOUT_FRAGMENTADD = 16;

  private static final int LAYOUT_FRAGMENTCONTACT = 17;

  private static final int LAYOUT_FRAGMENTHOMEMAP = 18;

  private static final int LAYOUT_FRAGMENTINVITE = 19;

  private static final int LAYOUT_FRAGMENTJOIN = 20;

  private static final int LAYOUT_FRAGMENTPLANNING = 21;

  private static final int LAYOUT_FRAGMENTPLANNINGDETAIL = 22;

  private static final int LAYOUT_FRAGMENTSAVINGS = 23;

  private static final int LAYOUT_FRAGMENTSAVINGSINCOMPLETE = 24;

  private static final int LAYOUT_FRAGMENTSETTINGS = 25;

  private static final int LAYOUT_FRAGMENTSETTINGSADVANCED = 26;

  private static final int LAYOUT_FRAGMENTSIGNIN = 27;

  private static final int LAYOUT_FRAGMENTSIGNUP = 28;

  private static final int LAYOUT_FRAGMENTSMARTPHONES = 29;

  private static final int LAYOUT_FRAGMENTUSERACCOUNT = 30;

  private static final int LAYOUT_FRAGMENTUSERSMARTPHONE = 31;

  private static final int LAYOUT_FRAGMENTWEEN = 32;

  private static final int LAYOUT_FRAGMENTWEENDETAIL = 33;

  private static final int LAYOUT_FRAGMENTWEENGUEST = 34;

  private static final int LAYOUT_FRAGMENTWEENINCOMPLETE = 35;

  private static final int LAYOUT_FRAGMENTWIFI = 36;

  private static final int LAYOUT_ITEMAPPBAR = 37;

  private static final int LAYOUT_ITEMMAINMENU = 38;

  private static final int LAYOUT_ITEMSETPOINT = 39;

  private static final int LAYOUT_ITEMSETPOINTADD = 40;

  private static final int LAYOUT_ITEMSETPOINTGUEST = 41;

  private static final int LAYOUT_ITEMSMARTPHONE = 42;

  private static final int LAYOUT_ITEMSMARTPHONESHEADER = 43;

  private static final int LAYOUT_ITEMTIMESTAMPSELECTOR = 44;

  private static final int LAYOUT_ITEMWEENGUEST = 45;

  /**
   * The highest key, 46, is also the number of layouts. It matches the initial capacities given to
   * both lookup tables and the number of switch cases in the single-view getDataBinder.
   */
  private static final int LAYOUT_ITEMWEENUSER = 46;

  /**
   * Maps a real R.layout resource id, which is a large generated int, onto the compact key that
   * the switch uses. With an initial capacity of 46, all 46 entries fit without the array growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // The order of these puts does not matter, because each entry is keyed by its own resource id.
    // A duplicate resource id would replace the earlier entry's key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charts, LAYOUT_ACTIVITYCHARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_usage, LAYOUT_ACTIVITYLOCATIONUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base, LAYOUT_DIALOGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_delete, LAYOUT_DIALOGBOTTOMDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_delete_choice, LAYOUT_DIALOGBOTTOMDELETECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_disconnect, LAYOUT_DIALOGBOTTOMDISCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_more, LAYOUT_DIALOGBOTTOMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_smartphone, LAYOUT_DIALOGEDITSMARTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_smartphone, LAYOUT_DIALOGNEWSMARTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reset_password, LAYOUT_DIALOGRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_account_email, LAYOUT_DIALOGUSERACCOUNTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_account_password, LAYOUT_DIALOGUSERACCOUNTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wifi_password, LAYOUT_DIALOGWIFIPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add, LAYOUT_FRAGMENTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_map, LAYOUT_FRAGMENTHOMEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite, LAYOUT_FRAGMENTINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_join, LAYOUT_FRAGMENTJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_planning, LAYOUT_FRAGMENTPLANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_planning_detail, LAYOUT_FRAGMENTPLANNINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_savings, LAYOUT_FRAGMENTSAVINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_savings_incomplete, LAYOUT_FRAGMENTSAVINGSINCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_advanced, LAYOUT_FRAGMENTSETTINGSADVANCED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signin, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smartphones, LAYOUT_FRAGMENTSMARTPHONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_account, LAYOUT_FRAGMENTUSERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_smartphone, LAYOUT_FRAGMENTUSERSMARTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ween, LAYOUT_FRAGMENTWEEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ween_detail, LAYOUT_FRAGMENTWEENDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ween_guest, LAYOUT_FRAGMENTWEENGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ween_incomplete, LAYOUT_FRAGMENTWEENINCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi, LAYOUT_FRAGMENTWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appbar, LAYOUT_ITEMAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_menu, LAYOUT_ITEMMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setpoint, LAYOUT_ITEMSETPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setpoint_add, LAYOUT_ITEMSETPOINTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setpoint_guest, LAYOUT_ITEMSETPOINTGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smartphone, LAYOUT_ITEMSMARTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smartphones_header, LAYOUT_ITEMSMARTPHONESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timestamp_selector, LAYOUT_ITEMTIMESTAMPSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ween_guest, LAYOUT_ITEMWEENGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ween_user, LAYOUT_ITEMWEENUSER);
  }

  /**
   * Builds the binding for a layout whose root is a single view. A null result means this mapper
   * does not know the layout id, so the runtime can ask another mapper. For a known layout the
   * method either returns a binding or throws, so a mismatch between the inflated view and the
   * requested layout shows up right away instead of producing a wrong binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.fragment_wifi yields 36, LAYOUT_FRAGMENTWIFI. A resource id
    // missing from the table, such as a layout without data binding, yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after the layout is known. An untagged view given with an unknown
    // layout id therefore returns null and does not throw. The view must be non-null whenever the
    // layout id is known.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view carries no tag is treated as a fatal mismatch. Returning null
      // here would instead let the caller go on to another mapper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value the lookup can produce, 1 through 46, has its own case, and each case either
      // returns or throws. Execution therefore reaches the final return only when the key was 0.
      switch(localizedLayoutId) {
        // equals is called on the literal, so a tag that is not a String simply fails the
        // comparison and is not cast. For activity_charts the tag has to be exactly
        // "layout/activity_charts_0"; any other value falls through to the exception below.
        case  LAYOUT_ACTIVITYCHARTS: {
          if ("layout/activity_charts_0".equals(tag)) {
            return new ActivityChartsBindingImpl(component, view);
          }
          // The message includes the received tag through string concatenation. For a non-String
          // tag that means its toString result, which helps tell which layout the view was really
          // inflated from.
          throw new IllegalArgumentException("The tag for activity_charts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONUSAGE: {
          if ("layout/activity_location_usage_0".equals(tag)) {
            return new ActivityLocationUsageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_usage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBASE: {
          if ("layout/dialog_base_0".equals(tag)) {
            return new DialogBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMDELETE: {
          if ("layout/dialog_bottom_delete_0".equals(tag)) {
            return new DialogBottomDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMDELETECHOICE: {
          if ("layout/dialog_bottom_delete_choice_0".equals(tag)) {
            return new DialogBottomDeleteChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_delete_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMDISCONNECT: {
          if ("layout/dialog_bottom_disconnect_0".equals(tag)) {
            return new DialogBottomDisconnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_disconnect is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMMORE: {
          if ("layout/dialog_bottom_more_0".equals(tag)) {
            return new DialogBottomMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITSMARTPHONE: {
          if ("layout/dialog_edit_smartphone_0".equals(tag)) {
            return new DialogEditSmartphoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_smartphone is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWSMARTPHONE: {
          if ("layout/dialog_new_smartphone_0".equals(tag)) {
            return new DialogNewSmartphoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_smartphone is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESETPASSWORD: {
          if ("layout/dialog_reset_password_0".equals(tag)) {
            return new DialogResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERACCOUNTEMAIL: {
          if ("layout/dialog_user_account_email_0".equals(tag)) {
            return new DialogUserAccountEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_account_email is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERACCOUNTPASSWORD: {
          if ("layout/dialog_user_account_password_0".equals(tag)) {
            return new DialogUserAccountPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_account_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWIFIPASSWORD: {
          if ("layout/dialog_wifi_password_0".equals(tag)) {
            return new DialogWifiPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wifi_password is invalid. Received: " + tag);
        }
        // The fragment cases follow the same pattern as the activity and dialog cases above. Each
        // compares against a single exact tag and constructs its binding with the same component
        // and view that were passed in.
        case  LAYOUT_FRAGMENTADD: {
          if ("layout/fragment_add_0".equals(tag)) {
            return new FragmentAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACT: {
          if ("layout/fragment_contact_0".equals(tag)) {
            return new FragmentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMAP: {
          if ("layout/fragment_home_map_0".equals(tag)) {
            return new FragmentHomeMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITE: {
          if ("layout/fragment_invite_0".equals(tag)) {
            return new FragmentInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOIN: {
          if ("layout/fragment_join_0".equals(tag)) {
            return new FragmentJoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_join is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANNING: {
          if ("layout/fragment_planning_0".equals(tag)) {
            return new FragmentPlanningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_planning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANNINGDETAIL: {
          if ("layout/fragment_planning_detail_0".equals(tag)) {
            return new FragmentPlanningDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_planning_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVINGS: {
          if ("layout/fragment_savings_0".equals(tag)) {
            return new FragmentSavingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_savings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVINGSINCOMPLETE: {
          if ("layout/fragment_savings_incomplete_0".equals(tag)) {
            return new FragmentSavingsIncompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_savings_incomplete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSADVANCED: {
          if ("layout/fragment_settings_advanced_0".equals(tag)) {
            return new FragmentSettingsAdvancedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_advanced is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_signin_0".equals(tag)) {
            return new FragmentSigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_signup_0".equals(tag)) {
            return new FragmentSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMARTPHONES: {
          if ("layout/fragment_smartphones_0".equals(tag)) {
            return new FragmentSmartphonesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smartphones is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERACCOUNT: {
          if ("layout/fragment_user_account_0".equals(tag)) {
            return new FragmentUserAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSMARTPHONE: {
          if ("layout/fragment_user_smartphone_0".equals(tag)) {
            return new FragmentUserSmartphoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_smartphone is invalid. Received: " + tag);
        }
        // The match is exact, not by prefix. A view tagged "layout/fragment_ween_detail_0" fails
        // this case, even though its text begins with fragment_ween, and it throws if it arrives
        // with R.layout.fragment_ween. Each of the four fragment_ween layouts succeeds only in its
        // own case.
        case  LAYOUT_FRAGMENTWEEN: {
          if ("layout/fragment_ween_0".equals(tag)) {
            return new FragmentWeenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ween is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEENDETAIL: {
          if ("layout/fragment_ween_detail_0".equals(tag)) {
            return new FragmentWeenDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ween_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEENGUEST: {
          if ("layout/fragment_ween_guest_0".equals(tag)) {
            return new FragmentWeenGuestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ween_guest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEENINCOMPLETE: {
          if ("layout/fragment_ween_incomplete_0".equals(tag)) {
            return new FragmentWeenIncompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ween_incomplete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFI: {
          if ("layout/fragment_wifi_0".equals(tag)) {
            return new FragmentWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi is invalid. Received: " + tag);
        }
        // The item cases are the layouts under the item_ prefix, keys 37 to 46. They build
        // bindings the same way as the other cases.
        case  LAYOUT_ITEMAPPBAR: {
          if ("layout/item_appbar_0".equals(tag)) {
            return new ItemAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINMENU: {
          if ("layout/item_main_menu_0".equals(tag)) {
            return new ItemMainMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETPOINT: {
          if ("layout/item_setpoint_0".equals(tag)) {
            return new ItemSetpointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setpoint is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETPOINTADD: {
          if ("layout/item_setpoint_add_0".equals(tag)) {
            return new ItemSetpointAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setpoint_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETPOINTGUEST: {
          if ("layout/item_setpoint_guest_0".equals(tag)) {
            return new ItemSetpointGuestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setpoint_guest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMARTPHONE: {
          if ("layout/item_smartphone_0".equals(tag)) {
            return new ItemSmartphoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_smartphone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMARTPHONESHEADER: {
          if ("layout/item_smartphones_header_0".equals(tag)) {
            return new ItemSmartphonesHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_smartphones_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMESTAMPSELECTOR: {
          if ("layout/item_timestamp_selector_0".equals(tag)) {
            return new ItemTimestampSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timestamp_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEENGUEST: {
          if ("layout/item_ween_guest_0".equals(tag)) {
            return new ItemWeenGuestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ween_guest is invalid. Received: " + tag);
        }
        // The last case, key 46, closes the range. A newly added key needs a case of its own here,
        // or the lookup would send it past the switch to the null return.
        case  LAYOUT_ITEMWEENUSER: {
          if ("layout/item_ween_user_0".equals(tag)) {
            return new ItemWeenUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ween_user is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, as explained at the
    // switch above.
    return null;
  }

  /**
   * Variant for a layout whose root yields several views. It reads the tag from the first view
   * only. The switch has no cases, so this method returns null for every input it does not throw
   * on.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below is never
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is checked. The other views in the array are not inspected.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout with an untagged first view throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. It returns 0, never null, both for a
   * null tag and for a tag this mapper does not know. The null check comes first so the map is
   * never queried with a null key.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_ween_user_0" returns R.layout.item_ween_user, while
    // "layout/item_ween_user_1" returns 0. When the Integer is present it is unboxed directly into
    // the int result.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable index back into its name. An index outside 0 to 2 gets null from
   * SparseArray.get, and that null is returned as it is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names one further mapper, the one from the data binding library's base adapters, so it is
   * available next to this one. A fresh instance is created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable names by index. It lives in its own nested class, so its static
   * block runs only when convertBrIdToString first touches sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Index 0, "_all", is the entry that stands for every variable at once. Indices 1 and 2 name
      // the two variables used in the layouts.
      sKeys.put(0, "_all");
      sKeys.put(1, "isAdmin");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder. Every tag string tested in a switch case appears
   * here mapped to its layout. Because it is a nested class, the map is built only on the first
   * getLayoutId call that reaches it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 46 up to 64 buckets. With the default load factor of 0.75 that
     * gives a resize threshold of 48, so all 46 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each key must be spelled exactly like the literal in the matching switch case. If the two
      // differ, getLayoutId returns 0 for a tag that getDataBinder would accept.
      sKeys.put("layout/activity_charts_0", R.layout.activity_charts);
      sKeys.put("layout/activity_location_usage_0", R.layout.activity_location_usage);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_base_0", R.layout.dialog_base);
      sKeys.put("layout/dialog_bottom_delete_0", R.layout.dialog_bottom_delete);
      sKeys.put("layout/dialog_bottom_delete_choice_0", R.layout.dialog_bottom_delete_choice);
      sKeys.put("layout/dialog_bottom_disconnect_0", R.layout.dialog_bottom_disconnect);
      sKeys.put("layout/dialog_bottom_more_0", R.layout.dialog_bottom_more);
      sKeys.put("layout/dialog_edit_smartphone_0", R.layout.dialog_edit_smartphone);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_new_smartphone_0", R.layout.dialog_new_smartphone);
      sKeys.put("layout/dialog_reset_password_0", R.layout.dialog_reset_password);
      sKeys.put("layout/dialog_user_account_email_0", R.layout.dialog_user_account_email);
      sKeys.put("layout/dialog_user_account_password_0", R.layout.dialog_user_account_password);
      sKeys.put("layout/dialog_wifi_password_0", R.layout.dialog_wifi_password);
      sKeys.put("layout/fragment_add_0", R.layout.fragment_add);
      sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
      sKeys.put("layout/fragment_home_map_0", R.layout.fragment_home_map);
      sKeys.put("layout/fragment_invite_0", R.layout.fragment_invite);
      sKeys.put("layout/fragment_join_0", R.layout.fragment_join);
      sKeys.put("layout/fragment_planning_0", R.layout.fragment_planning);
      sKeys.put("layout/fragment_planning_detail_0", R.layout.fragment_planning_detail);
      sKeys.put("layout/fragment_savings_0", R.layout.fragment_savings);
      sKeys.put("layout/fragment_savings_incomplete_0", R.layout.fragment_savings_incomplete);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_advanced_0", R.layout.fragment_settings_advanced);
      sKeys.put("layout/fragment_signin_0", R.layout.fragment_signin);
      sKeys.put("layout/fragment_signup_0", R.layout.fragment_signup);
      sKeys.put("layout/fragment_smartphones_0", R.layout.fragment_smartphones);
      sKeys.put("layout/fragment_user_account_0", R.layout.fragment_user_account);
      sKeys.put("layout/fragment_user_smartphone_0", R.layout.fragment_user_smartphone);
      sKeys.put("layout/fragment_ween_0", R.layout.fragment_ween);
      sKeys.put("layout/fragment_ween_detail_0", R.layout.fragment_ween_detail);
      sKeys.put("layout/fragment_ween_guest_0", R.layout.fragment_ween_guest);
      sKeys.put("layout/fragment_ween_incomplete_0", R.layout.fragment_ween_incomplete);
      sKeys.put("layout/fragment_wifi_0", R.layout.fragment_wifi);
      sKeys.put("layout/item_appbar_0", R.layout.item_appbar);
      sKeys.put("layout/item_main_menu_0", R.layout.item_main_menu);
      sKeys.put("layout/item_setpoint_0", R.layout.item_setpoint);
      sKeys.put("layout/item_setpoint_add_0", R.layout.item_setpoint_add);
      sKeys.put("layout/item_setpoint_guest_0", R.layout.item_setpoint_guest);
      sKeys.put("layout/item_smartphone_0", R.layout.item_smartphone);
      sKeys.put("layout/item_smartphones_header_0", R.layout.item_smartphones_header);
      sKeys.put("layout/item_timestamp_selector_0", R.layout.item_timestamp_selector);
      sKeys.put("layout/item_ween_guest_0", R.layout.item_ween_guest);
      sKeys.put("layout/item_ween_user_0", R.layout.item_ween_user);
    }
  }
}
