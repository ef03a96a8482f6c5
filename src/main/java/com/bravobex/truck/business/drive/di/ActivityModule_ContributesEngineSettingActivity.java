package com.bravobex.truck.business.drive.di;

import android.app.Activity;

import com.bravobex.truck.business.drive.view.remotecontrol.EngineSettingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This module is implemented by Dagger as a way of building sub components for the
 * {@link EngineSettingActivity}.
 * <p>
 * To create such component one must extend {@link AndroidInjector.Builder}. In this case we
 * created {@link EngineSettingActivitySubcomponent} that will create a sub component for
 * the {@link EngineSettingActivity}
 */
@dagger.Module(subcomponents = ActivityModule_ContributesEngineSettingActivity.EngineSettingActivitySubcomponent.class)
public abstract class ActivityModule_ContributesEngineSettingActivity {

    /**
     * Subcomponent that injects one EngineSettingActivity. Its builder is seeded with the activity
     * instance.
     */
    @Subcomponent
    public interface EngineSettingActivitySubcomponent extends AndroidInjector<EngineSettingActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EngineSettingActivity> {

        }
    }

    /**
     * This module only declares bindings and is never instantiated.
     */
    private ActivityModule_ContributesEngineSettingActivity() {
    }

    /**
     * Puts the builder into the activity injector map under EngineSettingActivity. A second
     * binding under the same key fails the graph build.
     */
    @Binds
    @IntoMap
    @ActivityKey(EngineSettingActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(EngineSettingActivitySubcomponent.Builder builder);

}
