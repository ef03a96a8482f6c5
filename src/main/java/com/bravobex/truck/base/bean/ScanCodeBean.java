/*
 * Holds one scan result as two strings, the scanned content and its scancodetype, each stored and
 * returned as given and null until set.
 */
package com.bravobex.truck.base.bean;

public class ScanCodeBean {
    private String content;
    private String scancodetype;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScancodetype() {
        return scancodetype;
    }

    public void setScancodetype(String scancodetype) {
        this.scancodetype = scancodetype;
    }
}
