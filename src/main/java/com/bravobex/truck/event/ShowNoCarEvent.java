/*
 * No-vehicle display event holding an int type that is fixed at construction and has no setter.
 */
package com.bravobex.truck.event;

/**
 * 显示无车辆事件
 */
public class ShowNoCarEvent {

    private int mType = 0;

    public ShowNoCarEvent(int type) {
        mType = type;
    }

    public int getmType() {
        return mType;
    }
}
