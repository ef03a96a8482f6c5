/*
 * Response model that adds one ElecfenceEntity to the fields it inherits from VehicleBaseResponse,
 * read and written through a plain getter and setter pair.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.bravobex.truck.business.drive.data.local.entity.ElecfenceEntity;
import com.bravobex.truck.business.drive.data.remote.base.VehicleBaseResponse;

/**
 * 功能描述：保存车辆电子围栏响应
 */
public class SaveElecfenceResponse extends VehicleBaseResponse {


    /**
     * Stays null unless the setter or the deserializer fills it.
     */
    private ElecfenceEntity entity;


    public ElecfenceEntity getEntity() {
        return entity;
    }

    public void setEntity(ElecfenceEntity entity) {
        this.entity = entity;
    }
}
