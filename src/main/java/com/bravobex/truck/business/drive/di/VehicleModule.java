/*
 * Supplies the vehicle feature's objects to dependency injection: a Retrofit remote service, a
 * Room database, a preference helper, executors, a list adapter, the pager item list, and the
 * Context binding that the database and preference providers consume. @Singleton methods yield one
 * instance per scoped component, while the others build a new object for each injection. Because
 * this module includes ViewModelModule, its view model map bindings come in wherever this module
 * is installed.
 */
package com.bravobex.truck.business.drive.di;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.drive.base.AppExecutors;
import com.bravobex.truck.business.drive.base.HttpClient;
import com.bravobex.truck.business.drive.base.NetworkConfig;
import com.bravobex.truck.business.drive.data.local.VehicleDatabase;
import com.bravobex.truck.business.drive.data.remote.VehicleDataService;
import com.bravobex.truck.business.drive.view.VehiclePagerItem;
import com.bravobex.truck.business.drive.view.widget.MultiTypeAdapter;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module(includes = ViewModelModule.class)
public class VehicleModule {

    @Provides
    public MultiTypeAdapter provideMutiTypeAdapter() {
        return new MultiTypeAdapter();

    }

    @Singleton
    @Provides
    public VehicleDataService webService() {
        // The base URL and OkHttp client are read once, when the singleton is first requested, and
        // the context comes from AppContext rather than from the injected Context.
        return new Retrofit.Builder()
                .baseUrl(NetworkConfig.getHttpNetUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.create())
                .client(HttpClient.getOkHttpClientInstance(AppContext.getInstance().getApplicationContext()))
                .build()
                .create(VehicleDataService.class);
    }


    @Provides
    public PreferenceHelper providePreferenceHelper(Context context) {
        return new PreferenceHelper(context, "vehicle_sp");
    }

    @Singleton
    @Provides
    public VehicleDatabase provideRoomDatabase(Context context) {
        return Room.databaseBuilder(context,
                VehicleDatabase.class, "vehicle.db")
                .build();
    }

    @Provides
    public AppExecutors provideAppExecutors() {
        return new AppExecutors();
    }

    @Singleton
    @Provides
    public Context context(Application application) {
        return application;
    }

    @Provides
    public List<VehiclePagerItem> providePagerItemList() {
        // A new list is built for each injection, so a caller can change its copy without
        // affecting others, and entries keep the order in which they are added.
        List<VehiclePagerItem> vehiclePagerItemList = new ArrayList<>();
        vehiclePagerItemList.add(new VehiclePagerItem("/vehicle/fragment/condition", "车况"));
        vehiclePagerItemList.add(new VehiclePagerItem("/vehicle/fragment/lock", "车锁"));
        vehiclePagerItemList.add(new VehiclePagerItem("/vehicle/fragment/air", "空调"));
        vehiclePagerItemList.add(new VehiclePagerItem("/vehicle/fragment/engine", "引擎"));
        return vehiclePagerItemList;
    }


}
