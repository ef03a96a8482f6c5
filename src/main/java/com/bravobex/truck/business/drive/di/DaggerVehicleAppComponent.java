/*
 * Assembles the object graph for the vehicle screens and the truck service. A builder takes the
 * Application, and initialize wires providers for the web service, context, database, repositories
 * and ten view models, ending in one cached ViewModelFactory built over a class-to-provider map.
 * VehicleMainFragment also receives two dispatching injectors whose maps send five fragment
 * classes and eight activity classes to per-class subcomponent builders. Each builder is seeded
 * with the instance and built, and the resulting subcomponent injects the shared factory and, for
 * two activities, an adapter taken from the module. The order of assignments in initialize
 * matters, because every factory captures the provider fields as they stand when it is created.
 */
package com.bravobex.truck.business.drive.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.bravobex.truck.business.drive.data.VehicleDataRepository;
import com.bravobex.truck.business.drive.data.VehicleDataRepository_Factory;
import com.bravobex.truck.business.drive.data.local.VehicleDatabase;
import com.bravobex.truck.business.drive.data.remote.VehicleDataService;
import com.bravobex.truck.business.drive.data.repo.AirConditionRepo;
import com.bravobex.truck.business.drive.data.repo.AirConditionRepo_Factory;
import com.bravobex.truck.business.drive.data.repo.AirConditionSettingRepo;
import com.bravobex.truck.business.drive.data.repo.AirConditionSettingRepo_Factory;
import com.bravobex.truck.business.drive.data.repo.DefrostRepo_Factory;
import com.bravobex.truck.business.drive.data.repo.DefrostSettingRepo_Factory;
import com.bravobex.truck.business.drive.data.repo.EngineGetParamRepo;
import com.bravobex.truck.business.drive.data.repo.EngineGetParamRepo_Factory;
import com.bravobex.truck.business.drive.data.repo.EngineSetParamRepo;
import com.bravobex.truck.business.drive.data.repo.EngineSetParamRepo_Factory;
import com.bravobex.truck.business.drive.service.TruckService;
import com.bravobex.truck.business.drive.service.TruckService_MembersInjector;
import com.bravobex.truck.business.drive.view.BaseFragment_MembersInjector;
import com.bravobex.truck.business.drive.view.VehicleMainFragment;
import com.bravobex.truck.business.drive.view.VehicleMainFragment_MembersInjector;
import com.bravobex.truck.business.drive.view.condition.VehicleConditionFragment;
import com.bravobex.truck.business.drive.view.diagnose.DiagnoseFragment;
import com.bravobex.truck.business.drive.view.diagnose.DiagnoseHistoryActivity;
import com.bravobex.truck.business.drive.view.diagnose.DiagnoseHistoryActivity_MembersInjector;
import com.bravobex.truck.business.drive.view.elecfence.ElecfenceInfoActivity;
import com.bravobex.truck.business.drive.view.elecfence.ElecfenceInfoActivity_MembersInjector;
import com.bravobex.truck.business.drive.view.elecfence.ElecfenceListActivity;
import com.bravobex.truck.business.drive.view.elecfence.ElecfenceListActivity_MembersInjector;
import com.bravobex.truck.business.drive.view.map.MapMainActivity;
import com.bravobex.truck.business.drive.view.map.MapMainActivity_MembersInjector;
import com.bravobex.truck.business.drive.view.message.VehicleMessageActivity;
import com.bravobex.truck.business.drive.view.remotecontrol.AirConditionFragment;
import com.bravobex.truck.business.drive.view.remotecontrol.AirConditionSettingActivity;
import com.bravobex.truck.business.drive.view.remotecontrol.AirConditionSettingActivity_MembersInjector;
import com.bravobex.truck.business.drive.view.remotecontrol.DefrostSettingActivity;
import com.bravobex.truck.business.drive.view.remotecontrol.DefrostSettingActivity_MembersInjector;
import com.bravobex.truck.business.drive.view.remotecontrol.EngineFragment;
import com.bravobex.truck.business.drive.view.remotecontrol.EngineSettingActivity;
import com.bravobex.truck.business.drive.view.remotecontrol.EngineSettingActivity_MembersInjector;
import com.bravobex.truck.business.drive.view.remotecontrol.LockFragment;
import com.bravobex.truck.business.drive.viewmodel.AirConditionSettingViewModel;
import com.bravobex.truck.business.drive.viewmodel.AirConditionSettingViewModel_Factory;
import com.bravobex.truck.business.drive.viewmodel.ControlHistoryViewModel;
import com.bravobex.truck.business.drive.viewmodel.ControlHistoryViewModel_Factory;
import com.bravobex.truck.business.drive.viewmodel.DiagnoseHistoryViewModel;
import com.bravobex.truck.business.drive.viewmodel.DiagnoseHistoryViewModel_Factory;
import com.bravobex.truck.business.drive.viewmodel.DiagnoseViewModel;
import com.bravobex.truck.business.drive.viewmodel.DiagnoseViewModel_Factory;
import com.bravobex.truck.business.drive.viewmodel.ElecfenceViewModel;
import com.bravobex.truck.business.drive.viewmodel.ElecfenceViewModel_Factory;
import com.bravobex.truck.business.drive.viewmodel.MapViewModel;
import com.bravobex.truck.business.drive.viewmodel.MapViewModel_Factory;
import com.bravobex.truck.business.drive.viewmodel.RemoteControlViewModel;
import com.bravobex.truck.business.drive.viewmodel.RemoteControlViewModel_Factory;
import com.bravobex.truck.business.drive.viewmodel.VehicleConditionViewModel;
import com.bravobex.truck.business.drive.viewmodel.VehicleConditionViewModel_Factory;
import com.bravobex.truck.business.drive.viewmodel.VehicleEngineViewModel;
import com.bravobex.truck.business.drive.viewmodel.VehicleEngineViewModel_Factory;
import com.bravobex.truck.business.drive.viewmodel.VehicleMessageViewModel;
import com.bravobex.truck.business.drive.viewmodel.VehicleMessageViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Component whose providers are all created once in initialize and then shared by the top-level
 * inject methods and by the inner subcomponent classes. Those inner classes are non-static, so
 * they read outer fields such as viewModelFactoryProvider and vehicleModule directly. Instances
 * come only from builder(), since the constructor is private.
 */
public final class DaggerVehicleAppComponent extends VehicleAppComponent {
    /**
     * Wraps the Application passed to the Builder, and every get() returns that same object. It
     * feeds contextProvider and is the first argument of every view-model factory.
     */
    private Provider<Application> applicationProvider;

    /**
     * Cached through DoubleCheck, so one VehicleDataService instance is shared by all seven
     * consumers wired in initialize: the data repository and the six air-condition, defrost and
     * engine repositories.
     */
    private Provider<VehicleDataService> webServiceProvider;

    /**
     * Cached context derived from applicationProvider. The preference helper and the database are
     * both built from it, so they see the same Context.
     */
    private Provider<Context> contextProvider;

    /**
     * Not wrapped in DoubleCheck, so this component keeps no cached copy of the helper. Its only
     * consumer here is the data repository factory.
     */
    private VehicleModule_ProvidePreferenceHelperFactory providePreferenceHelperProvider;

    /**
     * Cached, so the component opens a single VehicleDatabase, built on the first get() from
     * contextProvider.
     */
    private Provider<VehicleDatabase> provideRoomDatabaseProvider;

    /**
     * Unscoped like the preference helper. It takes only the module and no other provider, and its
     * sole consumer here is the data repository factory.
     */
    private VehicleModule_ProvideAppExecutorsFactory provideAppExecutorsProvider;

    /**
     * Cached repository combining the web service, preferences, database and executors. The eight
     * view models that take it and TruckService all receive this one instance.
     */
    private Provider<VehicleDataRepository> vehicleDataRepositoryProvider;

    /**
     * This and the other view-model factory fields are not wrapped in DoubleCheck, so this
     * component does not cache view models itself.
     */
    private VehicleConditionViewModel_Factory vehicleConditionViewModelProvider;

    private ControlHistoryViewModel_Factory controlHistoryViewModelProvider;

    private DiagnoseHistoryViewModel_Factory diagnoseHistoryViewModelProvider;

    private DiagnoseViewModel_Factory diagnoseViewModelProvider;

    private ElecfenceViewModel_Factory elecfenceViewModelProvider;

    private MapViewModel_Factory mapViewModelProvider;

    /**
     * Cached, so RemoteControlViewModel and AirConditionSettingViewModel share one
     * AirConditionRepo instance.
     */
    private Provider<AirConditionRepo> airConditionRepoProvider;

    private RemoteControlViewModel_Factory remoteControlViewModelProvider;

    private VehicleMessageViewModel_Factory vehicleMessageViewModelProvider;

    /**
     * Unscoped, unlike the air-condition repository. Each get() goes to DefrostRepo_Factory with
     * the shared web service.
     */
    private DefrostRepo_Factory defrostRepoProvider;

    /**
     * Cached, and its only consumer is AirConditionSettingViewModel.
     */
    private Provider<AirConditionSettingRepo> airConditionSettingRepoProvider;

    /**
     * Unscoped defrost-setting repository, also consumed only by AirConditionSettingViewModel.
     */
    private DefrostSettingRepo_Factory defrostSettingRepoProvider;

    private AirConditionSettingViewModel_Factory airConditionSettingViewModelProvider;

    /**
     * The engine read and write repositories are both cached and used only by
     * VehicleEngineViewModel.
     */
    private Provider<EngineGetParamRepo> engineGetParamRepoProvider;

    private Provider<EngineSetParamRepo> engineSetParamRepoProvider;

    private VehicleEngineViewModel_Factory vehicleEngineViewModelProvider;

    /**
     * Provider of a map from each of the ten view-model classes to that class's provider. The
     * values stay providers, so a view model is built only when something asks for it.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
            mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Cached ViewModelFactory. viewModelFactory() and every inject path read this field, so all
     * screens share one factory object.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Kept after initialize because pager items and the multi-type adapter are requested from the
     * module at injection time rather than wired as provider fields.
     */
    private VehicleModule vehicleModule;

    /**
     * Five fragment fields and eight activity fields of this kind each hold a provider that
     * returns a new subcomponent builder on every get(). As a result, each injected instance gets
     * its own builder and seed.
     */
    private Provider<FragmentModule_ContributesVehicleConditionFragment
            .VehicleConditionFragmentSubcomponent.Builder>
            vehicleConditionFragmentSubcomponentBuilderProvider;

    private Provider<FragmentModule_ContributesEngineFragment.EngineFragmentSubcomponent.Builder>
            engineFragmentSubcomponentBuilderProvider;

    private Provider<FragmentModule_ContributesLockFragment.LockFragmentSubcomponent.Builder>
            lockFragmentSubcomponentBuilderProvider;

    private Provider<FragmentModule_ContributesDiagnoseFragment.DiagnoseFragmentSubcomponent.Builder>
            diagnoseFragmentSubcomponentBuilderProvider;

    private Provider<FragmentModule_ContributesAirConditionFragment
            .AirConditionFragmentSubcomponent.Builder> airConditionFragmentSubcomponentBuilderProvider;

    private Provider<ActivityModule_ContributesEngineSettingActivity.EngineSettingActivitySubcomponent.Builder>
            engineSettingActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_ContributesElecfenceActivity.ElecfenceListActivitySubcomponent.Builder>
            elecfenceListActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_ContributesElecfenceInfoActivity.ElecfenceInfoActivitySubcomponent.Builder>
            elecfenceInfoActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_ContributesMapMainActivity.MapMainActivitySubcomponent.Builder>
            mapMainActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_ContributesMessageActivity.VehicleMessageActivitySubcomponent.Builder>
            vehicleMessageActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_ContributesDiagnoseHistoryActivity.DiagnoseHistoryActivitySubcomponent.Builder>
            diagnoseHistoryActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_ContributesAirConditionSettingActivity
            .AirConditionSettingActivitySubcomponent.Builder> airConditionSettingActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_ContributesDefrostSettingActivity.DefrostSettingActivitySubcomponent.Builder>
            defrostSettingActivitySubcomponentBuilderProvider;

    /**
     * Private: the only path here is Builder.build, which has already checked that an Application
     * is present before initialize runs.
     */
    private DaggerVehicleAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a fresh builder. application(...) must be called before build(), otherwise build
     * throws IllegalStateException.
     */
    public static VehicleAppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Builds the fragment side of the dispatch table anew on each call. The raw Provider casts are
     * needed because Provider is invariant in its type argument. Without them, a provider of one
     * specific subcomponent Builder would not match Provider<AndroidInjector.Factory<? extends
     * Fragment>>, even though each Builder is such a factory.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
        // The 5 is the expected size and matches the five put calls below. A new fragment entry
        // needs its builder provider field assigned in initialize, because this method reads the
        // field at call time.
        return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                5)
                .put(
                        VehicleConditionFragment.class,
                        ((Provider) vehicleConditionFragmentSubcomponentBuilderProvider))
                .put(
                        EngineFragment.class,
                        ((Provider) engineFragmentSubcomponentBuilderProvider))
                .put(
                        LockFragment.class,
                        ((Provider) lockFragmentSubcomponentBuilderProvider))
                .put(
                        DiagnoseFragment.class,
                        ((Provider) diagnoseFragmentSubcomponentBuilderProvider))
                .put(
                        AirConditionFragment.class,
                        ((Provider) airConditionFragmentSubcomponentBuilderProvider))
                .build();
    }

    /**
     * A new DispatchingAndroidInjector wraps a new map on every call. Each VehicleMainFragment
     * injection therefore gets its own dispatcher, though all of them point at the same builder
     * providers.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Activity counterpart of the fragment map, with the same raw casts for the same reason.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
    getMapOfClassOfAndProviderOfFactoryOf2() {
        // Eight expected entries, matching the eight put calls.
        return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(
                8)
                .put(
                        EngineSettingActivity.class,
                        ((Provider) engineSettingActivitySubcomponentBuilderProvider))
                .put(
                        ElecfenceListActivity.class,
                        ((Provider) elecfenceListActivitySubcomponentBuilderProvider))
                .put(
                        ElecfenceInfoActivity.class,
                        ((Provider) elecfenceInfoActivitySubcomponentBuilderProvider))
                .put(MapMainActivity.class, ((Provider) mapMainActivitySubcomponentBuilderProvider))
                .put(
                        VehicleMessageActivity.class,
                        ((Provider) vehicleMessageActivitySubcomponentBuilderProvider))
                .put(
                        DiagnoseHistoryActivity.class,
                        ((Provider) diagnoseHistoryActivitySubcomponentBuilderProvider))
                .put(
                        AirConditionSettingActivity.class,
                        ((Provider) airConditionSettingActivitySubcomponentBuilderProvider))
                .put(
                        DefrostSettingActivity.class,
                        ((Provider) defrostSettingActivitySubcomponentBuilderProvider))
                .build();
    }

    /**
     * Same per-call construction as the fragment dispatcher, over the eight activity entries.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Assigns every provider field once. Each create call captures the current values of the
     * fields passed to it, so a provider must be assigned before any line that passes it on. For
     * example, moving the vehicleDataRepositoryProvider assignment below the view-model factories
     * would hand them a null provider.
     */
    private void initialize(final Builder builder) {
        // InstanceFactory turns the Application, already checked by the Builder, into a Provider
        // that returns it unchanged.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // DoubleCheck memoizes the first result, so the module's web-service factory is asked at
        // most once for this component, even when several threads call get() together.
        this.webServiceProvider =
                DoubleCheck.provider(VehicleModule_WebServiceFactory.create(builder.vehicleModule));
        // Depends on applicationProvider, which is why it is assigned after it.
        this.contextProvider =
                DoubleCheck.provider(
                        VehicleModule_ContextFactory.create(builder.vehicleModule, applicationProvider));
        // Left as the bare factory so the helper is not cached. It needs contextProvider, which is
        // why it follows that assignment.
        this.providePreferenceHelperProvider =
                VehicleModule_ProvidePreferenceHelperFactory.create(
                        builder.vehicleModule, contextProvider);
        // The database must be assigned after contextProvider and before the data repository that
        // consumes it.
        this.provideRoomDatabaseProvider =
                DoubleCheck.provider(
                        VehicleModule_ProvideRoomDatabaseFactory.create(builder.vehicleModule, contextProvider));
        // Takes only the module, so the only ordering rule for it is to come before the
        // repository.
        this.provideAppExecutorsProvider =
                VehicleModule_ProvideAppExecutorsFactory.create(builder.vehicleModule);
        // Last of the data-layer providers because it takes four of them. With DoubleCheck, the
        // first get() builds the repository and every later get() returns that same object.
        this.vehicleDataRepositoryProvider =
                DoubleCheck.provider(
                        VehicleDataRepository_Factory.create(
                                webServiceProvider,
                                providePreferenceHelperProvider,
                                provideRoomDatabaseProvider,
                                provideAppExecutorsProvider));
        // Each of these view-model factories takes the application and the shared repository. None
        // of them is wrapped in DoubleCheck.
        this.vehicleConditionViewModelProvider =
                VehicleConditionViewModel_Factory.create(applicationProvider, vehicleDataRepositoryProvider);
        this.controlHistoryViewModelProvider =
                ControlHistoryViewModel_Factory.create(applicationProvider, vehicleDataRepositoryProvider);
        this.diagnoseHistoryViewModelProvider =
                DiagnoseHistoryViewModel_Factory.create(applicationProvider, vehicleDataRepositoryProvider);
        this.diagnoseViewModelProvider =
                DiagnoseViewModel_Factory.create(applicationProvider, vehicleDataRepositoryProvider);
        this.elecfenceViewModelProvider =
                ElecfenceViewModel_Factory.create(applicationProvider, vehicleDataRepositoryProvider);
        this.mapViewModelProvider =
                MapViewModel_Factory.create(applicationProvider, vehicleDataRepositoryProvider);
        // Created before the remote-control view model because that factory captures this
        // repository alongside the data repository.
        this.airConditionRepoProvider =
                DoubleCheck.provider(AirConditionRepo_Factory.create(webServiceProvider));
        // Receives three providers in a fixed order: application, air-condition repository, data
        // repository.
        this.remoteControlViewModelProvider =
                RemoteControlViewModel_Factory.create(
                        applicationProvider, airConditionRepoProvider, vehicleDataRepositoryProvider);
        this.vehicleMessageViewModelProvider =
                VehicleMessageViewModel_Factory.create(applicationProvider, vehicleDataRepositoryProvider);
        // The defrost and defrost-setting repositories are bare factories, while the air-condition
        // setting repository assigned between them is cached.
        this.defrostRepoProvider = DefrostRepo_Factory.create(webServiceProvider);
        this.airConditionSettingRepoProvider =
                DoubleCheck.provider(AirConditionSettingRepo_Factory.create(webServiceProvider));
        this.defrostSettingRepoProvider = DefrostSettingRepo_Factory.create(webServiceProvider);
        // Takes four repositories, so all four must already be assigned. They are the same cached
        // air-condition repository the remote-control view model uses, plus the defrost,
        // air-condition setting and defrost setting repositories.
        this.airConditionSettingViewModelProvider =
                AirConditionSettingViewModel_Factory.create(
                        applicationProvider,
                        airConditionRepoProvider,
                        defrostRepoProvider,
                        airConditionSettingRepoProvider,
                        defrostSettingRepoProvider);
        // Both engine repositories are cached and must exist before the factory of
        // VehicleEngineViewModel, their only consumer.
        this.engineGetParamRepoProvider =
                DoubleCheck.provider(EngineGetParamRepo_Factory.create(webServiceProvider));
        this.engineSetParamRepoProvider =
                DoubleCheck.provider(EngineSetParamRepo_Factory.create(webServiceProvider));
        this.vehicleEngineViewModelProvider =
                VehicleEngineViewModel_Factory.create(
                        applicationProvider, engineGetParamRepoProvider, engineSetParamRepoProvider);
        // Registers the ten view-model factories under their classes; the 10 is the expected size
        // and matches the put calls. The raw casts let each specific factory stand in for
        // Provider<ViewModel>. A new view model needs both a factory field above and an entry
        // here, otherwise it cannot be served through this map.
        this.mapOfClassOfAndProviderOfViewModelProvider =
                (MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(10)
                        .put(
                                VehicleConditionViewModel.class,
                                (Provider) vehicleConditionViewModelProvider)
                        .put(
                                ControlHistoryViewModel.class,
                                (Provider) controlHistoryViewModelProvider)
                        .put(
                                DiagnoseHistoryViewModel.class,
                                (Provider) diagnoseHistoryViewModelProvider)
                        .put(
                                DiagnoseViewModel.class,
                                (Provider) diagnoseViewModelProvider)
                        .put(
                                ElecfenceViewModel.class,
                                (Provider) elecfenceViewModelProvider)
                        .put(
                                MapViewModel.class,
                                (Provider) mapViewModelProvider)
                        .put(
                                RemoteControlViewModel.class,
                                (Provider) remoteControlViewModelProvider)
                        .put(
                                VehicleMessageViewModel.class,
                                (Provider) vehicleMessageViewModelProvider)
                        .put(
                                AirConditionSettingViewModel.class,
                                (Provider) airConditionSettingViewModelProvider)
                        .put(
                                VehicleEngineViewModel.class,
                                (Provider) vehicleEngineViewModelProvider)
                        .build());
        // Created after the map provider it wraps. Caching it means viewModelFactory() and all
        // member injections receive the same ViewModelFactory instance.
        this.viewModelFactoryProvider =
                DoubleCheck.provider(
                        ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
        // Copied out of the builder because the builder is not kept after construction.
        // injectVehicleMainFragment and the two list activities still call into the module later.
        this.vehicleModule = builder.vehicleModule;
        // The thirteen anonymous providers below each return a new subcomponent builder on every
        // get(). They hold no state, so one instance per field is enough. Only the dispatch maps,
        // which are built at injection time, read them.
        this.vehicleConditionFragmentSubcomponentBuilderProvider =
                new Provider<FragmentModule_ContributesVehicleConditionFragment
                        .VehicleConditionFragmentSubcomponent.Builder>() {
                    @Override
                    public
                    FragmentModule_ContributesVehicleConditionFragment
                            .VehicleConditionFragmentSubcomponent.Builder
                    get() {
                        return new VehicleConditionFragmentSubcomponentBuilder();
                    }
                };
        this.engineFragmentSubcomponentBuilderProvider =
                new Provider<FragmentModule_ContributesEngineFragment.EngineFragmentSubcomponent.Builder>() {
                    @Override
                    public
                    FragmentModule_ContributesEngineFragment.EngineFragmentSubcomponent.Builder
                    get() {
                        return new EngineFragmentSubcomponentBuilder();
                    }
                };
        this.lockFragmentSubcomponentBuilderProvider =
                new Provider<FragmentModule_ContributesLockFragment.LockFragmentSubcomponent.Builder>() {
                    @Override
                    public
                    FragmentModule_ContributesLockFragment.LockFragmentSubcomponent.Builder get() {
                        return new LockFragmentSubcomponentBuilder();
                    }
                };
        this.diagnoseFragmentSubcomponentBuilderProvider =
                new Provider<FragmentModule_ContributesDiagnoseFragment.DiagnoseFragmentSubcomponent.Builder>() {
                    @Override
                    public
                    FragmentModule_ContributesDiagnoseFragment.DiagnoseFragmentSubcomponent.Builder
                    get() {
                        return new DiagnoseFragmentSubcomponentBuilder();
                    }
                };
        this.airConditionFragmentSubcomponentBuilderProvider =
                new Provider<FragmentModule_ContributesAirConditionFragment
                        .AirConditionFragmentSubcomponent.Builder>() {
                    @Override
                    public
                    FragmentModule_ContributesAirConditionFragment.AirConditionFragmentSubcomponent
                            .Builder
                    get() {
                        return new AirConditionFragmentSubcomponentBuilder();
                    }
                };
        this.engineSettingActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_ContributesEngineSettingActivity.EngineSettingActivitySubcomponent.Builder>() {
                    @Override
                    public
                    ActivityModule_ContributesEngineSettingActivity.EngineSettingActivitySubcomponent
                            .Builder
                    get() {
                        return new EngineSettingActivitySubcomponentBuilder();
                    }
                };
        this.elecfenceListActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_ContributesElecfenceActivity.ElecfenceListActivitySubcomponent.Builder>() {
                    @Override
                    public
                    ActivityModule_ContributesElecfenceActivity.ElecfenceListActivitySubcomponent
                            .Builder
                    get() {
                        return new ElecfenceListActivitySubcomponentBuilder();
                    }
                };
        this.elecfenceInfoActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_ContributesElecfenceInfoActivity.ElecfenceInfoActivitySubcomponent.Builder>() {
                    @Override
                    public
                    ActivityModule_ContributesElecfenceInfoActivity.ElecfenceInfoActivitySubcomponent
                            .Builder
                    get() {
                        return new ElecfenceInfoActivitySubcomponentBuilder();
                    }
                };
        this.mapMainActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_ContributesMapMainActivity.MapMainActivitySubcomponent.Builder>() {
                    @Override
                    public
                    ActivityModule_ContributesMapMainActivity.MapMainActivitySubcomponent.Builder
                    get() {
                        return new MapMainActivitySubcomponentBuilder();
                    }
                };
        this.vehicleMessageActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_ContributesMessageActivity.VehicleMessageActivitySubcomponent.Builder>() {
                    @Override
                    public
                    ActivityModule_ContributesMessageActivity.VehicleMessageActivitySubcomponent
                            .Builder
                    get() {
                        return new VehicleMessageActivitySubcomponentBuilder();
                    }
                };
        this.diagnoseHistoryActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_ContributesDiagnoseHistoryActivity.DiagnoseHistoryActivitySubcomponent.Builder>() {
                    @Override
                    public
                    ActivityModule_ContributesDiagnoseHistoryActivity.DiagnoseHistoryActivitySubcomponent
                            .Builder
                    get() {
                        return new DiagnoseHistoryActivitySubcomponentBuilder();
                    }
                };
        this.airConditionSettingActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_ContributesAirConditionSettingActivity.AirConditionSettingActivitySubcomponent.Builder>() {
                    @Override
                    public
                    ActivityModule_ContributesAirConditionSettingActivity
                            .AirConditionSettingActivitySubcomponent.Builder
                    get() {
                        return new AirConditionSettingActivitySubcomponentBuilder();
                    }
                };
        this.defrostSettingActivitySubcomponentBuilderProvider =
                new Provider<ActivityModule_ContributesDefrostSettingActivity.DefrostSettingActivitySubcomponent.Builder>() {
                    @Override
                    public
                    ActivityModule_ContributesDefrostSettingActivity.DefrostSettingActivitySubcomponent
                            .Builder
                    get() {
                        return new DefrostSettingActivitySubcomponentBuilder();
                    }
                };
    }

    /**
     * Entry point for the main vehicle fragment. It delegates to injectVehicleMainFragment, which
     * also gives the fragment the dispatchers for child fragments and activities.
     */
    @Override
    public void inject(VehicleMainFragment vehicleMainFragment) {
        injectVehicleMainFragment(vehicleMainFragment);
    }

    /**
     * Entry point for TruckService, which needs only the shared data repository.
     */
    @Override
    public void inject(TruckService truckService) {
        injectTruckService(truckService);
    }

    /**
     * Exposes the cached factory to callers outside the inject paths. Repeated calls return the
     * same instance.
     */
    @Override
    public ViewModelFactory viewModelFactory() {
        return viewModelFactoryProvider.get();
    }

    /**
     * Fills the main fragment in a fixed order: view-model factory, pager items, then the two
     * dispatchers.
     */
    private VehicleMainFragment injectVehicleMainFragment(VehicleMainFragment instance) {
        // The same cached factory is set on the base-class field here and again on
        // VehicleMainFragment's own field on the next line, so both references point to one
        // object.
        BaseFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
        VehicleMainFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
        // Pager items come straight from the module on each injection rather than through a
        // provider field, which is why vehicleModule is kept.
        VehicleMainFragment_MembersInjector.injectPagerItems(
                instance, VehicleModule_ProvidePagerItemListFactory.proxyProvidePagerItemList(vehicleModule));
        // Builds a fresh fragment dispatcher over the five fragment entries. For example, a
        // LockFragment later injected through it maps to a new LockFragmentSubcomponentBuilder.
        // That builder is seeded with the fragment and built into a LockFragmentSubcomponentImpl,
        // which then sets the shared ViewModelFactory on the fragment.
        VehicleMainFragment_MembersInjector.injectMFragmentInjector(
                instance, getDispatchingAndroidInjectorOfFragment());
        // Likewise a fresh activity dispatcher over the eight activity entries.
        VehicleMainFragment_MembersInjector.injectMActivityInjector(
                instance, getDispatchingAndroidInjectorOfActivity());
        return instance;
    }

    /**
     * Gives the service the cached repository. The first get() anywhere in the component creates
     * the repository, and later calls reuse it.
     */
    private TruckService injectTruckService(TruckService instance) {
        TruckService_MembersInjector.injectRepository(instance, vehicleDataRepositoryProvider.get());
        return instance;
    }

    /**
     * Builder for the vehicle-condition subcomponent. AndroidInjector.Builder's create(instance)
     * calls seedInstance and then build, so on the dispatcher path the seed is always set first.
     */
    private final class VehicleConditionFragmentSubcomponentBuilder
            extends FragmentModule_ContributesVehicleConditionFragment
            .VehicleConditionFragmentSubcomponent.Builder {
        private VehicleConditionFragment vehicleConditionFragment;

        @Override
        public FragmentModule_ContributesVehicleConditionFragment.VehicleConditionFragmentSubcomponent
        build() {
            // Catches a direct build without seeding. The message is the fragment's canonical
            // class name followed by "must be set".
            if (vehicleConditionFragment == null) {
                throw new IllegalStateException(
                        VehicleConditionFragment.class.getCanonicalName() + " must be set");
            }
            // The subcomponent receives the builder but keeps nothing from it. The seeded fragment
            // is used only for the null check above, and inject gets the instance again as its
            // argument.
            return new VehicleConditionFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(VehicleConditionFragment instance) {
            // checkNotNull throws NullPointerException on null, so a null seed fails here rather
            // than later in build.
            this.vehicleConditionFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same seed-then-build contract as the other fragment builders, for EngineFragment.
     */
    private final class EngineFragmentSubcomponentBuilder
            extends FragmentModule_ContributesEngineFragment.EngineFragmentSubcomponent.Builder {
        private EngineFragment engineFragment;

        @Override
        public FragmentModule_ContributesEngineFragment.EngineFragmentSubcomponent build() {
            if (engineFragment == null) {
                throw new IllegalStateException(EngineFragment.class.getCanonicalName() + " must be set");
            }
            return new EngineFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(EngineFragment instance) {
            this.engineFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * LockFragment builder with the same seed check and failure messages.
     */
    private final class LockFragmentSubcomponentBuilder
            extends FragmentModule_ContributesLockFragment.LockFragmentSubcomponent.Builder {
        private LockFragment lockFragment;

        @Override
        public FragmentModule_ContributesLockFragment.LockFragmentSubcomponent build() {
            if (lockFragment == null) {
                throw new IllegalStateException(LockFragment.class.getCanonicalName() + " must be set");
            }
            return new LockFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LockFragment instance) {
            this.lockFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * DiagnoseFragment builder with the same seed check.
     */
    private final class DiagnoseFragmentSubcomponentBuilder
            extends FragmentModule_ContributesDiagnoseFragment.DiagnoseFragmentSubcomponent.Builder {
        private DiagnoseFragment diagnoseFragment;

        @Override
        public FragmentModule_ContributesDiagnoseFragment.DiagnoseFragmentSubcomponent build() {
            if (diagnoseFragment == null) {
                throw new IllegalStateException(DiagnoseFragment.class.getCanonicalName() + " must be set");
            }
            return new DiagnoseFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DiagnoseFragment instance) {
            this.diagnoseFragment = Preconditions.checkNotNull(instance);
        }
    }


    /**
     * AirConditionFragment builder, same contract: null seed gives NullPointerException, missing
     * seed gives IllegalStateException from build.
     */
    private final class AirConditionFragmentSubcomponentBuilder
            extends FragmentModule_ContributesAirConditionFragment.AirConditionFragmentSubcomponent
            .Builder {
        private AirConditionFragment airConditionFragment;

        @Override
        public FragmentModule_ContributesAirConditionFragment.AirConditionFragmentSubcomponent build() {
            if (airConditionFragment == null) {
                throw new IllegalStateException(AirConditionFragment.class.getCanonicalName() + " must be set");
            }
            return new AirConditionFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AirConditionFragment instance) {
            this.airConditionFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * The activity builders follow the fragment pattern. seedInstance rejects null, and build
     * throws IllegalStateException if no activity was seeded.
     */
    private final class EngineSettingActivitySubcomponentBuilder
            extends ActivityModule_ContributesEngineSettingActivity.EngineSettingActivitySubcomponent.Builder {
        private  EngineSettingActivity engineSettingActivity;

        @Override
        public ActivityModule_ContributesEngineSettingActivity.EngineSettingActivitySubcomponent build() {
            if (engineSettingActivity == null) {
                throw new IllegalStateException(EngineSettingActivity.class.getCanonicalName() + " must be set");
            }
            return new EngineSettingActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(EngineSettingActivity  instance) {
            this.engineSettingActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for the electronic-fence list activity, whose subcomponent also injects an adapter
     * from the module.
     */
    private final class ElecfenceListActivitySubcomponentBuilder
            extends ActivityModule_ContributesElecfenceActivity.ElecfenceListActivitySubcomponent.Builder {

        private ElecfenceListActivity elecfenceListActivity;

        @Override
        public ActivityModule_ContributesElecfenceActivity.ElecfenceListActivitySubcomponent build() {
            if (elecfenceListActivity == null) {
                throw new IllegalStateException(ElecfenceListActivity.class.getCanonicalName() + " must be set");
            }
            return new ElecfenceListActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ElecfenceListActivity  instance) {
            this.elecfenceListActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for the fence detail activity; same seed check.
     */
    private final class ElecfenceInfoActivitySubcomponentBuilder
            extends ActivityModule_ContributesElecfenceInfoActivity.ElecfenceInfoActivitySubcomponent.Builder {

        private ElecfenceInfoActivity elecfenceInfoActivity;

        @Override
        public ActivityModule_ContributesElecfenceInfoActivity.ElecfenceInfoActivitySubcomponent build() {
            if (elecfenceInfoActivity == null) {
                throw new IllegalStateException(ElecfenceInfoActivity.class.getCanonicalName() + " must be set");
            }
            return new ElecfenceInfoActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ElecfenceInfoActivity  instance) {
            this.elecfenceInfoActivity = Preconditions.checkNotNull(instance);
        }
    }


    /**
     * Builder for the map activity; same seed check.
     */
    private final class MapMainActivitySubcomponentBuilder
            extends ActivityModule_ContributesMapMainActivity.MapMainActivitySubcomponent.Builder {

        private MapMainActivity mapMainActivity;

        @Override
        public ActivityModule_ContributesMapMainActivity.MapMainActivitySubcomponent build() {
            if (mapMainActivity == null) {
                throw new IllegalStateException(MapMainActivity.class.getCanonicalName() + " must be set");
            }
            return new MapMainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MapMainActivity  instance) {
            this.mapMainActivity = Preconditions.checkNotNull(instance);
        }
    }


    /**
     * Builder for the message activity; same seed check.
     */
    private final class VehicleMessageActivitySubcomponentBuilder
            extends ActivityModule_ContributesMessageActivity.VehicleMessageActivitySubcomponent.Builder {

        private VehicleMessageActivity vehicleMessageActivity;

        @Override
        public ActivityModule_ContributesMessageActivity.VehicleMessageActivitySubcomponent build() {
            if (vehicleMessageActivity == null) {
                throw new IllegalStateException(VehicleMessageActivity.class.getCanonicalName() + " must be set");
            }
            return new VehicleMessageActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(VehicleMessageActivity  instance) {
            this.vehicleMessageActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for the diagnose history activity, whose subcomponent, like the fence list one, also
     * injects an adapter.
     */
    private final class DiagnoseHistoryActivitySubcomponentBuilder
            extends ActivityModule_ContributesDiagnoseHistoryActivity.DiagnoseHistoryActivitySubcomponent.Builder {

        private DiagnoseHistoryActivity diagnoseHistoryActivity;

        @Override
        public ActivityModule_ContributesDiagnoseHistoryActivity.DiagnoseHistoryActivitySubcomponent build() {
            if (diagnoseHistoryActivity == null) {
                throw new IllegalStateException(DiagnoseHistoryActivity.class.getCanonicalName() + " must be set");
            }
            return new DiagnoseHistoryActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DiagnoseHistoryActivity  instance) {
            this.diagnoseHistoryActivity = Preconditions.checkNotNull(instance);
        }
    }



    /**
     * Builder for the air-condition setting activity; same seed check.
     */
    private final class AirConditionSettingActivitySubcomponentBuilder
            extends ActivityModule_ContributesAirConditionSettingActivity.AirConditionSettingActivitySubcomponent.Builder {

        private  AirConditionSettingActivity  airConditionSettingActivity;

        @Override
        public ActivityModule_ContributesAirConditionSettingActivity.AirConditionSettingActivitySubcomponent build() {
            if (airConditionSettingActivity == null) {
                throw new IllegalStateException(AirConditionSettingActivity.class.getCanonicalName() + " must be set");
            }
            return new AirConditionSettingActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AirConditionSettingActivity  instance) {
            this.airConditionSettingActivity = Preconditions.checkNotNull(instance);
        }
    }


    /**
     * Builder for the defrost setting activity; same seed check.
     */
    private final class DefrostSettingActivitySubcomponentBuilder
            extends ActivityModule_ContributesDefrostSettingActivity.DefrostSettingActivitySubcomponent.Builder {

        private  DefrostSettingActivity  defrostSettingActivity;

        @Override
        public ActivityModule_ContributesDefrostSettingActivity.DefrostSettingActivitySubcomponent build() {
            if (defrostSettingActivity == null) {
                throw new IllegalStateException(DefrostSettingActivity.class.getCanonicalName() + " must be set");
            }
            return new DefrostSettingActivitySubcomponentImpl(this);        }

        @Override
        public void seedInstance(DefrostSettingActivity  instance) {
            this.defrostSettingActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Fragment subcomponent with no state of its own. Its inject only sets the base fragment's
     * factory from the outer component's cached provider.
     */
    private final class VehicleConditionFragmentSubcomponentImpl
            implements FragmentModule_ContributesVehicleConditionFragment.VehicleConditionFragmentSubcomponent {
        @Override
        public void inject(VehicleConditionFragment vehicleConditionFragment) {
            injectVehicleConditionFragment(vehicleConditionFragment);
        }

        /**
         * Nothing is read from the builder argument.
         */
        private VehicleConditionFragmentSubcomponentImpl(VehicleConditionFragmentSubcomponentBuilder builder) {}

        private VehicleConditionFragment injectVehicleConditionFragment(VehicleConditionFragment instance) {
            // Every fragment subcomponent below performs exactly this one injection, so all five
            // fragment types share the same ViewModelFactory.
            BaseFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Engine fragment subcomponent, identical in shape to the vehicle-condition one.
     */
    private final class EngineFragmentSubcomponentImpl
            implements FragmentModule_ContributesEngineFragment.EngineFragmentSubcomponent {
        @Override
        public void inject(EngineFragment engineFragment) {
            injectEngineFragment(engineFragment);
        }

        private EngineFragmentSubcomponentImpl(EngineFragmentSubcomponentBuilder builder) {}

        private EngineFragment injectEngineFragment(EngineFragment instance) {
            BaseFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Lock fragment subcomponent; injects only the base fragment factory.
     */
    private final class LockFragmentSubcomponentImpl
            implements FragmentModule_ContributesLockFragment.LockFragmentSubcomponent {
        @Override
        public void inject(LockFragment lockFragment) {
            injectLockFragment(lockFragment);
        }

        private LockFragmentSubcomponentImpl(LockFragmentSubcomponentBuilder builder) {}

        private LockFragment injectLockFragment(LockFragment instance) {
            BaseFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Diagnose fragment subcomponent; injects only the base fragment factory.
     */
    private final class DiagnoseFragmentSubcomponentImpl
            implements FragmentModule_ContributesDiagnoseFragment.DiagnoseFragmentSubcomponent{
        @Override
        public void inject(DiagnoseFragment diagnoseFragment) {
            injectDiagnoseFragment(diagnoseFragment);
        }

        private DiagnoseFragmentSubcomponentImpl(DiagnoseFragmentSubcomponentBuilder builder) {}

        private DiagnoseFragment injectDiagnoseFragment(DiagnoseFragment instance) {
            BaseFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Air-condition fragment subcomponent; injects only the base fragment factory.
     */
    private final class AirConditionFragmentSubcomponentImpl
            implements FragmentModule_ContributesAirConditionFragment.AirConditionFragmentSubcomponent {
        @Override
        public void inject(AirConditionFragment airConditionFragment) {
            injectAirConditionFragment(airConditionFragment);
        }

        private AirConditionFragmentSubcomponentImpl(AirConditionFragmentSubcomponentBuilder builder) {}

        private AirConditionFragment injectAirConditionFragment(AirConditionFragment instance) {
            BaseFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Activity subcomponents differ only in which injector class they call. This one sets the
     * factory on EngineSettingActivity.
     */
    private final class EngineSettingActivitySubcomponentImpl
            implements ActivityModule_ContributesEngineSettingActivity.EngineSettingActivitySubcomponent  {
        @Override
        public void inject(EngineSettingActivity engineSettingActivity) {
            injectEngineSettingActivity(engineSettingActivity);
        }

        private EngineSettingActivitySubcomponentImpl(EngineSettingActivitySubcomponentBuilder builder) {}

        private EngineSettingActivity injectEngineSettingActivity(EngineSettingActivity instance) {
            EngineSettingActivity_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    private final class ElecfenceListActivitySubcomponentImpl
            implements ActivityModule_ContributesElecfenceActivity.ElecfenceListActivitySubcomponent {
        @Override
        public void inject(ElecfenceListActivity elecfenceListActivity) {
            injectElecfenceListActivity(elecfenceListActivity);
        }

        private ElecfenceListActivitySubcomponentImpl(ElecfenceListActivitySubcomponentBuilder builder) {}

        /**
         * Injects an adapter taken straight from the module, then the shared factory. The adapter
         * call runs on every injection and is not cached by this component.
         */
        private ElecfenceListActivity injectElecfenceListActivity(ElecfenceListActivity instance) {
            ElecfenceListActivity_MembersInjector.injectMAdapter(
                    instance, VehicleModule_ProvideMutiTypeAdapterFactory.proxyProvideMutiTypeAdapter(vehicleModule));
            ElecfenceListActivity_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Fence detail subcomponent; sets only the cached factory.
     */
    private final class ElecfenceInfoActivitySubcomponentImpl
            implements ActivityModule_ContributesElecfenceInfoActivity.ElecfenceInfoActivitySubcomponent {
        @Override
        public void inject(ElecfenceInfoActivity elecfenceInfoActivity) {
            injectElecfenceInfoActivity(elecfenceInfoActivity);
        }

        private ElecfenceInfoActivitySubcomponentImpl(ElecfenceInfoActivitySubcomponentBuilder builder) {}

        private ElecfenceInfoActivity injectElecfenceInfoActivity(ElecfenceInfoActivity instance) {
            ElecfenceInfoActivity_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Map activity subcomponent; sets only the cached factory.
     */
    private final class MapMainActivitySubcomponentImpl
            implements ActivityModule_ContributesMapMainActivity.MapMainActivitySubcomponent {
        @Override
        public void inject(MapMainActivity mapMainActivity) {
            injectMapMainActivity(mapMainActivity);
        }

        private MapMainActivitySubcomponentImpl(MapMainActivitySubcomponentBuilder builder) {}
        private MapMainActivity injectMapMainActivity(MapMainActivity instance) {
            MapMainActivity_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    private final class VehicleMessageActivitySubcomponentImpl
            implements ActivityModule_ContributesMessageActivity.VehicleMessageActivitySubcomponent {
        @Override
        public void inject(VehicleMessageActivity vehicleMessageActivity) {}

        private VehicleMessageActivitySubcomponentImpl(VehicleMessageActivitySubcomponentBuilder builder) {}

    }

    private final class DiagnoseHistoryActivitySubcomponentImpl
            implements ActivityModule_ContributesDiagnoseHistoryActivity.DiagnoseHistoryActivitySubcomponent {
        @Override
        public void inject(DiagnoseHistoryActivity diagnoseHistoryActivity) {
            injectDiagnoseHistoryActivity(diagnoseHistoryActivity);
        }

        private DiagnoseHistoryActivitySubcomponentImpl(DiagnoseHistoryActivitySubcomponentBuilder builder) {}

        /**
         * Same two-step injection as the fence list activity: a module adapter, which this
         * component does not cache, then the shared factory.
         */
        private DiagnoseHistoryActivity injectDiagnoseHistoryActivity(
                DiagnoseHistoryActivity instance) {
            DiagnoseHistoryActivity_MembersInjector.injectMAdapter(
                    instance, VehicleModule_ProvideMutiTypeAdapterFactory.proxyProvideMutiTypeAdapter(vehicleModule));
            DiagnoseHistoryActivity_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Air-condition setting subcomponent; sets only the cached factory.
     */
    private final class AirConditionSettingActivitySubcomponentImpl
            implements ActivityModule_ContributesAirConditionSettingActivity.AirConditionSettingActivitySubcomponent {
        @Override
        public void inject(AirConditionSettingActivity airConditionSettingActivity) {
            injectAirConditionSettingActivity(airConditionSettingActivity);
        }

        private AirConditionSettingActivitySubcomponentImpl(AirConditionSettingActivitySubcomponentBuilder builder) {}

        private AirConditionSettingActivity injectAirConditionSettingActivity(AirConditionSettingActivity instance) {
            AirConditionSettingActivity_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Defrost setting subcomponent; sets only the cached factory.
     */
    private final class DefrostSettingActivitySubcomponentImpl
            implements ActivityModule_ContributesDefrostSettingActivity.DefrostSettingActivitySubcomponent {
        @Override
        public void inject(DefrostSettingActivity defrostSettingActivity) {
            injectDefrostSettingActivity(defrostSettingActivity);
        }

        private DefrostSettingActivitySubcomponentImpl(DefrostSettingActivitySubcomponentBuilder builder) {}

        private DefrostSettingActivity injectDefrostSettingActivity(DefrostSettingActivity instance) {
            DefrostSettingActivity_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Collects inputs for the component. Only application(...) can be set from outside, and
     * build() fills in the module.
     */
    private static final class Builder implements VehicleAppComponent.Builder {
        private VehicleModule vehicleModule;

        private Application application;

        @Override
        public VehicleAppComponent build() {
            // This builder has no setter for vehicleModule, so the default is always taken and the
            // field is never null afterwards.
            if (vehicleModule == null) {
                this.vehicleModule = new VehicleModule();
            }
            // Checked after the module default, so a missing Application fails with
            // IllegalStateException naming android.app.Application.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            // The builder is passed to the constructor, which reads application and vehicleModule
            // once in initialize.
            return new DaggerVehicleAppComponent(this);
        }

        @Override
        public Builder application(Application application) {
            // Rejects null immediately with NullPointerException. Returning this lets the call
            // chain into build().
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }
}
