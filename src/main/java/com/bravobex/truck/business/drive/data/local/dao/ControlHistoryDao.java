/*
 * Declares Room access to control history rows: a live query by VIN, plus insert-or-replace and
 * update for single rows and lists.
 */
package com.bravobex.truck.business.drive.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.bravobex.truck.business.drive.data.local.entity.ControlHistoryEntity;

import java.util.List;

@Dao
public interface ControlHistoryDao {

    /**
     * The LiveData re-runs the query whenever control_history changes and yields an empty list
     * when no row matches.
     */
    @Query("SELECT * FROM control_history WHERE vin= :vin")
    LiveData<List<ControlHistoryEntity>> loadAllByVin(String vin);

    /**
     * REPLACE deletes any row with a clashing key and inserts the new one, so saving the same key
     * twice keeps the latest values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveHistory(ControlHistoryEntity history);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveHistories(List<ControlHistoryEntity> entities);

    /**
     * Update matches rows by primary key and silently changes nothing when no row matches.
     */
    @Update
    void updateHistory(ControlHistoryEntity history);

    @Update
    void updateHistories(List<ControlHistoryEntity> entities);
}
