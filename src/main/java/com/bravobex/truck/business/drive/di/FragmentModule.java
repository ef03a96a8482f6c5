/*
 * Registers the drive fragments for support-library injection. Each method makes Dagger create a
 * subcomponent bound into a map keyed by the androidx Fragment class. That map joins the one set
 * up by AndroidSupportInjectionModule in VehicleAppComponent, and it is used when one of these
 * fragments asks to be injected.
 */
package com.bravobex.truck.business.drive.di;

import com.bravobex.truck.business.drive.view.condition.VehicleConditionFragment;
import com.bravobex.truck.business.drive.view.diagnose.DiagnoseFragment;
import com.bravobex.truck.business.drive.view.remotecontrol.AirConditionFragment;
import com.bravobex.truck.business.drive.view.remotecontrol.EngineFragment;
import com.bravobex.truck.business.drive.view.remotecontrol.LockFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class FragmentModule {
    @ContributesAndroidInjector
    public abstract VehicleConditionFragment contributesVehicleConditionFragment();
    @ContributesAndroidInjector
    public abstract DiagnoseFragment contributesDiagnoseFragment();
    @ContributesAndroidInjector
    public abstract LockFragment contributesLockFragment();
    @ContributesAndroidInjector
    public abstract EngineFragment contributesEngineFragment();
    @ContributesAndroidInjector
    public abstract AirConditionFragment contributesAirConditionFragment();
}
