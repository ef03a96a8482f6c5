/*
 * Exposes a SurfaceHolder and a HorizontalRectView to a caller and lets it set the take button
 * state.
 */
package com.bravobex.truck.business.service.carmanage.listener.carbind;

import android.view.SurfaceHolder;

import com.bravobex.truck.widget.HorizontalRectView;

public interface IHorizontalPhotoView
{
	SurfaceHolder getSurfaceHolder();

	HorizontalRectView getRectView();
	
	void setTakeBtn(boolean isTaked);
}
