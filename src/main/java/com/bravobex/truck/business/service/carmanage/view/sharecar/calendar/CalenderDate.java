package com.bravobex.truck.business.service.carmanage.view.sharecar.calendar;

import com.bravobex.truck.business.service.carmanage.view.sharecar.dtatapicker.BaseSelectDate;

/**
 * Cell of the share validity calendar (created by NavDateUtil through the no-arg constructor).
 */
public class CalenderDate extends BaseSelectDate {
    public CalenderDate() {
    }
}
