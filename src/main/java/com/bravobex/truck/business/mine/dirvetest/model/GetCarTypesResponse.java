package com.bravobex.truck.business.mine.dirvetest.model;

import com.bravobex.truck.network.base.JsonBaseResponse;
import java.util.List;

/**
 * Reply of wuyou/get-test-drive-car-model-list: list holds the car model names offered for a test drive.
 */
public class GetCarTypesResponse extends JsonBaseResponse {

    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
