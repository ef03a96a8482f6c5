/*
 * Registers the single activity route of the "vin" group in the map passed to loadInto. The entry
 * is keyed by its path, and the group name matches the path's first segment, "vin".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravobex.truck.business.service.carmanage.view.carbind.VinIdentificationActivity;

import java.util.Map;

public class ARouter$$Group$$vin implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/vin/identification/activity", RouteMeta.build(RouteType.ACTIVITY, VinIdentificationActivity.class, "/vin/identification/activity", "vin", null, -1, Integer.MIN_VALUE));
  }
}
