package com.bravobex.truck.business.drive.di;

import androidx.fragment.app.Fragment;

import com.bravobex.truck.business.drive.view.condition.VehicleConditionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * This module is implemented by Dagger as a way of building sub components for the
 * {@link VehicleConditionFragment}.
 * <p>
 * To create such component one must extend {@link AndroidInjector.Builder}. In this case we
 * created {@link VehicleConditionFragmentSubcomponent} that will create a sub component for
 * the {@link VehicleConditionFragment}
 */
@dagger.Module(subcomponents = FragmentModule_ContributesVehicleConditionFragment.VehicleConditionFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesVehicleConditionFragment {

    /**
     * Subcomponent that injects one VehicleConditionFragment. Its builder is seeded with the
     * fragment instance.
     */
    @Subcomponent
    public interface VehicleConditionFragmentSubcomponent extends AndroidInjector<VehicleConditionFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VehicleConditionFragment> {

        }
    }

    /**
     * This module only declares bindings and is never instantiated.
     */
    private FragmentModule_ContributesVehicleConditionFragment() {
    }

    /**
     * Keyed by the androidx Fragment class through FragmentKey, so only the support fragment
     * injector finds it. A duplicate key fails the build.
     */
    @Binds
    @IntoMap
    @FragmentKey(VehicleConditionFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(VehicleConditionFragmentSubcomponent.Builder builder);

}
