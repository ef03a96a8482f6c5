/*
 * Fastjson target for the dealer-by-distance reply. Beyond the JsonBaseResponse fields it carries
 * an object holding selectedCity and a list of DriveTestDealerListBean, filled through the setters
 * from the JSON keys "object" and "list".
 */
package com.bravobex.truck.business.mine.dirvetest.model;

import com.bravobex.truck.network.base.JsonBaseResponse;

import java.util.List;

public class GetDriveTestDealerListByDistanceResponse  extends JsonBaseResponse {

    private ObjectBean object;
    private List<DriveTestDealerListBean> list;

    public ObjectBean getObject() {
        return object;
    }
    public void setObject(ObjectBean object) {
        this.object = object;
    }


    public List<DriveTestDealerListBean> getList() {
        return list;
    }

    public void setList(List<DriveTestDealerListBean> list) {
        this.list = list;
    }

    /**
     * Holder for the reply's single selectedCity value.
     */
    public static class ObjectBean {
        private String selectedCity;

        public String getSelectedCity() {
            return selectedCity;
        }

        public void setSelectedCity(String selectedCity) {
            this.selectedCity = selectedCity;
        }

    }

}
