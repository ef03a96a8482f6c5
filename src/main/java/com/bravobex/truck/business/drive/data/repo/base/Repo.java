/*
 * Base for repositories whose subclasses load data either directly or through a callback; the
 * provider factories hand this repository, plus optional conditions, to the provider objects that
 * read through it.
 */
package com.bravobex.truck.business.drive.data.repo.base;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

/**
 * 仓库，统一管理数据
 */
public abstract class Repo<P, T> {

    public Provider<P, T> getProvider(P conditions) {
        // A new provider is created on every call, so two calls with the same conditions give two
        // separate objects.
        return new Provider<>(this, conditions);
    }

    public MutableProvider<P, T> getMutableProvider() {
        return new MutableProvider<P, T>(this);
    }

    /**
     * The parameter may be null, so implementations need a default for loading without conditions.
     */
    protected abstract T getSyncData(@Nullable P p);

    protected abstract void getAsyncData(@Nullable P p, Consumer<T> callback);
}
