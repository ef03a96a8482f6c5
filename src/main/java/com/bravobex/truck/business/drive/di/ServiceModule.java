/*
 * Adds TruckService to the service injector map, so the service can be injected through Dagger
 * Android.
 */
package com.bravobex.truck.business.drive.di;

import com.bravobex.truck.business.drive.service.TruckService;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ServiceModule {
    @ContributesAndroidInjector
    abstract TruckService contributeTruckService();
}
