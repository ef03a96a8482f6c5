/*
 * Wraps a single string as a multi-item entity whose getItemType always returns TEXT, so a
 * multi-type adapter binds it with its text layout.
 */
package com.bravobex.truck.business.find.square.view;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One text row of SquareAdapter (item type 1).
 */
public class SquareMuitItem implements MultiItemEntity {
    public static final int TEXT = 1;

    private String bean;

    public SquareMuitItem(String bean) {
        this.bean = bean;
    }

    public String getBean() {
        return bean;
    }

    @Override
    public int getItemType() {
        return TEXT;
    }
}
