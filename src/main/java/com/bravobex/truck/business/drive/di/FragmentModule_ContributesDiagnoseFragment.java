package com.bravobex.truck.business.drive.di;

import androidx.fragment.app.Fragment;

import com.bravobex.truck.business.drive.view.diagnose.DiagnoseFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * This module is implemented by Dagger as a way of building sub components for the
 * {@link DiagnoseFragment}.
 * <p>
 * To create such component one must extend {@link AndroidInjector.Builder}. In this case we
 * created {@link DiagnoseFragmentSubcomponent} that will create a sub component for
 * the {@link DiagnoseFragment}
 */
@dagger.Module(subcomponents = FragmentModule_ContributesDiagnoseFragment.DiagnoseFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesDiagnoseFragment {

    /**
     * Subcomponent that injects one DiagnoseFragment. Its builder is seeded with the fragment
     * instance.
     */
    @Subcomponent
    public interface DiagnoseFragmentSubcomponent extends AndroidInjector<DiagnoseFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DiagnoseFragment> {

        }
    }

    /**
     * This module only declares bindings and is never instantiated.
     */
    private FragmentModule_ContributesDiagnoseFragment() {
    }

    /**
     * Keyed by the androidx Fragment class through FragmentKey, so only the support fragment
     * injector finds it. A duplicate key fails the build.
     */
    @Binds
    @IntoMap
    @FragmentKey(DiagnoseFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DiagnoseFragmentSubcomponent.Builder builder);

}
