/*
 * Fills the caller's map with all nineteen routes of the "vehicle" group, mixing activity and
 * fragment destinations. Each entry is keyed by a path string. Each holds a RouteMeta built from
 * the route type, destination class, path and group name "vehicle", plus three trailing values
 * that are identical for every entry here. The map belongs to the caller: loadInto only adds to
 * it, and Map.put replaces any entry already stored under the same key. The root class in this
 * package links the name "vehicle" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravobex.truck.business.drive.view.VehicleMainFragment;
import com.bravobex.truck.business.drive.view.condition.VehicleConditionFragment;
import com.bravobex.truck.business.drive.view.controlhistory.ControlHistoryActivity;
import com.bravobex.truck.business.drive.view.diagnose.DiagnoseFragment;
import com.bravobex.truck.business.drive.view.diagnose.DiagnoseHistoryActivity;
import com.bravobex.truck.business.drive.view.elecfence.ElecfenceEditActivity;
import com.bravobex.truck.business.drive.view.elecfence.ElecfenceInfoActivity;
import com.bravobex.truck.business.drive.view.elecfence.ElecfenceListActivity;
import com.bravobex.truck.business.drive.view.map.MapMainActivity;
import com.bravobex.truck.business.drive.view.message.MessageListActivity;
import com.bravobex.truck.business.drive.view.message.VehicleMessageActivity;
import com.bravobex.truck.business.drive.view.message.VehicleMessageFragment;
import com.bravobex.truck.business.drive.view.remotecontrol.AirConditionFragment;
import com.bravobex.truck.business.drive.view.remotecontrol.AirConditionSettingActivity;
import com.bravobex.truck.business.drive.view.remotecontrol.AirOrderActivity;
import com.bravobex.truck.business.drive.view.remotecontrol.DefrostSettingActivity;
import com.bravobex.truck.business.drive.view.remotecontrol.EngineFragment;
import com.bravobex.truck.business.drive.view.remotecontrol.EngineSettingActivity;
import com.bravobex.truck.business.drive.view.remotecontrol.LockFragment;

import java.util.Map;

public class ARouter$$Group$$vehicle implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries run in alphabetical order of key. Every key starts with "/vehicle/", matching the
    // group name in the fourth argument. A route added here should follow the same pattern so that
    // its path and group agree.
    atlas.put("/vehicle/aircondition/order", RouteMeta.build(RouteType.ACTIVITY, AirOrderActivity.class, "/vehicle/aircondition/order", "vehicle", null, -1, Integer.MIN_VALUE));
    atlas.put("/vehicle/aircondition/setting", RouteMeta.build(RouteType.ACTIVITY, AirConditionSettingActivity.class, "/vehicle/aircondition/setting", "vehicle", null, -1, Integer.MIN_VALUE));
    atlas.put("/vehicle/control/history", RouteMeta.build(RouteType.ACTIVITY, ControlHistoryActivity.class, "/vehicle/control/history", "vehicle", null, -1, Integer.MIN_VALUE));
    atlas.put("/vehicle/defrost/setting", RouteMeta.build(RouteType.ACTIVITY, DefrostSettingActivity.class, "/vehicle/defrost/setting", "vehicle", null, -1, Integer.MIN_VALUE));
    atlas.put("/vehicle/diagnose/history", RouteMeta.build(RouteType.ACTIVITY, DiagnoseHistoryActivity.class, "/vehicle/diagnose/history", "vehicle", null, -1, Integer.MIN_VALUE));
    atlas.put("/vehicle/elecfence/edit", RouteMeta.build(RouteType.ACTIVITY, ElecfenceEditActivity.class, "/vehicle/elecfence/edit", "vehicle", null, -1, Integer.MIN_VALUE));
    atlas.put("/vehicle/elecfence/info", RouteMeta.build(RouteType.ACTIVITY, ElecfenceInfoActivity.class, "/vehicle/elecfence/info", "vehicle", null, -1, Integer.MIN_VALUE));
    atlas.put("/vehicle/elecfence/list", RouteMeta.build(RouteType.ACTIVITY, ElecfenceListActivity.class, "/vehicle/elecfence/list", "vehicle", null, -1, Integer.MIN_VALUE));
    atlas.put("/vehicle/engine/setting", RouteMeta.build(RouteType.ACTIVITY, EngineSettingActivity.class, "/vehicle/engine/setting", "vehicle", null, -1, Integer.MIN_VALUE));
    // The six entries from here through the main fragment, plus the last entry in the method, use
    // RouteType.FRAGMENT and name fragment classes. Every other entry uses RouteType.ACTIVITY with
    // an activity class, so the type argument always matches the kind of class given.
    atlas.put("/vehicle/fragment/air", RouteMeta.build(RouteType.FRAGMENT, AirConditionFragment.class, "/vehicle/fragment/air", "vehicle", null, -1, Integer.MIN_VALUE));
    atlas.put("/vehicle/fragment/condition", RouteMeta.build(RouteType.FRAGMENT, VehicleConditionFragment.class, "/vehicle/fragment/condition", "vehicle", null, -1, Integer.MIN_VALUE));
    atlas.put("/vehicle/fragment/diagnose", RouteMeta.build(RouteType.FRAGMENT, DiagnoseFragment.class, "/vehicle/fragment/diagnose", "vehicle", null, -1, Integer.MIN_VALUE));
    atlas.put("/vehicle/fragment/engine", RouteMeta.build(RouteType.FRAGMENT, EngineFragment.class, "/vehicle/fragment/engine", "vehicle", null, -1, Integer.MIN_VALUE));
    atlas.put("/vehicle/fragment/lock", RouteMeta.build(RouteType.FRAGMENT, LockFragment.class, "/vehicle/fragment/lock", "vehicle", null, -1, Integer.MIN_VALUE));
    atlas.put("/vehicle/fragment/main", RouteMeta.build(RouteType.FRAGMENT, VehicleMainFragment.class, "/vehicle/fragment/main", "vehicle", null, -1, Integer.MIN_VALUE));
    // Unlike every other entry, the map key here keeps a capital A in "mapActivity", while the
    // path stored inside the RouteMeta is all lower case. Code reading the key and code reading
    // the stored path will therefore see different spellings.
    atlas.put("/vehicle/map/mapActivity", RouteMeta.build(RouteType.ACTIVITY, MapMainActivity.class, "/vehicle/map/mapactivity", "vehicle", null, -1, Integer.MIN_VALUE));
    atlas.put("/vehicle/message/list/category", RouteMeta.build(RouteType.ACTIVITY, MessageListActivity.class, "/vehicle/message/list/category", "vehicle", null, -1, Integer.MIN_VALUE));
    atlas.put("/vehicle/message/overview/activity", RouteMeta.build(RouteType.ACTIVITY, VehicleMessageActivity.class, "/vehicle/message/overview/activity", "vehicle", null, -1, Integer.MIN_VALUE));
    // The message overview has two destinations: the activity on the line above and this fragment.
    // Their paths differ only in the last segment, so the caller picks one form or the other by
    // path alone.
    atlas.put("/vehicle/message/overview/fragment", RouteMeta.build(RouteType.FRAGMENT, VehicleMessageFragment.class, "/vehicle/message/overview/fragment", "vehicle", null, -1, Integer.MIN_VALUE));
  }
}
