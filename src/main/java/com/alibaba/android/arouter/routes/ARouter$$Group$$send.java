/*
 * Puts the single route of the "send" group into a map supplied by the caller. The entry is keyed
 * by its path. The root class in this package maps the group name "send" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravobex.truck.business.mine.view.login.SendValidationCodeActivity;

import java.util.Map;

public class ARouter$$Group$$send implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/send/validation/code/activity", RouteMeta.build(RouteType.ACTIVITY, SendValidationCodeActivity.class, "/send/validation/code/activity", "send", null, -1, Integer.MIN_VALUE));
  }
}
