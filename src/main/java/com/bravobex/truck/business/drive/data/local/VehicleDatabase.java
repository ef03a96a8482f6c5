/*
 * Declares the Room database behind five tables: vehicles, vehicle conditions, control history,
 * electronic fences and diagnosis reports. It exposes one DAO accessor per table, Room supplies
 * the concrete implementation, and callers reach the tables only through these DAOs.
 */
package com.bravobex.truck.business.drive.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.bravobex.truck.business.drive.data.local.dao.ControlHistoryDao;
import com.bravobex.truck.business.drive.data.local.dao.DiagnoseDao;
import com.bravobex.truck.business.drive.data.local.dao.ElecfenceDao;
import com.bravobex.truck.business.drive.data.local.dao.VehicleConditionDao;
import com.bravobex.truck.business.drive.data.local.dao.VehicleDao;
import com.bravobex.truck.business.drive.data.local.entity.ControlHistoryEntity;
import com.bravobex.truck.business.drive.data.local.entity.DiagnoseReportEntity;
import com.bravobex.truck.business.drive.data.local.entity.ElecfenceEntity;
import com.bravobex.truck.business.drive.data.local.entity.VehicleConditionEntity;
import com.bravobex.truck.business.drive.data.local.entity.VehicleEntity;

/**
 * Version 1 with exportSchema false means no schema file is written. Adding or changing an entity
 * requires raising the version and supplying a migration or a destructive fallback where the
 * database is built.
 */
@Database(entities = {VehicleEntity.class, VehicleConditionEntity.class, ControlHistoryEntity.class, ElecfenceEntity.class, DiagnoseReportEntity.class}, version = 1, exportSchema = false)
public abstract class VehicleDatabase extends RoomDatabase {
    public abstract VehicleDao vehicleDao();
    public abstract VehicleConditionDao vehicleConditionDao();
    public abstract ControlHistoryDao controlHistoryDao();
    public abstract ElecfenceDao elecfenceDao();
    public abstract DiagnoseDao diagnoseDao();

}
