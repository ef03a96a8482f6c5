/*
 * Getters that hand a caller the phone number, emergency name and haval name strings.
 */
package com.bravobex.truck.business.mine.listener;

public interface IMineDataGetData {
    String getPhoneNumber();

    String getEmergencyName();

    String getHavalName();
}
