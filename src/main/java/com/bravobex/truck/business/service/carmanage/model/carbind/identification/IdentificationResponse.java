package com.bravobex.truck.business.service.carmanage.model.carbind.identification;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * Reply to wuyou/ocr: the recognised text and where the uploaded image was stored.
 */
public class IdentificationResponse extends JsonBaseResponse {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /** recognised text: the VIN for imgType 6, the ID card number for imgType 2 */
        private String idCardNo;
        /** URL of the stored image */
        private String image;

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

    }
}
