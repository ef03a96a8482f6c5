/*
 * Lets a caller set the shown name, phone and emergency text, pass a bitmap for upload, and start
 * an intent with a request code.
 */
package com.bravobex.truck.business.mine.listener;

import android.content.Intent;
import android.graphics.Bitmap;

public interface IMineView {
     void setNickName(String name);
     void setPhoneNumber(String phone);
     void setEmergency(String phone);
     void sendUploadUserIcon(Bitmap bitmap);

     void jumpTo(Intent intent, int requestCode);
}
