/*
 * Holds the body of the certification request: the VIN, image fields and identity values that
 * fastjson serializes to JSON. ptToken, cVer and tokenId are filled from AppConfig and AppContext
 * when the object is constructed, and the caller sets the rest.
 */
package com.bravobex.truck.business.service.carmanage.model.carbind.vehiclematerial;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.network.base.JsonBaseRequest;

import java.util.List;

public class VehicleMaterialRequest extends JsonBaseRequest {

    /**
     * These initializers run at construction, so they capture the tokens and version current at
     * that moment. VehicleMaterialModel sets ptToken again just before sending.
     */
    private String ptToken = AppConfig.getInstance().getSSOtokenId();
    private String cVer = AppContext.versionName;
    private String tokenId = AppConfig.getInstance().getTokenId();
    private String vin;
    private String imgID;
    private String imgDrivingLicence;
    private String imgInvoice;
    private List<String> img;
    private List<String> imgSrc;

    public String getcVer() {
        return cVer;
    }

    public void setcVer(String cVer) {
        this.cVer = cVer;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPtToken() {
        return ptToken;
    }

    public void setPtToken(String ptToken) {
        this.ptToken = ptToken;
    }

    public String getImgID() {
        return imgID;
    }

    public void setImgID(String imgID) {
        this.imgID = imgID;
    }

    public String getImgDrivingLicence() {
        return imgDrivingLicence;
    }

    public void setImgDrivingLicence(String imgDrivingLicence) {
        this.imgDrivingLicence = imgDrivingLicence;
    }

    public String getImgInvoice() {
        return imgInvoice;
    }

    public void setImgInvoice(String imgInvoice) {
        this.imgInvoice = imgInvoice;
    }

    public List<String> getImg() {
        return img;
    }

    /**
     * The list is stored by reference, so the caller's later changes to it, made before
     * serialization, are what gets sent.
     */
    public void setImg(List<String> img) {
        this.img = img;
    }

    public List<String> getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(List<String> imgSrc) {
        this.imgSrc = imgSrc;
    }

}
