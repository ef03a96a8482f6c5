/*
 * Contract for a data source: a current value, an observable LiveData of it, and a reload that
 * reports its result to a callback.
 */
package com.bravobex.truck.business.drive.data.repo.base;

import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;

public interface IProvider<T> {
    T getData();
    LiveData<T> getLiveData();
    void reload(Consumer<T> callback);
}
