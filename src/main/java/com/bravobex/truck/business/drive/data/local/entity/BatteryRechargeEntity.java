/*
 * Empty class that declares no fields, methods or annotations.
 */
package com.bravobex.truck.business.drive.data.local.entity;

public class BatteryRechargeEntity {
}
