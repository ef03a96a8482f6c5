/*
 * Declares the Room operations on the elecfence table, which Room implements from the annotations.
 * A single save skips conflicting rows, a list save replaces them, the update matches on the
 * primary key, and two reads return observable LiveData.
 */
package com.bravobex.truck.business.drive.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.bravobex.truck.business.drive.data.local.entity.ElecfenceEntity;

import java.util.List;

@Dao
public interface ElecfenceDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void saveElecfence(ElecfenceEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveElecfences(List<ElecfenceEntity> elecfences);

    @Update
    void updateElecfence(ElecfenceEntity entity);

    @Query("SELECT * FROM elecfence WHERE id = :id")
    LiveData<ElecfenceEntity> getElecfenceEntity(String id);

    @Query("SELECT * FROM elecfence")
    LiveData<List<ElecfenceEntity>> loadElecfenceList();
}
