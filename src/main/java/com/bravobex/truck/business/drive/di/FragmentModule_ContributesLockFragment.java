package com.bravobex.truck.business.drive.di;

import androidx.fragment.app.Fragment;

import com.bravobex.truck.business.drive.view.remotecontrol.LockFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * This module is implemented by Dagger as a way of building sub components for the
 * {@link LockFragment}.
 * <p>
 * To create such component one must extend {@link AndroidInjector.Builder}. In this case we
 * created {@link LockFragmentSubcomponent} that will create a sub component for
 * the {@link LockFragment}
 */
@dagger.Module(subcomponents = FragmentModule_ContributesLockFragment.LockFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesLockFragment {

    /**
     * Subcomponent that injects one LockFragment. Its builder is seeded with the fragment
     * instance.
     */
    @Subcomponent
    public interface LockFragmentSubcomponent extends AndroidInjector<LockFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LockFragment> {

        }
    }

    /**
     * This module only declares bindings and is never instantiated.
     */
    private FragmentModule_ContributesLockFragment() {
    }

    /**
     * Keyed by the androidx Fragment class through FragmentKey, so only the support fragment
     * injector finds it. A duplicate key fails the build.
     */
    @Binds
    @IntoMap
    @FragmentKey(LockFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LockFragmentSubcomponent.Builder builder);

}
