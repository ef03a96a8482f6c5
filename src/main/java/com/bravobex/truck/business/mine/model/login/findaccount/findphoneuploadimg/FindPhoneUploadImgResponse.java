package com.bravobex.truck.business.mine.model.login.findaccount.findphoneuploadimg;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * Reply of the find-account image upload (base fields only).
 */
public class FindPhoneUploadImgResponse extends JsonBaseResponse {


}
