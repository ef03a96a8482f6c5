/*
 * Checks DBManager against the city database the app ships: the full list of nine, its pinyin
 * order, and searches by Chinese name, by a pinyin fragment and for a name that matches nothing.
 */
package com.bravobex.truck.business.service.CityPicker.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.service.CityPicker.model.City;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** The city data the mine pickers read: DBManager over the shipped china_cities_v3.db. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DBManagerTest {

    @Test
    public void readsAndSearchesTheShippedCities() {
        AppHost.start();
        DBManager db = new DBManager(AppContext.getInstance());
        List<City> all = db.getAllCities();
        assertEquals(9, all.size());
        // Starting at 1 compares each city with the one before it, so every neighbouring pair must
        // be in non-decreasing pinyin order.
        for (int i = 1; i < all.size(); i++) {
            assertTrue("sorted by pinyin", all.get(i - 1).getPinyin().compareTo(all.get(i).getPinyin()) <= 0);
        }
        List<City> found = db.searchCity("广州");
        assertEquals(1, found.size());
        assertEquals("广东", found.get(0).getProvince());
        assertEquals("101280101", found.get(0).getCode());
        // A two-letter pinyin query finds two of the nine cities, so search covers pinyin as well
        // as Chinese names.
        assertEquals(2, db.searchCity("sh").size());
        assertTrue(db.searchCity("没有这个城市").isEmpty());
    }
}
