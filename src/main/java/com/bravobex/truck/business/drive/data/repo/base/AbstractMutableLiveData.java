/*
 * Exposes LiveData's protected setters as public, so code holding a subclass instance can push
 * values into it directly.
 */
package com.bravobex.truck.business.drive.data.repo.base;

import androidx.lifecycle.LiveData;

/**
 * @类名: AbstractMutableLiveData
 **/
public abstract class AbstractMutableLiveData<T> extends LiveData<T> {
    @Override
    public void postValue(T value) {
        // postValue can be called from any thread and hands the value to the main thread; if
        // several posts arrive before it runs, observers get only the last one.
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        // setValue must be called on the main thread and notifies active observers right away.
        super.setValue(value);
    }
}
