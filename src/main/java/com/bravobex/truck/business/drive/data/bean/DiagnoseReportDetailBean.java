/*
 * Holds one line item of a diagnosis report as a mutable record of text fields, tied to a report
 * through reportId. Every value is stored as a String, including score, isError and the current
 * and normal readings, so callers convert types themselves. There is no toString, equals or
 * hashCode, so instances compare by identity.
 */
package com.bravobex.truck.business.drive.data.bean;

public class DiagnoseReportDetailBean {

    private String keyid;
    /**
     * Links this item to the keyid of its parent report; nothing here checks that such a report
     * exists.
     */
    private String reportId;
    private String sys;
    private String sysN;
    private String item;
    private String itemN;
    private String status;
    /**
     * Score is a String here, unlike the int score of DiagnoseReportBean, so sorting or summing
     * needs parsing first.
     */
    private String score;
    private String itPro;
    private String itClazz;
    /**
     * curVal and normalVal are text with a separate unit field, so comparing "12.5" against "13"
     * means parsing both and reading them in the same unit.
     */
    private String curVal;
    private String normalVal;
    private String oAdvice;
    private String aAdvice;
    /**
     * isError is text, not a boolean, and this class fixes no set of accepted values.
     */
    private String isError;
    private String diagnosisProperty;
    private String addingMode;
    private String unit;

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getSys() {
        return sys;
    }

    public void setSys(String sys) {
        this.sys = sys;
    }

    public String getSysN() {
        return sysN;
    }

    public void setSysN(String sysN) {
        this.sysN = sysN;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getItemN() {
        return itemN;
    }

    public void setItemN(String itemN) {
        this.itemN = itemN;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getItPro() {
        return itPro;
    }

    public void setItPro(String itPro) {
        this.itPro = itPro;
    }

    public String getItClazz() {
        return itClazz;
    }

    public void setItClazz(String itClazz) {
        this.itClazz = itClazz;
    }

    public String getCurVal() {
        return curVal;
    }

    public void setCurVal(String curVal) {
        this.curVal = curVal;
    }

    public String getNormalVal() {
        return normalVal;
    }

    public void setNormalVal(String normalVal) {
        this.normalVal = normalVal;
    }

    /**
     * The accessors use a lower-case o and a right after get and set (getoAdvice, setaAdvice).
     * Bean introspection derives the property names oAdvice and aAdvice from this spelling, so
     * changing it changes the property name.
     */
    public String getoAdvice() {
        return oAdvice;
    }

    public void setoAdvice(String oAdvice) {
        this.oAdvice = oAdvice;
    }

    public String getaAdvice() {
        return aAdvice;
    }

    public void setaAdvice(String aAdvice) {
        this.aAdvice = aAdvice;
    }

    public String getIsError() {
        return isError;
    }

    public void setIsError(String isError) {
        this.isError = isError;
    }

    public String getDiagnosisProperty() {
        return diagnosisProperty;
    }

    public void setDiagnosisProperty(String diagnosisProperty) {
        this.diagnosisProperty = diagnosisProperty;
    }

    public String getAddingMode() {
        return addingMode;
    }

    public void setAddingMode(String addingMode) {
        this.addingMode = addingMode;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
