/*
 * Stand-in for the maker's in-house library com.gw.superhavaljavalibrary (bean.CipherTextBean):
 * the result of the hybrid encryption (tools.DesUtils.encode): the AES key and IV, each as the
 * header value the request sends, and the encrypted body.
 */
package com.gw.superhavaljavalibrary.bean;

public class CipherTextBean {

    private String aesSecretKey;
    private String aesVector;
    private String content;

    public CipherTextBean() {
    }

    public CipherTextBean(String aesSecretKey, String aesVector, String content) {
        this.aesSecretKey = aesSecretKey;
        this.aesVector = aesVector;
        this.content = content;
    }

    public String getAesSecretKey() {
        return aesSecretKey;
    }

    public void setAesSecretKey(String aesSecretKey) {
        this.aesSecretKey = aesSecretKey;
    }

    public String getAesVector() {
        return aesVector;
    }

    public void setAesVector(String aesVector) {
        this.aesVector = aesVector;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
