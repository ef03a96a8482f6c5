package com.bravobex.truck.business.drive.di;

import android.app.Activity;

import com.bravobex.truck.business.drive.view.remotecontrol.AirConditionSettingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This module is implemented by Dagger as a way of building sub components for the
 * {@link AirConditionSettingActivity}.
 * <p>
 * To create such component one must extend {@link AndroidInjector.Builder}. In this case we
 * created {@link AirConditionSettingActivitySubcomponent} that will create a sub component for
 * the {@link AirConditionSettingActivity}
 */
@dagger.Module(subcomponents = ActivityModule_ContributesAirConditionSettingActivity.AirConditionSettingActivitySubcomponent.class)
public abstract class ActivityModule_ContributesAirConditionSettingActivity {

    /**
     * Subcomponent that injects one AirConditionSettingActivity. Its builder is seeded with the
     * activity instance.
     */
    @Subcomponent
    public interface AirConditionSettingActivitySubcomponent extends AndroidInjector<AirConditionSettingActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AirConditionSettingActivity> {

        }
    }

    /**
     * This module only declares bindings and is never instantiated.
     */
    private ActivityModule_ContributesAirConditionSettingActivity() {
    }

    /**
     * Puts the builder into the activity injector map under AirConditionSettingActivity. A second
     * binding under the same key fails the graph build.
     */
    @Binds
    @IntoMap
    @ActivityKey(AirConditionSettingActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AirConditionSettingActivitySubcomponent.Builder builder);

}
