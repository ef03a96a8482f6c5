/*
 * Holds the decoded get-car-info reply: the inherited base response fields plus one MyCarInfoBean
 * in object, filled by fastjson through the setters. Six of the bean's getters turn null or empty
 * values into an empty string. carStyle, vin, engineNo and plateNo come back as stored and may be
 * null.
 */
package com.bravobex.truck.business.service.carmanage.model.getmycarinfo;

import android.text.TextUtils;

import com.bravobex.truck.network.base.JsonBaseResponse;

public class GetMyCarInfoResponse extends JsonBaseResponse {

    /**
     * This is null when the reply carries no object, as in the error responses the model builds
     * itself.
     */
    private MyCarInfoBean object;

    public MyCarInfoBean getObject() {
        return object;
    }

    public void setObject(MyCarInfoBean object) {
        this.object = object;
    }

    /**
     * Vehicle fields held as strings. purchaseDate and productDate stay as the server's text and
     * are never parsed.
     */
    public static class MyCarInfoBean {
        private String carStyle;
        private String vin;
        private String style;
        private String color;
        private String engineNo;
        private String plateNo;
        private String engineType;
        private String wholeName;
        private String purchaseDate;
        private String productDate;

        public String getCarStyle() {
            return carStyle;
        }

        public void setCarStyle(String carStyle) {
            this.carStyle = carStyle;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        /**
         * TextUtils.isEmpty covers both null and "", so callers can display the result without a
         * null check. Color, engineType, wholeName and the two dates follow the same pattern.
         */
        public String getStyle() {
            return  TextUtils.isEmpty(style)?"":style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getColor() {
            return  TextUtils.isEmpty(color)?"":color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        /**
         * Unlike the defaulted getters, this returns the raw value, so it is null when the server
         * omits the field.
         */
        public String getEngineNo() {
            return engineNo;
        }

        public void setEngineNo(String engineNo) {
            this.engineNo = engineNo;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public String getEngineType() {
            return  TextUtils.isEmpty(engineType)?"":engineType;
        }

        public void setEngineType(String engineType) {
            this.engineType = engineType;
        }

        public String getWholeName() {
            return  TextUtils.isEmpty(wholeName)?"":wholeName;
        }

        public void setWholeName(String wholeName) {
            this.wholeName = wholeName;
        }

        public String getPurchaseDate() {
            return  TextUtils.isEmpty(purchaseDate)?"":purchaseDate;
        }

        public void setPurchaseDate(String purchaseDate) {
            this.purchaseDate = purchaseDate;
        }

        public String getProductDate() {
            return  TextUtils.isEmpty(productDate)?"":productDate;
        }

        public void setProductDate(String productDate) {
            this.productDate = productDate;
        }
    }
}
