package com.bravobex.truck.business.drive.di;

import androidx.fragment.app.Fragment;

import com.bravobex.truck.business.drive.view.remotecontrol.AirConditionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * This module is implemented by Dagger as a way of building sub components for the
 * {@link AirConditionFragment}.
 * <p>
 * To create such component one must extend {@link AndroidInjector.Builder}. In this case we
 * created {@link AirConditionFragmentSubcomponent} that will create a sub component for
 * the {@link AirConditionFragment}
 */
@dagger.Module(subcomponents = FragmentModule_ContributesAirConditionFragment.AirConditionFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesAirConditionFragment {

    /**
     * Subcomponent that injects one AirConditionFragment. Its builder is seeded with the fragment
     * instance.
     */
    @Subcomponent
    public interface AirConditionFragmentSubcomponent extends AndroidInjector<AirConditionFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AirConditionFragment> {

        }
    }

    /**
     * This module only declares bindings and is never instantiated.
     */
    private FragmentModule_ContributesAirConditionFragment() {
    }

    /**
     * Keyed by the androidx Fragment class through FragmentKey, so only the support fragment
     * injector finds it. A duplicate key fails the build.
     */
    @Binds
    @IntoMap
    @FragmentKey(AirConditionFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AirConditionFragmentSubcomponent.Builder builder);

}
