package com.bravobex.truck.business.drive.di;

import android.app.Activity;

import com.bravobex.truck.business.drive.view.remotecontrol.DefrostSettingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This module is implemented by Dagger as a way of building sub components for the
 * {@link DefrostSettingActivity}.
 * <p>
 * To create such component one must extend {@link AndroidInjector.Builder}. In this case we
 * created {@link DefrostSettingActivitySubcomponent} that will create a sub component for
 * the {@link DefrostSettingActivity}
 */
@dagger.Module(subcomponents = ActivityModule_ContributesDefrostSettingActivity.DefrostSettingActivitySubcomponent.class)
public abstract class ActivityModule_ContributesDefrostSettingActivity {

    /**
     * Subcomponent that injects one DefrostSettingActivity. Its builder is seeded with the
     * activity instance.
     */
    @Subcomponent
    public interface DefrostSettingActivitySubcomponent extends AndroidInjector<DefrostSettingActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DefrostSettingActivity> {

        }
    }

    /**
     * This module only declares bindings and is never instantiated.
     */
    private ActivityModule_ContributesDefrostSettingActivity() {
    }

    /**
     * Puts the builder into the activity injector map under DefrostSettingActivity. A second
     * binding under the same key fails the graph build.
     */
    @Binds
    @IntoMap
    @ActivityKey(DefrostSettingActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(DefrostSettingActivitySubcomponent.Builder builder);

}
