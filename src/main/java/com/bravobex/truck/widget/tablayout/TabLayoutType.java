package com.bravobex.truck.widget.tablayout;

/**
 * One tab of a SlidingTabLayout pager: its position id, the title shown and a type key (used to
 * select a tab by name).
 */
public class TabLayoutType {
    private int id;
    private String name;
    private String type;

    public TabLayoutType(int id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
