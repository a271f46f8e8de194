/*
 * Room generates the implementations of this class and of poiDao. Poi is its only table, at schema
 * version 1.
 */
package prisavel.net.mapsv3_java.poidatabase;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/** The POI database that MapsApplication opens from the packaged asset. */
@Database(entities = {Poi.class}, version = 1, exportSchema = false)
public abstract class PoiDatabase extends RoomDatabase {

    public abstract PoiDao poiDao();
}
