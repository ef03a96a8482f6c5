/*
 * Receives the find-phone request result from FindPhoneReplyModel, plus the progress dialog, which
 * may be null.
 */
package com.bravobex.truck.business.mine.model.login.findaccount.findphonereply;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface FindPhoneReplyListener { 
		void onFindPhoneReplyResponse(FindPhoneReplyResponse response, NetProgressDialog netProgressDialog);
	}
