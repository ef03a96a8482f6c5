package com.bravobex.truck.business.drive.data.repo.base;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;

/**
 * Data of a repo for fixed conditions. The LiveData starts loading when it is first observed;
 * reload fetches again and updates both the LiveData and the callback.
 */
public class Provider<P, T> implements IProvider<T> {
    private final Repo<P, T> mRepo;
    @Nullable
    private final P mConditions;
    private boolean mLoaded;

    private final AbstractMutableLiveData<T> mLiveData = new AbstractMutableLiveData<T>() {
        @Override
        protected void onActive() {
            super.onActive();
            if (!mLoaded) {
                mLoaded = true;
                reload(null);
            }
        }
    };

    public Provider(Repo<P, T> repo, @Nullable P conditions) {
        this.mRepo = repo;
        this.mConditions = conditions;
    }

    /**
     * Fetches synchronously (blocks on the network) and publishes the result.
     */
    @Override
    public T getData() {
        T data = mRepo.getSyncData(mConditions);
        mLiveData.postValue(data);
        return data;
    }

    @Override
    public LiveData<T> getLiveData() {
        return mLiveData;
    }

    @Override
    public void reload(@Nullable Consumer<T> callback) {
        mLoaded = true;
        mRepo.getAsyncData(mConditions, data -> {
            mLiveData.postValue(data);
            if (callback != null) {
                callback.accept(data);
            }
        });
    }
}
