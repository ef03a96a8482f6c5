/*
 * Supplies the entered name and receives a notice when the change succeeds.
 */
package com.bravobex.truck.business.mine.listener;

public interface IModifyNameView {
    void  modifyNameSuccess();
    String getName();
}
