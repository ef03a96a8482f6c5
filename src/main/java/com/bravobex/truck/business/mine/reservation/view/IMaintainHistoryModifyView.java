/*
 * View callback for showing an error dialog with an update-work-order flag.
 */
package com.bravobex.truck.business.mine.reservation.view;

/**
 * 历史预约修改界面
 */
public interface IMaintainHistoryModifyView {

    void showErrorDialog(String msg, boolean updateWorkOrder);
}
