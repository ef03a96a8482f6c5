/*
 * Saves rows through the conflict, control result and geofence alarm table managers for one
 * signed-in user, then checks each manager's list puts the latest row first. AppHost.start has to
 * run first because it clears the static DatabaseManager handle, so earlier tests' rows are gone.
 * Accounts.signIn has to run next because the rows' user id is read from AppConfig.
 */
package com.bravobex.truck.database.message;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** The vehicle message tables list what was stored, newest first. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MessageTablesTest {

    /**
     * Every field except the message key and the time is fixed; userId is read at call time, so
     * this must run after the sign-in.
     */
    private static ElecfenceAlarmBo alarm(String messageId, long time) {
        ElecfenceAlarmBo bo = new ElecfenceAlarmBo();
        bo.setAlarmType(1);
        bo.setAlarmTime(time);
        bo.setElecfenceId("f1");
        bo.setElecfenceName("厂区");
        bo.setRadius(500);
        bo.setAddress("保定");
        bo.setDescription("驶出围栏");
        bo.setMessageKeyId(messageId);
        bo.setUserId(AppConfig.getInstance().getUserId());
        return bo;
    }

    @Test
    public void storedMessagesAreListedNewestFirst() {
        Context app = AppHost.start();
        Accounts.signIn("13800138016");
        String user = AppConfig.getInstance().getUserId();

        ConflictTableMgr conflicts = new ConflictTableMgr(app);
        for (String id : new String[]{"c1", "c2"}) {
            ConflictBo bo = new ConflictBo();
            bo.setMessageId(id);
            bo.setTitle("账号冲突");
            bo.setContent(id);
            // Both conflicts carry the same send time, so c2 coming first shows the later insert
            // leads when times are equal.
            bo.setSendTime("20260101120000");
            bo.setUserId(user);
            bo.setType("19");
            conflicts.saveConflict(bo);
        }
        List<ConflictBo> listed = conflicts.getMessageList();
        assertEquals(2, listed.size());
        assertEquals("c2", listed.get(0).getMessageId());

        ControlResultTableMgr results = new ControlResultTableMgr(app);
        ControlResultBo result = new ControlResultBo();
        result.setMessageId("r1");
        result.setTransactionId("t1");
        result.setSendTime("20260101120000");
        result.setCmdCode("1");
        result.setResultCode("0");
        result.setResultMsg("成功");
        result.setUserId(user);
        results.saveControlResult(result);
        // Only one control result is stored, so the first listed row has to be r1.
        assertEquals("r1", results.getMessageList().get(0).getMessageId());

        ElecfenceAlarmTableMgr alarms = new ElecfenceAlarmTableMgr(app);
        alarms.saveElecfenceAlarm(alarm("a1", 1767268800000L));
        // The two alarm times differ by 100 000 ms, and the later one, a2, must lead the list.
        alarms.saveElecfenceAlarm(alarm("a2", 1767268900000L));
        assertEquals("a2", alarms.getMessageList().get(0).getMessageKeyId());
    }
}
