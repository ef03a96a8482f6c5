/*
 * Reply model for the comment-post request, parsed by SquareDetailsSubmitCommModel.
 * JsonBaseResponse supplies the errcode, errmsg and app code that the model reads and sets, and
 * this class adds list, a total and a nested ObjectBean.
 */
package com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsSubmitCommModel;

import com.google.gson.annotations.SerializedName;
import com.bravobex.truck.business.find.square.SquareDetailsMVP.SquareDetailsModel.SquareDetailsResponse;
import com.bravobex.truck.network.base.JsonBaseResponse;

import java.util.List;

public class SquareDetailsSubmitCommResponse extends JsonBaseResponse {

    /**
     * Elements are typed only as Object, so callers must cast whatever the parser stores here.
     */
    private List<?> list;
    private ObjectBean object;

    @SerializedName("total")
    private String totalX;

    public String getTotalX() {
        return totalX;
    }

    public void setTotalX(String totalX) {
        this.totalX = totalX;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * Wraps a single SquareDetailsResponse.ListBean, the item type of the details list, together
     * with an int total; the outer total, by contrast, is a String.
     */
    public static class ObjectBean {
        private SquareDetailsResponse.ListBean  list;

        @SerializedName("total")
        private int totalX;

        public SquareDetailsResponse.ListBean getList() {
            return list;
        }

        public void setList(SquareDetailsResponse.ListBean list) {
            this.list = list;
        }

        public int getTotalX() {
            return totalX;
        }

        public void setTotalX(int totalX) {
            this.totalX = totalX;
        }
    }
}
