/*
 * Builds the Room database once per process, before any activity starts. createFromAsset copies
 * poi_database.db from assets on first open, only when no database file of that name exists yet.
 */
package prisavel.net.mapsv3_java

import android.app.Application
import androidx.room.Room
import prisavel.net.mapsv3_java.poidatabase.PoiDatabase

/** Opens the POI database packaged in assets when the app starts. */
class MapsApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        poiDatabase = Room.databaseBuilder(this, PoiDatabase::class.java, POI_DATABASE_NAME)
            .createFromAsset(POI_DATABASE_NAME)
            .build()
    }

    companion object {
        const val POI_DATABASE_NAME = "poi_database.db"

        /**
         * Reading it before onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var poiDatabase: PoiDatabase
    }
}
