/*
 * Base class of TServiceStatusBo, holding only the notification content as a String.
 */
package com.bravobex.truck.database.message;

import java.io.Serializable;

/**
 * T服务通知的内容
 */
public class TServiceNotifyBo implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
