/* Stand-in for JPush / JCore SDK (cn.jpush.android.service.JCommonService): the SDK's push service, here a plain Service that does nothing. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
