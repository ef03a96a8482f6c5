/*
 * Exposes the app's custom permission name as a string constant for code.
 */
package com.bravobex.truck;

public final class Manifest {
  public static final class permission {
    /**
     * 允许应用程序接收极光推送的消息
     */
    public static final String JPUSH_MESSAGE="com.bravobex.truck.permission.JPUSH_MESSAGE";
  }
}
