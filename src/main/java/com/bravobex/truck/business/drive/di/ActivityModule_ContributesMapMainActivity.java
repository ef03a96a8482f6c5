package com.bravobex.truck.business.drive.di;

import android.app.Activity;

import com.bravobex.truck.business.drive.view.map.MapMainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This module is implemented by Dagger as a way of building sub components for the
 * {@link MapMainActivity}.
 * <p>
 * To create such component one must extend {@link AndroidInjector.Builder}. In this case we
 * created {@link MapMainActivitySubcomponent} that will create a sub component for
 * the {@link MapMainActivity}
 */
@dagger.Module(subcomponents = ActivityModule_ContributesMapMainActivity.MapMainActivitySubcomponent.class)
public abstract class ActivityModule_ContributesMapMainActivity {

    /**
     * Subcomponent that injects one MapMainActivity. Its builder is seeded with the activity
     * instance.
     */
    @Subcomponent
    public interface MapMainActivitySubcomponent extends AndroidInjector<MapMainActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MapMainActivity> {

        }
    }

    /**
     * This module only declares bindings and is never instantiated.
     */
    private ActivityModule_ContributesMapMainActivity() {
    }

    /**
     * Puts the builder into the activity injector map under MapMainActivity. A second binding
     * under the same key fails the graph build.
     */
    @Binds
    @IntoMap
    @ActivityKey(MapMainActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MapMainActivitySubcomponent.Builder builder);

}
