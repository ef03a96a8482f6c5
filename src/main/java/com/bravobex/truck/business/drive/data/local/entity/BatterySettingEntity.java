/*
 * Empty class declaring no fields, methods or annotations, so it stores nothing.
 */
package com.bravobex.truck.business.drive.data.local.entity;

public class BatterySettingEntity {
}
