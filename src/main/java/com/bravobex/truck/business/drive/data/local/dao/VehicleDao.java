/*
 * Room DAO for the vehicle table: single and list saves replace rows that share a primary key,
 * updates change only rows already stored, and both queries return LiveData that emits again after
 * the table is written.
 */
package com.bravobex.truck.business.drive.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.bravobex.truck.business.drive.data.local.entity.VehicleEntity;

import java.util.List;

/**
 * 车辆信息数据库操作接口 (table vehicle, implemented by VehicleDao_Impl).
 */
@Dao
public interface VehicleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveVehicle(VehicleEntity vehicle);

    /**
     * Each element replaces any stored row with the same key, so duplicates in the list end as one
     * row holding the last element's values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveVehicles(List<VehicleEntity> vehicles);

    @Update
    void updateVehicle(VehicleEntity vehicle);

    @Update
    void updateVehicles(List<VehicleEntity> vehicles);

    @Query("SELECT * FROM vehicle")
    LiveData<List<VehicleEntity>> loadAllVehicles();

    /**
     * Emits null while no row has this vin.
     */
    @Query("SELECT * FROM vehicle WHERE vin= :vin")
    LiveData<VehicleEntity> loadVehicleByVin(String vin);
}
