/*
 * Holds one maintenance-guide entry as plain get/set properties: a name, a mileage kept as text,
 * and check and change items, each stored both as a single string and as a list of strings. No
 * method here derives either list from its string or keeps a pair in step, so callers set and read
 * each form on its own.
 */
package com.bravobex.truck.business.mine.reservation.model;

import java.util.List;

public class MaintenanceGuideBean {
    private String name;
    private String mile;
    private String checkItems;
    private String changeItems;
    /**
     * Set independently of checkItems and stays null until a caller sets it.
     */
    private List<String> checkItemsList;
    private List<String> changeItemsList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMile() {
        return mile;
    }

    public void setMile(String mile) {
        this.mile = mile;
    }

    public String getCheckItems() {
        return checkItems;
    }

    public void setCheckItems(String checkItems) {
        this.checkItems = checkItems;
    }

    public String getChangeItems() {
        return changeItems;
    }

    public void setChangeItems(String changeItems) {
        this.changeItems = changeItems;
    }

    public List<String> getCheckItemsList() {
        return checkItemsList;
    }

    public void setCheckItemsList(List<String> checkItemsList) {
        this.checkItemsList = checkItemsList;
    }

    public List<String> getChangeItemsList() {
        return changeItemsList;
    }

    public void setChangeItemsList(List<String> changeItemsList) {
        this.changeItemsList = changeItemsList;
    }
}
