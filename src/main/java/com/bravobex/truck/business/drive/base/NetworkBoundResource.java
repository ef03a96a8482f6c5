/*
 * Merges a local data source and a network call into one LiveData of Resource states. Construction
 * emits LOADING and reads loadFromDb once; shouldFetch then either keeps following the local data
 * as SUCCESS or starts createCall. A successful response is saved on the disk executor, and a
 * fresh loadFromDb is then followed on the main thread. A failed response triggers onFetchFailed
 * and re-emits the local data as ERROR.
 */
package com.bravobex.truck.business.drive.base;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public abstract class NetworkBoundResource<ResultType, RequestType>{
    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();
    private AppExecutors appExecutors;

    /**
     * The abstract hooks run inside this constructor, before a subclass constructor body assigns
     * its fields. LiveData.setValue requires the main thread, so construct this object on it.
     */
    public NetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        init();
    }

    private void init(){
        setValue(Resource.<ResultType>loading(null));
        final LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource, new Observer<ResultType>() {
            @Override
            public void onChanged(@Nullable ResultType data) {
                // The source is removed first so that this observer handles only the initial local
                // value.
                result.removeSource(dbSource);
                if (shouldFetch(data)) {
                    fetchFromNetwork(dbSource);
                } else {
                    // Re-adding the source with a new observer makes the current local value
                    // arrive again, now as SUCCESS, followed by every later change.
                    result.addSource(dbSource, new Observer<ResultType>() {
                        @Override
                        public void onChanged(ResultType newData) {
                            setValue(Resource.success(newData));
                        }
                    });
                }
            }
        });
    }

    @MainThread
    private void setValue(Resource<ResultType> newValue) {
        // The comparison is by reference, so only re-setting the very same Resource object is
        // skipped; the factories always create new ones.
        if (result.getValue() != newValue) {
            result.setValue(newValue);
        }
    }

    /**
     * 同步网络数据到本地
     */
    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        final LiveData<IRequestApi<RequestType>> apiResponse = createCall();
        result.addSource(apiResponse, new Observer<IRequestApi<RequestType>>() {
            @Override
            public void onChanged(IRequestApi<RequestType> response) {
                result.removeSource(dbSource);
                // The response source is detached before handling, so only the first response is
                // processed.
                result.removeSource(apiResponse);
                if(response.isSuccessful()){
                    saveResultAndReInit(response);
                }else{
                    onFetchFailed();
                    result.addSource(dbSource, new Observer<ResultType>() {
                        @Override
                        public void onChanged(ResultType data) {
                            // Keeps the response's error text while passing along whatever the
                            // local source now holds, which may be null.
                            setValue(Resource.error(response.getErrorMsg(), data));
                        }
                    });
                }
            }
        });
    }

    @MainThread
    private void saveResultAndReInit(final IRequestApi<RequestType> response){
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                saveCallResult(response.getBody());
                appExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // A new loadFromDb() result is observed so that the freshly saved data is
                        // read. It stays attached and emits SUCCESS on each later change.
                        result.addSource(loadFromDb(), new Observer<ResultType>() {
                            @Override
                            public void onChanged(ResultType newData) {
                                setValue(Resource.success(newData));
                            }
                        });
                    }
                });
            }
        });
    }

    public final MediatorLiveData<Resource<ResultType>> getAsLiveData() {
        return result;
    }

    @MainThread
    protected abstract void onFetchFailed();

    @WorkerThread
    protected abstract void saveCallResult(@NonNull RequestType item);

    @MainThread
    protected abstract boolean shouldFetch(@Nullable ResultType data);

    @NonNull
    @MainThread
    protected abstract LiveData<ResultType> loadFromDb();

    @NonNull
    @MainThread
    protected abstract LiveData<IRequestApi<RequestType>> createCall();
}
