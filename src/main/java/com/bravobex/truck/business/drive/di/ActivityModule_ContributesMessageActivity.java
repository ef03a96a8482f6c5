package com.bravobex.truck.business.drive.di;

import android.app.Activity;

import com.bravobex.truck.business.drive.view.message.VehicleMessageActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This module is implemented by Dagger as a way of building sub components for the
 * {@link VehicleMessageActivity}.
 * <p>
 * To create such component one must extend {@link AndroidInjector.Builder}. In this case we
 * created {@link VehicleMessageActivitySubcomponent} that will create a sub component for
 * the {@link VehicleMessageActivity}
 */
@dagger.Module(subcomponents = ActivityModule_ContributesMessageActivity.VehicleMessageActivitySubcomponent.class)
public abstract class ActivityModule_ContributesMessageActivity {

    /**
     * Subcomponent that injects one VehicleMessageActivity. Its builder is seeded with the
     * activity instance.
     */
    @Subcomponent
    public interface VehicleMessageActivitySubcomponent extends AndroidInjector<VehicleMessageActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VehicleMessageActivity> {

        }
    }

    /**
     * This module only declares bindings and is never instantiated.
     */
    private ActivityModule_ContributesMessageActivity() {
    }

    /**
     * Puts the builder into the activity injector map under VehicleMessageActivity. A second
     * binding under the same key fails the graph build.
     */
    @Binds
    @IntoMap
    @ActivityKey(VehicleMessageActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(VehicleMessageActivitySubcomponent.Builder builder);

}
