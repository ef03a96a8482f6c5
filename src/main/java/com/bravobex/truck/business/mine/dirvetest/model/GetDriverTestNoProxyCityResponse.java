package com.bravobex.truck.business.mine.dirvetest.model;

import com.bravobex.truck.network.base.JsonBaseResponse;
import java.util.List;

/**
 * Reply of wuyou/get-not-proxy-car-city-list: list holds the names of cities without a dealer for the car type;
 * object.currentCityVersion tells whether the stored city table is current.
 */
public class GetDriverTestNoProxyCityResponse extends JsonBaseResponse {

    private ObjectBean object;
    private List<String> list;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    /**
     * Carries only currentCityVersion.
     */
    public static class ObjectBean {

        private String currentCityVersion;

        public String getCurrentCityVersion() {
            return currentCityVersion;
        }

        public void setCurrentCityVersion(String currentCityVersion) {
            this.currentCityVersion = currentCityVersion;
        }
    }
}
