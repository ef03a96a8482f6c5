/*
 * Injects activities through an activity injector held in a static field. setActivityInjector must
 * run before any call to inject, otherwise the null check fails. The held injector finds each
 * activity's members by the activity's class.
 */
package com.bravobex.truck.business.drive.di;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.internal.Preconditions;

public class VehicleAndroidInjection {
    /**
     * Because this field is static, one injector serves every activity, and calling the setter
     * again replaces it.
     */
    private static HasActivityInjector mHasActivityInjector;

    public static void inject(AppCompatActivity activity) {
        Preconditions.checkNotNull(activity, "activity");
        Preconditions.checkNotNull(
                mHasActivityInjector,
                "HasActivityInjector");

        // The injector is read again on every call, so a replacement takes effect for the next
        // activity injected.
        AndroidInjector<Activity> activityInjector = mHasActivityInjector.activityInjector();

        Preconditions.checkNotNull(
                activityInjector, "%s.activityInjector() returned null", mHasActivityInjector.getClass());

        activityInjector.inject(activity);
    }

    public static void setActivityInjector(HasActivityInjector injector) {
        mHasActivityInjector = injector;
    }
}
