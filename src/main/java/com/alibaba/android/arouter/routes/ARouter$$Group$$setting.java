/*
 * Adds the one route of the "setting" group to the map passed to loadInto. The key and the path
 * stored in the metadata are the same string. The group name matches the path's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravobex.truck.business.mine.security.SecuritySettingActivity;

import java.util.Map;

public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/setting/security/password", RouteMeta.build(RouteType.ACTIVITY, SecuritySettingActivity.class, "/setting/security/password", "setting", null, -1, Integer.MIN_VALUE));
  }
}
