/*
 * Holds one diagnosis report summary as a plain mutable record with getters, setters and a
 * toString for logging; it does no validation, so each field keeps whatever was last set, and
 * unset fields stay null or zero.
 */
package com.bravobex.truck.business.drive.data.bean;

public class DiagnoseReportBean {

    private String keyid;
    private long createTime;
    /**
     * faultNum is kept as text rather than a number, so callers must parse it before doing any
     * arithmetic.
     */
    private String faultNum;
    private int score;

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getFaultNum() {
        return faultNum;
    }

    public void setFaultNum(String faultNum) {
        this.faultNum = faultNum;
    }

    @Override
    public String toString() {
        // Score is printed inside quotes even though it is an int, for example score='80'.
        return "DiagnoseReportBean{" +
                "keyid='" + keyid + '\'' +
                ", createTime=" + createTime +
                ", score='" + score + '\'' +
                ", faultNum='" + faultNum + '\'' +
                '}';
    }
}
