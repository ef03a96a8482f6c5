/*
 * Turns a layout resource id plus the tag on a view's root into the binding object for that
 * layout, and converts in the other direction from tag strings to layout ids and from BR ids to
 * variable names. getDataBinder first maps the R.layout id through INTERNAL_LAYOUT_ID_LOOKUP to a
 * small local id that picks a switch case. That case builds a binding only if the root view's tag
 * is exactly the expected "layout/<name>_0" string. getLayoutId and convertBrIdToString read two
 * nested holder classes whose tables are built the first time each is used. collectDependencies
 * adds the base-adapter library's mapper, so layouts this class does not know can be resolved
 * there.
 */
package com.bravobex.truck;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravobex.truck.databinding.ActivityControlFunctionDescriptionBindingImpl;
import com.bravobex.truck.databinding.VehicleAirConditionerHomeBindingImpl;
import com.bravobex.truck.databinding.VehicleAirConditionerSettingBindingImpl;
import com.bravobex.truck.databinding.VehicleAirOrderActivityBindingImpl;
import com.bravobex.truck.databinding.VehicleConditionFragmentBindingImpl;
import com.bravobex.truck.databinding.VehicleControlHistoryActivityBindingImpl;
import com.bravobex.truck.databinding.VehicleDefrostSettingBindingImpl;
import com.bravobex.truck.databinding.VehicleDiagnoseFragmentBindingImpl;
import com.bravobex.truck.databinding.VehicleDiagnoseHistoryActivityBindingImpl;
import com.bravobex.truck.databinding.VehicleDiagnoseHistoryItemBindingImpl;
import com.bravobex.truck.databinding.VehicleDiagnoseReportItemBindingImpl;
import com.bravobex.truck.databinding.VehicleDiagnoseReportSubItemBindingImpl;
import com.bravobex.truck.databinding.VehicleElecFenceActivityBindingImpl;
import com.bravobex.truck.databinding.VehicleElecFenceEditActivityBindingImpl;
import com.bravobex.truck.databinding.VehicleElecFenceInfoActivityBindingImpl;
import com.bravobex.truck.databinding.VehicleElecFenceItemBindingImpl;
import com.bravobex.truck.databinding.VehicleEngineFragmentBindingImpl;
import com.bravobex.truck.databinding.VehicleEngineSettingActivityBindingImpl;
import com.bravobex.truck.databinding.VehicleLayoutFloatViewBindingImpl;
import com.bravobex.truck.databinding.VehicleLockFragmentBindingImpl;
import com.bravobex.truck.databinding.VehicleMainFragmentBindingImpl;
import com.bravobex.truck.databinding.VehicleMapMainActivityBindingImpl;
import com.bravobex.truck.databinding.VehicleMessageFragmentBindingImpl;
import com.bravobex.truck.databinding.VehicleMessageItemBindingImpl;
import com.bravobex.truck.databinding.VehicleTempBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four structures describe the same 25 layouts: the LAYOUT_ constants, INTERNAL_LAYOUT_ID_LOOKUP,
 * the switch in getDataBinder and InnerLayoutIdLookup. Adding or renaming a layout means editing
 * all four, or one lookup direction succeeds while the other does not.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. The check against
   * 0 in getDataBinder therefore treats 0 as "not one of these layouts", so no real layout may use
   * 0.
   */
  private static final int LAYOUT_ACTIVITYCONTROLFUNCTIONDESCRIPTION = 1;

  private static final int LAYOUT_VEHICLEAIRCONDITIONERHOME = 2;

  private static final int LAYOUT_VEHICLEAIRCONDITIONERSETTING = 3;

  private static final int LAYOUT_VEHICLEAIRORDERACTIVITY = 4;

  private static final int LAYOUT_VEHICLECONDITIONFRAGMENT = 5;

  private static final int LAYOUT_VEHICLECONTROLHISTORYACTIVITY = 6;

  private static final int LAYOUT_VEHICLEDEFROSTSETTING = 7;

  private static final int LAYOUT_VEHICLEDIAGNOSEFRAGMENT = 8;

  private static final int LAYOUT_VEHICLEDIAGNOSEHISTORYACTIVITY = 9;

  private static final int LAYOUT_VEHICLEDIAGNOSEHISTORYITEM = 10;

  private static final int LAYOUT_VEHICLEDIAGNOSEREPORTITEM = 11;

  private static final int LAYOUT_VEHICLEDIAGNOSEREPORTSUBITEM = 12;

  private static final int LAYOUT_VEHICLEELECFENCEACTIVITY = 13;

  private static final int LAYOUT_VEHICLEELECFENCEEDITACTIVITY = 14;

  private static final int LAYOUT_VEHICLEELECFENCEINFOACTIVITY = 15;

  private static final int LAYOUT_VEHICLEELECFENCEITEM = 16;

  private static final int LAYOUT_VEHICLEENGINEFRAGMENT = 17;

  private static final int LAYOUT_VEHICLEENGINESETTINGACTIVITY = 18;

  private static final int LAYOUT_VEHICLELAYOUTFLOATVIEW = 19;

  private static final int LAYOUT_VEHICLELOCKFRAGMENT = 20;

  private static final int LAYOUT_VEHICLEMAINFRAGMENT = 21;

  private static final int LAYOUT_VEHICLEMAPMAINACTIVITY = 22;

  private static final int LAYOUT_VEHICLEMESSAGEFRAGMENT = 23;

  private static final int LAYOUT_VEHICLEMESSAGEITEM = 24;

  /**
   * The highest local id equals the number of layouts, 25, and the ids 1 to 25 are used with no
   * gaps and no repeats.
   */
  private static final int LAYOUT_VEHICLETEMP = 25;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The initial capacity of 25
   * matches the number of entries put in the static block, so the array is not resized while it is
   * filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each put pairs a resource id with its local id. For example, R.layout.vehicle_temp maps to
    // 25, which later selects the LAYOUT_VEHICLETEMP case. The order of the puts has no effect
    // because every key is a distinct resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_function_description, LAYOUT_ACTIVITYCONTROLFUNCTIONDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_air_conditioner_home, LAYOUT_VEHICLEAIRCONDITIONERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_air_conditioner_setting, LAYOUT_VEHICLEAIRCONDITIONERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_air_order_activity, LAYOUT_VEHICLEAIRORDERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_condition_fragment, LAYOUT_VEHICLECONDITIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_control_history_activity, LAYOUT_VEHICLECONTROLHISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_defrost_setting, LAYOUT_VEHICLEDEFROSTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_diagnose_fragment, LAYOUT_VEHICLEDIAGNOSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_diagnose_history_activity, LAYOUT_VEHICLEDIAGNOSEHISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_diagnose_history_item, LAYOUT_VEHICLEDIAGNOSEHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_diagnose_report_item, LAYOUT_VEHICLEDIAGNOSEREPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_diagnose_report_sub_item, LAYOUT_VEHICLEDIAGNOSEREPORTSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_elec_fence_activity, LAYOUT_VEHICLEELECFENCEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_elec_fence_edit_activity, LAYOUT_VEHICLEELECFENCEEDITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_elec_fence_info_activity, LAYOUT_VEHICLEELECFENCEINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_elec_fence_item, LAYOUT_VEHICLEELECFENCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_engine_fragment, LAYOUT_VEHICLEENGINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_engine_setting_activity, LAYOUT_VEHICLEENGINESETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_layout_float_view, LAYOUT_VEHICLELAYOUTFLOATVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_lock_fragment, LAYOUT_VEHICLELOCKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_main_fragment, LAYOUT_VEHICLEMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_map_main_activity, LAYOUT_VEHICLEMAPMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_message_fragment, LAYOUT_VEHICLEMESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_message_item, LAYOUT_VEHICLEMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_temp, LAYOUT_VEHICLETEMP);
  }

  /**
   * Returns null only when the layout id is not in the table. For a known layout it either returns
   * a new binding or throws, so a bad tag is never silently ignored.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id that is not in the table gives 0 and skips straight to the null return.
    // R.layout.vehicle_lock_fragment gives 20 and selects the LAYOUT_VEHICLELOCKFRAGMENT case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper, so untagged views
      // of other layouts still yield null instead of an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws. Since the table holds only the values 1 to 25 and
      // each has a case, no known layout falls out of the switch to the final null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONTROLFUNCTIONDESCRIPTION: {
          // The comparison is exact string equality called on the constant, so a null or
          // differently spelled tag goes to the throw. A tag such as
          // "layout/vehicle_air_conditioner_home_0" reaching this case would also fail.
          if ("layout/activity_control_function_description_0".equals(tag)) {
            return new ActivityControlFunctionDescriptionBindingImpl(component, view);
          }
          // The message includes the tag that was actually received, so a mismatch between the
          // view and the requested layout id can be seen in the exception text.
          throw new IllegalArgumentException("The tag for activity_control_function_description is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEAIRCONDITIONERHOME: {
          if ("layout/vehicle_air_conditioner_home_0".equals(tag)) {
            return new VehicleAirConditionerHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_air_conditioner_home is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEAIRCONDITIONERSETTING: {
          if ("layout/vehicle_air_conditioner_setting_0".equals(tag)) {
            return new VehicleAirConditionerSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_air_conditioner_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEAIRORDERACTIVITY: {
          if ("layout/vehicle_air_order_activity_0".equals(tag)) {
            return new VehicleAirOrderActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_air_order_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLECONDITIONFRAGMENT: {
          if ("layout/vehicle_condition_fragment_0".equals(tag)) {
            return new VehicleConditionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_condition_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLECONTROLHISTORYACTIVITY: {
          if ("layout/vehicle_control_history_activity_0".equals(tag)) {
            return new VehicleControlHistoryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_control_history_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEDEFROSTSETTING: {
          if ("layout/vehicle_defrost_setting_0".equals(tag)) {
            return new VehicleDefrostSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_defrost_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEDIAGNOSEFRAGMENT: {
          if ("layout/vehicle_diagnose_fragment_0".equals(tag)) {
            return new VehicleDiagnoseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_diagnose_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEDIAGNOSEHISTORYACTIVITY: {
          if ("layout/vehicle_diagnose_history_activity_0".equals(tag)) {
            return new VehicleDiagnoseHistoryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_diagnose_history_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEDIAGNOSEHISTORYITEM: {
          if ("layout/vehicle_diagnose_history_item_0".equals(tag)) {
            return new VehicleDiagnoseHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_diagnose_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEDIAGNOSEREPORTITEM: {
          if ("layout/vehicle_diagnose_report_item_0".equals(tag)) {
            return new VehicleDiagnoseReportItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_diagnose_report_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEDIAGNOSEREPORTSUBITEM: {
          if ("layout/vehicle_diagnose_report_sub_item_0".equals(tag)) {
            return new VehicleDiagnoseReportSubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_diagnose_report_sub_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEELECFENCEACTIVITY: {
          if ("layout/vehicle_elec_fence_activity_0".equals(tag)) {
            return new VehicleElecFenceActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_elec_fence_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEELECFENCEEDITACTIVITY: {
          if ("layout/vehicle_elec_fence_edit_activity_0".equals(tag)) {
            return new VehicleElecFenceEditActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_elec_fence_edit_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEELECFENCEINFOACTIVITY: {
          if ("layout/vehicle_elec_fence_info_activity_0".equals(tag)) {
            return new VehicleElecFenceInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_elec_fence_info_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEELECFENCEITEM: {
          if ("layout/vehicle_elec_fence_item_0".equals(tag)) {
            return new VehicleElecFenceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_elec_fence_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEENGINEFRAGMENT: {
          if ("layout/vehicle_engine_fragment_0".equals(tag)) {
            return new VehicleEngineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_engine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEENGINESETTINGACTIVITY: {
          if ("layout/vehicle_engine_setting_activity_0".equals(tag)) {
            return new VehicleEngineSettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_engine_setting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLELAYOUTFLOATVIEW: {
          if ("layout/vehicle_layout_float_view_0".equals(tag)) {
            return new VehicleLayoutFloatViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_layout_float_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLELOCKFRAGMENT: {
          if ("layout/vehicle_lock_fragment_0".equals(tag)) {
            return new VehicleLockFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_lock_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEMAINFRAGMENT: {
          if ("layout/vehicle_main_fragment_0".equals(tag)) {
            return new VehicleMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEMAPMAINACTIVITY: {
          if ("layout/vehicle_map_main_activity_0".equals(tag)) {
            return new VehicleMapMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_map_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEMESSAGEFRAGMENT: {
          if ("layout/vehicle_message_fragment_0".equals(tag)) {
            return new VehicleMessageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_message_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEMESSAGEITEM: {
          if ("layout/vehicle_message_item_0".equals(tag)) {
            return new VehicleMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_message_item is invalid. Received: " + tag);
        }
        // This is the last layout case. Its expected tag ends in "_0" like every other case, and
        // the binding class is chosen purely by this tag and the local id.
        case  LAYOUT_VEHICLETEMP: {
          if ("layout/vehicle_temp_0".equals(tag)) {
            return new VehicleTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_temp is invalid. Received: " + tag);
        }
      }
    }
    // null is the answer for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP. Callers then need
    // another mapper, such as the one returned by collectDependencies, to handle it.
    return null;
  }

  /**
   * Overload for a layout whose content is given as several root views. No case here builds a
   * binding, so every path that does not throw ends at the final null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] access
    // below from going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same local-id test as the single-view method decides whether the tag of the first view
    // has to be checked.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. For a known layout id, an untagged first view throws
      // here exactly as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once; without this check it would be passed to HashMap.get as a null
    // key.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys triggers InnerLayoutIdLookup's static initializer on first use, so that table
    // is built lazily. Example: "layout/vehicle_temp_0" returns the R.layout.vehicle_temp value.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag and a null tag both produce 0, so callers cannot tell them apart. A missing
    // entry is never unboxed, because the null case is handled first.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold. So 26 gives "status", while 27 or
    // any negative id gives null rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 because exactly one dependency mapper is added. A new instance is created on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The library mapper covers layouts and BR ids from the base adapters package that this class
    // does not list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so the id-to-name table is filled only when convertBrIdToString first
   * touches sKeys, following Java's class-initialization rules.
   */
  private static class InnerBrLookup {
    /**
     * Holds 27 entries for the ids 0 to 26. The capacity of 28 is only an initial size and does
     * not limit the keys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Each key and name pair must match the constant of the same name in BR. For example, 12
      // must stay "hitoryVM", or convertBrIdToString reports a different name than BR declares.
      sKeys.put(0, "_all");
      sKeys.put(1, "mapActivity");
      sKeys.put(2, "diagnoseFrag");
      sKeys.put(3, "controlStatus");
      sKeys.put(4, "lockFragment");
      sKeys.put(5, "statusBo");
      sKeys.put(6, "refreshStatus");
      sKeys.put(7, "diagnoseVM");
      sKeys.put(8, "lastDiagnose");
      sKeys.put(9, "fenceItem");
      sKeys.put(10, "conditionVM");
      sKeys.put(11, "fenceInfoActivity");
      sKeys.put(12, "hitoryVM");
      sKeys.put(13, "controlFragment");
      sKeys.put(14, "msgViewModel");
      sKeys.put(15, "item");
      sKeys.put(16, "conditionFrag");
      sKeys.put(17, "controlCommand");
      sKeys.put(18, "mainFragment");
      sKeys.put(19, "diagnoseListVM");
      sKeys.put(20, "onClickListener");
      sKeys.put(21, "conditionEntity");
      sKeys.put(22, "fenceEditActivity");
      sKeys.put(23, "viewModel");
      sKeys.put(24, "fenceVM");
      sKeys.put(25, "mapVM");
      sKeys.put(26, "status");
    }
  }

  /**
   * Another lazy holder: its table is built on the first getLayoutId call, not when
   * DataBinderMapperImpl is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the switch in getDataBinder checks, and values are R.layout
     * ids rather than local ids. It is therefore the inverse of the tag test plus
     * INTERNAL_LAYOUT_ID_LOOKUP combined.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each tag string here must equal, character for character, the one its getDataBinder case
      // compares against. Otherwise getLayoutId and getDataBinder disagree about which tag belongs
      // to which layout.
      sKeys.put("layout/activity_control_function_description_0", com.bravobex.truck.R.layout.activity_control_function_description);
      sKeys.put("layout/vehicle_air_conditioner_home_0", com.bravobex.truck.R.layout.vehicle_air_conditioner_home);
      sKeys.put("layout/vehicle_air_conditioner_setting_0", com.bravobex.truck.R.layout.vehicle_air_conditioner_setting);
      sKeys.put("layout/vehicle_air_order_activity_0", com.bravobex.truck.R.layout.vehicle_air_order_activity);
      sKeys.put("layout/vehicle_condition_fragment_0", com.bravobex.truck.R.layout.vehicle_condition_fragment);
      sKeys.put("layout/vehicle_control_history_activity_0", com.bravobex.truck.R.layout.vehicle_control_history_activity);
      sKeys.put("layout/vehicle_defrost_setting_0", com.bravobex.truck.R.layout.vehicle_defrost_setting);
      sKeys.put("layout/vehicle_diagnose_fragment_0", com.bravobex.truck.R.layout.vehicle_diagnose_fragment);
      sKeys.put("layout/vehicle_diagnose_history_activity_0", com.bravobex.truck.R.layout.vehicle_diagnose_history_activity);
      sKeys.put("layout/vehicle_diagnose_history_item_0", com.bravobex.truck.R.layout.vehicle_diagnose_history_item);
      sKeys.put("layout/vehicle_diagnose_report_item_0", com.bravobex.truck.R.layout.vehicle_diagnose_report_item);
      sKeys.put("layout/vehicle_diagnose_report_sub_item_0", com.bravobex.truck.R.layout.vehicle_diagnose_report_sub_item);
      sKeys.put("layout/vehicle_elec_fence_activity_0", com.bravobex.truck.R.layout.vehicle_elec_fence_activity);
      sKeys.put("layout/vehicle_elec_fence_edit_activity_0", com.bravobex.truck.R.layout.vehicle_elec_fence_edit_activity);
      sKeys.put("layout/vehicle_elec_fence_info_activity_0", com.bravobex.truck.R.layout.vehicle_elec_fence_info_activity);
      sKeys.put("layout/vehicle_elec_fence_item_0", com.bravobex.truck.R.layout.vehicle_elec_fence_item);
      sKeys.put("layout/vehicle_engine_fragment_0", com.bravobex.truck.R.layout.vehicle_engine_fragment);
      sKeys.put("layout/vehicle_engine_setting_activity_0", com.bravobex.truck.R.layout.vehicle_engine_setting_activity);
      sKeys.put("layout/vehicle_layout_float_view_0", com.bravobex.truck.R.layout.vehicle_layout_float_view);
      sKeys.put("layout/vehicle_lock_fragment_0", com.bravobex.truck.R.layout.vehicle_lock_fragment);
      sKeys.put("layout/vehicle_main_fragment_0", com.bravobex.truck.R.layout.vehicle_main_fragment);
      sKeys.put("layout/vehicle_map_main_activity_0", com.bravobex.truck.R.layout.vehicle_map_main_activity);
      sKeys.put("layout/vehicle_message_fragment_0", com.bravobex.truck.R.layout.vehicle_message_fragment);
      sKeys.put("layout/vehicle_message_item_0", com.bravobex.truck.R.layout.vehicle_message_item);
      sKeys.put("layout/vehicle_temp_0", com.bravobex.truck.R.layout.vehicle_temp);
    }
  }
}
