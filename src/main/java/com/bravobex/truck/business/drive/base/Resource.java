/*
 * Immutable result of a load, holding status, optional message and data, created through the three
 * factories.
 */
package com.bravobex.truck.business.drive.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Resource<T> {

    @NonNull
    public final Status status;
    @Nullable
    public final String message;
    @NonNull
    public final T data;

    public Resource(@NonNull Status status, @NonNull T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(@NonNull T data) {
        return new Resource<T>(Status.SUCCESS, data, null);
    }

    /**
     * Only this factory sets a message; success and loading pass null for it.
     */
    public static <T> Resource<T> error(String msg, @Nullable T data) {
        return new Resource<T>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<T>(Status.LOADING, data, null);
    }

    /**
     * NetworkBoundResource emits LOADING first, then SUCCESS or ERROR.
     */
    public enum Status {SUCCESS, ERROR, LOADING}
}
