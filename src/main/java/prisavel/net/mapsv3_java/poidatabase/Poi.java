/*
 * Room entity for table poi, the name that PoiDao's queries use. The primitive id, lat and lon
 * become NOT NULL columns, while the tag columns may hold NULL, which the ONLY queries test for.
 */
package prisavel.net.mapsv3_java.poidatabase;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A point of interest with its position and its OSM tag values (null where the tag is absent). */
@Entity(tableName = "poi")
public class Poi {

    @PrimaryKey
    public long id;

    @Nullable
    public String name;

    public double lat;

    public double lon;

    @Nullable
    public String amenity;

    @Nullable
    public String tourism;

    @Nullable
    public String shop;

    @Nullable
    public String highway;

    @Nullable
    public String railway;
}
