package com.bravobex.truck.business.service.carmanage.view.sharecar.dtatapicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Builds the cell list of NavDataPicker for a date range: per month a title cell, empty cells up
 * to the weekday of the month's first shown day (weeks start on Monday), then one cell per day.
 */
public class NavDateUtil<T extends BaseSelectDate> {

    /**
     * @param start        first day of the range (kept only when includeStart is true)
     * @param end          last day of the range (always kept)
     * @param clazz        cell class, created through its public no-arg constructor
     * @param includeStart whether the start day itself is shown
     */
    public List<T> getNavDateRange(Calendar start, Calendar end, Class<T> clazz, boolean includeStart)
            throws IllegalAccessException, InstantiationException {
        List<T> result = new ArrayList<>();
        Calendar day = dayOnly(start);
        Calendar last = dayOnly(end);
        if (!includeStart) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        int currentMonth = -1;
        int currentYear = -1;
        while (!day.after(last)) {
            if (day.get(Calendar.MONTH) != currentMonth || day.get(Calendar.YEAR) != currentYear) {
                currentMonth = day.get(Calendar.MONTH);
                currentYear = day.get(Calendar.YEAR);
                T title = clazz.newInstance();
                title.setType(BaseSelectDate.TYPE_MONTH);
                title.setDate(new GregorianCalendar(currentYear, currentMonth, 1));
                result.add(title);
                // Calendar.MONDAY is 2 and SUNDAY 1: Monday gives 0 empty cells, Sunday 6.
                int padding = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
                for (int i = 0; i < padding; i++) {
                    T empty = clazz.newInstance();
                    empty.setType(BaseSelectDate.TYPE_EMPTY);
                    empty.setEnable(false);
                    result.add(empty);
                }
            }
            T cell = clazz.newInstance();
            cell.setType(BaseSelectDate.TYPE_DAY);
            cell.setDate((Calendar) day.clone());
            result.add(cell);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return result;
    }

    private static Calendar dayOnly(Calendar c) {
        return new GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }
}
