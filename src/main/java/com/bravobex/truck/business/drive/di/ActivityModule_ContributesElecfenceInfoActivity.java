package com.bravobex.truck.business.drive.di;

import android.app.Activity;

import com.bravobex.truck.business.drive.view.elecfence.ElecfenceInfoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This module is implemented by Dagger as a way of building sub components for the
 * {@link ElecfenceInfoActivity}.
 * <p>
 * To create such component one must extend {@link AndroidInjector.Builder}. In this case we
 * created {@link ElecfenceInfoActivitySubcomponent} that will create a sub component for
 * the {@link ElecfenceInfoActivity}
 */
@dagger.Module(subcomponents = ActivityModule_ContributesElecfenceInfoActivity.ElecfenceInfoActivitySubcomponent.class)
public abstract class ActivityModule_ContributesElecfenceInfoActivity {

    /**
     * Subcomponent that injects one ElecfenceInfoActivity. Its builder is seeded with the activity
     * instance.
     */
    @Subcomponent
    public interface ElecfenceInfoActivitySubcomponent extends AndroidInjector<ElecfenceInfoActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ElecfenceInfoActivity> {

        }
    }

    /**
     * This module only declares bindings and is never instantiated.
     */
    private ActivityModule_ContributesElecfenceInfoActivity() {
    }

    /**
     * Puts the builder into the activity injector map under ElecfenceInfoActivity. A second
     * binding under the same key fails the graph build.
     */
    @Binds
    @IntoMap
    @ActivityKey(ElecfenceInfoActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ElecfenceInfoActivitySubcomponent.Builder builder);

}
