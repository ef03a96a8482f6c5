/*
 * Maps each of the four group names to its group class, each name equal to the first path segment
 * of that group's routes. Classes rather than instances are stored, so a group's routes reach a
 * map only after its class is instantiated and loadInto is called.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("send", ARouter$$Group$$send.class);
    routes.put("setting", ARouter$$Group$$setting.class);
    routes.put("vehicle", ARouter$$Group$$vehicle.class);
    routes.put("vin", ARouter$$Group$$vin.class);
  }
}
