package com.bravobex.truck.business.drive.data.repo.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Repo for the hand-built AC/defrost/engine requests: the request object (public header/body
 * fields) is sent as its JSON text, and the parsed reply body is the data. A failed call gives
 * null.
 */
public abstract class BaseAirConditionRepo<P, T> extends Repo<P, T> {

    private static final Gson GSON = new Gson();

    /**
     * Builds the Retrofit call for the serialized request; nothing is sent yet.
     */
    @NonNull
    protected abstract Call<T> getCall(String requestJsonString);

    protected String toJson(@Nullable P p) {
        return GSON.toJson(p);
    }

    /**
     * Blocks on the network, so it must not run on the main thread.
     */
    @Override
    protected T getSyncData(@Nullable P p) {
        try {
            Response<T> response = getCall(toJson(p)).execute();
            return response.isSuccessful() ? response.body() : null;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The callback runs on the thread Retrofit delivers on (the main thread on Android).
     */
    @Override
    protected void getAsyncData(@Nullable P p, Consumer<T> callback) {
        getCall(toJson(p)).enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                if (callback != null) {
                    callback.accept(response.isSuccessful() ? response.body() : null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                t.printStackTrace();
                if (callback != null) {
                    callback.accept(null);
                }
            }
        });
    }
}
