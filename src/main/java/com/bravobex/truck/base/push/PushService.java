/*
 * Adds nothing to JCommonService; every behaviour of this service comes from the JPush SDK class.
 */
package com.bravobex.truck.base.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService
{
}
