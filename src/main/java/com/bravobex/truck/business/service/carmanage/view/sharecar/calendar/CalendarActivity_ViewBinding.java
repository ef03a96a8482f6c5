/*
 * Connects CalendarActivity's title and date picker fields to views under a root, failing if
 * either id is missing or has the wrong type, and clears both in unbind. The one-argument
 * constructor uses the window's decor view, so the content view must be set first. unbind throws
 * if it is called twice.
 */
package com.bravobex.truck.business.service.carmanage.view.sharecar.calendar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.business.service.carmanage.view.sharecar.dtatapicker.NavDataPicker;
import com.bravobex.truck.widget.CustomTitleView;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // Root is the decor view, which holds the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    this.target = target;

    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
    target.datePickerCalendar = Utils.findRequiredViewAsType(source, R.id.date_picker_calendar, "field 'datePickerCalendar'", NavDataPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitle = null;
    target.datePickerCalendar = null;
  }
}
