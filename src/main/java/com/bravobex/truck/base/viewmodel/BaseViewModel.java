package com.bravobex.truck.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Base of the data-binding screens' ViewModels (drive). An AndroidViewModel, so subclasses reach
 * the application context through getApplication(); Dagger builds them with the Application.
 * Holds the screen's "request in progress" flag, which subclasses set from any thread.
 */
public class BaseViewModel extends AndroidViewModel {

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean loading) {
        isLoading.postValue(loading);
    }
}
