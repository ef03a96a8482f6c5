package com.bravobex.truck.event;

/**
 * 刷新车辆列表容器事件
 */
public class RefreshCarListEvent {
}
