package com.bravobex.truck.business.drive.di;

import android.app.Activity;

import com.bravobex.truck.business.drive.view.elecfence.ElecfenceListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This module is implemented by Dagger as a way of building sub components for the
 * {@link ElecfenceListActivity}.
 * <p>
 * To create such component one must extend {@link AndroidInjector.Builder}. In this case we
 * created {@link ElecfenceListActivitySubcomponent} that will create a sub component for
 * the {@link ElecfenceListActivity}
 */
@dagger.Module(subcomponents = ActivityModule_ContributesElecfenceActivity.ElecfenceListActivitySubcomponent.class)
public abstract class ActivityModule_ContributesElecfenceActivity {

    /**
     * Subcomponent that injects one ElecfenceListActivity. Its builder is seeded with the activity
     * instance.
     */
    @Subcomponent
    public interface ElecfenceListActivitySubcomponent extends AndroidInjector<ElecfenceListActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ElecfenceListActivity> {

        }
    }

    /**
     * This module only declares bindings and is never instantiated.
     */
    private ActivityModule_ContributesElecfenceActivity() {
    }

    /**
     * Puts the builder into the activity injector map under ElecfenceListActivity. A second
     * binding under the same key fails the graph build.
     */
    @Binds
    @IntoMap
    @ActivityKey(ElecfenceListActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ElecfenceListActivitySubcomponent.Builder builder);

}
