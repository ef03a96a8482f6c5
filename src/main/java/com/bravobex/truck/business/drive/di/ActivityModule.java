/*
 * Registers the drive screens' activities with Dagger's Android injection. Each
 * @ContributesAndroidInjector method makes Dagger create a subcomponent for that activity and bind
 * its builder into a map keyed by the activity's class. The activity injector looks up this map
 * when an activity asks to be injected, so an activity left out of this module cannot be injected
 * that way. The entries take effect only because VehicleAppComponent lists this module.
 */
package com.bravobex.truck.business.drive.di;

import com.bravobex.truck.business.drive.view.diagnose.DiagnoseHistoryActivity;
import com.bravobex.truck.business.drive.view.elecfence.ElecfenceInfoActivity;
import com.bravobex.truck.business.drive.view.elecfence.ElecfenceListActivity;
import com.bravobex.truck.business.drive.view.map.MapMainActivity;
import com.bravobex.truck.business.drive.view.message.VehicleMessageActivity;
import com.bravobex.truck.business.drive.view.remotecontrol.AirConditionSettingActivity;
import com.bravobex.truck.business.drive.view.remotecontrol.DefrostSettingActivity;
import com.bravobex.truck.business.drive.view.remotecontrol.EngineSettingActivity;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ActivityModule {
    /**
     * Only the return type matters: it is both the map key and the type the subcomponent injects.
     */
    @ContributesAndroidInjector
    public abstract MapMainActivity contributesMapMainActivity();

    @ContributesAndroidInjector
    public abstract AirConditionSettingActivity contributesAirConditionSettingActivity();

    @ContributesAndroidInjector
    public abstract DefrostSettingActivity contributesDefrostSettingActivity();

    /**
     * The method name says ElecfenceActivity, but the type it registers is ElecfenceListActivity.
     */
    @ContributesAndroidInjector
    public abstract ElecfenceListActivity contributesElecfenceActivity();

    @ContributesAndroidInjector
    public abstract ElecfenceInfoActivity contributesElecfenceInfoActivity();

    @ContributesAndroidInjector
    public abstract DiagnoseHistoryActivity contributesDiagnoseHistoryActivity();

    @ContributesAndroidInjector
    public abstract VehicleMessageActivity contributesMessageActivity();

    @ContributesAndroidInjector
    public abstract EngineSettingActivity contributesEngineSettingActivity();
}
