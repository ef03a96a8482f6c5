/*
 * Declares Room access to diagnose_report: live queries for all reports (newest checkTime first)
 * and for one report by reportId, plus insert and update.
 */
package com.bravobex.truck.business.drive.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.bravobex.truck.business.drive.data.local.entity.DiagnoseReportEntity;

import java.util.List;

@Dao
public interface DiagnoseDao {

    @Query("SELECT * FROM diagnose_report order by checkTime desc")
    LiveData<List<DiagnoseReportEntity>> getDiagnoseReportList();

    /**
     * The LiveData emits null when no report has that id.
     */
    @Query("SELECT * FROM diagnose_report WHERE reportId = :id")
    LiveData<DiagnoseReportEntity> getDiagnoseReport(String id);

    /**
     * IGNORE keeps the stored row when the key already exists, so saving an existing report does
     * nothing; saveReports below uses REPLACE and overwrites instead.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void saveReport(DiagnoseReportEntity report);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveReports(List<DiagnoseReportEntity> reports);

    /**
     * Updates the stored report row with the same primary key as report, and changes nothing if
     * there is no match.
     */
    @Update
    void updateElecfence(DiagnoseReportEntity report);
}
