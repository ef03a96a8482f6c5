/*
 * Response type for a password change or reset, adding an error count to the fields shared by all
 * JSON responses.
 */
package com.bravobex.truck.business.mine.model.login.changeSSOLoginPassWord;

import com.bravobex.truck.network.base.JsonBaseResponse;

/**
 * 修改密码的response
 * */
public class ChangeSSOLoginPasswordResponse extends JsonBaseResponse {

    /**
     * 错误次数
     * */
    private int errorCount;

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }
}
