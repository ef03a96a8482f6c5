/*
 * Room DAO for the vechicle_condition table: writes either replace a row with the same primary key
 * or update one that already exists, and the read by vin returns LiveData that Room refreshes
 * after the table changes.
 */
package com.bravobex.truck.business.drive.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.bravobex.truck.business.drive.data.local.entity.VehicleConditionEntity;

import java.util.List;

/**
 * 车况数据库操作接口 (table vechicle_condition, implemented by VehicleConditionDao_Impl).
 */
@Dao
public interface VehicleConditionDao {

    /**
     * REPLACE deletes any row with the same primary key and inserts this one, so saving twice
     * keeps one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveVehicleCondition(VehicleConditionEntity vehicleConditionEntity);

    @Update
    void updateVehicleCondition(VehicleConditionEntity vehicleConditionEntity);

    @Update
    void updateVehicleConditions(List<VehicleConditionEntity> vehicleConditionEntity);

    /**
     * Emits null while no row has this vin.
     */
    @Query("SELECT * FROM vechicle_condition WHERE vin = :vin")
    LiveData<VehicleConditionEntity> loadVehicleConditionByVin(String vin);
}
