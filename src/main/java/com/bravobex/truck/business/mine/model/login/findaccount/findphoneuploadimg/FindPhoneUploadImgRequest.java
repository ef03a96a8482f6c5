package com.bravobex.truck.business.mine.model.login.findaccount.findphoneuploadimg;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Find-account ID-card image upload body (serialized whole).
 */
public class FindPhoneUploadImgRequest extends JsonBaseRequest {


}
