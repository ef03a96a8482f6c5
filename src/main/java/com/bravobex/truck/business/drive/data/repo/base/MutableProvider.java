package com.bravobex.truck.business.drive.data.repo.base;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

/**
 * Data of a repo whose conditions change: each setParam starts a fetch, and its result (null on
 * failure) is posted to the LiveData.
 */
public class MutableProvider<P, T> {
    private final Repo<P, T> mRepo;
    @Nullable
    private P mParam;
    private final AbstractMutableLiveData<T> mLiveData = new AbstractMutableLiveData<T>() {
    };

    public MutableProvider(Repo<P, T> repo) {
        this.mRepo = repo;
    }

    public void setParam(@Nullable P param) {
        this.mParam = param;
        mRepo.getAsyncData(param, mLiveData::postValue);
    }

    @Nullable
    public P getParam() {
        return mParam;
    }

    public LiveData<T> getLiveData() {
        return mLiveData;
    }
}
