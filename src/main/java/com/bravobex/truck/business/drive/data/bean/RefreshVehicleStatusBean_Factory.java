/*
 * Supplies RefreshVehicleStatusBean instances for Dagger. The factory is one shared object, but
 * get, provideInstance and newRefreshVehicleStatusBean each build a fresh bean, so callers share
 * no status.
 */
package com.bravobex.truck.business.drive.data.bean;

import dagger.internal.Factory;

public final class RefreshVehicleStatusBean_Factory implements Factory<RefreshVehicleStatusBean> {
  /**
   * The factory holds no state, so one instance serves every create call.
   */
  private static final RefreshVehicleStatusBean_Factory INSTANCE = new RefreshVehicleStatusBean_Factory();

  @Override
  public RefreshVehicleStatusBean get() {
    return provideInstance();
  }

  public static RefreshVehicleStatusBean provideInstance() {
    return new RefreshVehicleStatusBean();
  }

  public static RefreshVehicleStatusBean_Factory create() {
    return INSTANCE;
  }

  public static RefreshVehicleStatusBean newRefreshVehicleStatusBean() {
    return new RefreshVehicleStatusBean();
  }
}
