/*
 * Groups three int locating-state constants with State, an annotation type kept only in source,
 * not in class files.
 */
package com.bravobex.truck.business.service.CityPicker.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocateState {

    public static final int LOCATING = 123;
    public static final int SUCCESS = 132;
    public static final int FAILURE = 321;

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }
}
