package com.bravobex.truck.business.drive.di;

import android.app.Activity;

import com.bravobex.truck.business.drive.view.diagnose.DiagnoseHistoryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This module is implemented by Dagger as a way of building sub components for the
 * {@link DiagnoseHistoryActivity}.
 * <p>
 * To create such component one must extend {@link AndroidInjector.Builder}. In this case we
 * created {@link DiagnoseHistoryActivitySubcomponent} that will create a sub component for
 * the {@link DiagnoseHistoryActivity}
 */
@dagger.Module(subcomponents = ActivityModule_ContributesDiagnoseHistoryActivity.DiagnoseHistoryActivitySubcomponent.class)
public abstract class ActivityModule_ContributesDiagnoseHistoryActivity {

    /**
     * Subcomponent that injects one DiagnoseHistoryActivity. Its builder is seeded with the
     * activity instance.
     */
    @Subcomponent
    public interface DiagnoseHistoryActivitySubcomponent extends AndroidInjector<DiagnoseHistoryActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DiagnoseHistoryActivity> {

        }
    }

    /**
     * This module only declares bindings and is never instantiated.
     */
    private ActivityModule_ContributesDiagnoseHistoryActivity() {
    }

    /**
     * Puts the builder into the activity injector map under DiagnoseHistoryActivity. A second
     * binding under the same key fails the graph build.
     */
    @Binds
    @IntoMap
    @ActivityKey(DiagnoseHistoryActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(DiagnoseHistoryActivitySubcomponent.Builder builder);

}
