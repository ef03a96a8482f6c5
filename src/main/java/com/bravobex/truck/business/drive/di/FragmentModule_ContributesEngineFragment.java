package com.bravobex.truck.business.drive.di;

import androidx.fragment.app.Fragment;

import com.bravobex.truck.business.drive.view.remotecontrol.EngineFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * This module is implemented by Dagger as a way of building sub components for the
 * {@link EngineFragment}.
 * <p>
 * To create such component one must extend {@link AndroidInjector.Builder}. In this case we
 * created {@link EngineFragmentSubcomponent} that will create a sub component for
 * the {@link EngineFragment}
 */
@dagger.Module(subcomponents = FragmentModule_ContributesEngineFragment.EngineFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesEngineFragment {

    /**
     * Subcomponent that injects one EngineFragment. Its builder is seeded with the fragment
     * instance.
     */
    @Subcomponent
    public interface EngineFragmentSubcomponent extends AndroidInjector<EngineFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EngineFragment> {

        }
    }

    /**
     * This module only declares bindings and is never instantiated.
     */
    private FragmentModule_ContributesEngineFragment() {
    }

    /**
     * Keyed by the androidx Fragment class through FragmentKey, so only the support fragment
     * injector finds it. A duplicate key fails the build.
     */
    @Binds
    @IntoMap
    @FragmentKey(EngineFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(EngineFragmentSubcomponent.Builder builder);

}
