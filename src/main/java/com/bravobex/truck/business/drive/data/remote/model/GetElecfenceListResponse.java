/*
 * Reply holding the fence list, read from a top-level "elecfenceList" key beside the inherited
 * header.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.bravobex.truck.business.drive.data.local.entity.ElecfenceEntity;
import com.bravobex.truck.business.drive.data.remote.base.VehicleBaseResponse;

import java.util.List;

// 获取电子栅栏列表的结果
public class GetElecfenceListResponse extends VehicleBaseResponse {

    /**
     * Items are parsed straight into the local entity type. The list is null when the key is
     * missing.
     */
    private List<ElecfenceEntity> elecfenceList;

    public List<ElecfenceEntity> getElecfenceList() {
        return elecfenceList;
    }

    public void setElecfenceList(List<ElecfenceEntity> elecfenceList) {
        this.elecfenceList = elecfenceList;
    }
}
