/*
 * Receives the image upload result from FindPhoneUploadImgModel together with the progress dialog,
 * which may be null.
 */
package com.bravobex.truck.business.mine.model.login.findaccount.findphoneuploadimg;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface FindPhoneUploadImgListener { 
		void onFindPhoneUploadImgResponse(FindPhoneUploadImgResponse response, NetProgressDialog netProgressDialog);
	}
