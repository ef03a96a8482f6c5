/*
 * Stand-in for Umeng share SDK (com.umeng.socialize.media.DingCallBack): the activity DingTalk
 * returns to after a share. DingTalk can't be reached here, so there is never a response to
 * handle: the activity closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class DingCallBack extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
