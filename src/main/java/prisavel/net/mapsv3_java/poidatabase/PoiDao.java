/*
 * Declares the Room queries that find POIs inside a latitude and longitude box. Each query joins
 * one category filter with one latitude clause and one longitude clause. SQL BETWEEN a AND b
 * matches only when a is at most b, so each box orientation gets its own clauses with the bounds
 * swapped, and the caller must pick the method that fits how its min and max compare. Room binds
 * each :name to the method parameter of the same name, so renaming a parameter stops the query
 * from compiling. Every method returns LiveData, which runs its query off the main thread once
 * observed and reruns it when the poi table changes.
 */
package prisavel.net.mapsv3_java.poidatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/**
 * The bounding-box POI searches. Each query takes one category filter and the box bounds in the
 * order that its name gives; both bounds are inclusive.
 */
@Dao
public interface PoiDao {

    /**
     * The parentheses matter because the appended clauses start with AND, which binds tighter than
     * OR. Without them, a row matching searchString would be returned wherever it lies. With no %
     * or _ in a pattern, LIKE compares the whole value ignoring ASCII case, and a null pattern
     * matches nothing.
     */
    String TOURISM = "SELECT * FROM poi"
            + " WHERE (tourism LIKE :searchString OR tourism LIKE :searchStringNode)";
    /**
     * Takes a single pattern, so the Shop methods have no searchStringNode parameter.
     */
    String SHOP = "SELECT * FROM poi WHERE shop LIKE :searchString";
    /**
     * Keeps any row whose tourism tag is present, whatever its value. None of the ONLY filters
     * take search strings.
     */
    String TOURISM_ONLY = "SELECT * FROM poi WHERE tourism IS NOT NULL";
    String HIGHWAY_ONLY = "SELECT * FROM poi WHERE highway IS NOT NULL";
    String RAILWAY_ONLY = "SELECT * FROM poi WHERE railway IS NOT NULL";
    /**
     * Same two-pattern shape as TOURISM, applied to the amenity column.
     */
    String AMENITY = "SELECT * FROM poi"
            + " WHERE (amenity LIKE :searchString OR amenity LIKE :searchStringNode)";

    /**
     * Used when minLat is at most maxLat: minLat 39.45 and maxLat 39.49 keep lat 39.47, and equal
     * bounds keep only that exact latitude. If minLat were 39.49 and maxLat 39.45, this clause
     * would match nothing.
     */
    String LAT_S_TO_N = " AND lat BETWEEN :minLat AND :maxLat";
    /**
     * Swaps the bind order for a box given with minLat above maxLat, so minLat 39.49 and maxLat
     * 39.45 become BETWEEN 39.45 AND 39.49.
     */
    String LAT_N_TO_S = " AND lat BETWEEN :maxLat AND :minLat";
    String LON_W_TO_E = " AND lon BETWEEN :minLon AND :maxLon";
    /**
     * The longitude pair works the same way. A box with minLon above maxLon is read as the same
     * span reversed, never as a box crossing the 180th meridian.
     */
    String LON_E_TO_W = " AND lon BETWEEN :maxLon AND :minLon";

    /**
     * This group is for boxes with minLat at most maxLat and minLon at most maxLon, so both
     * clauses keep their bounds in order.
     */
    @Query(TOURISM + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonW(
            String searchString, String searchStringNode, double minLat, double maxLat, double minLon, double maxLon);

    @Query(SHOP + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWShop(
            String searchString, double minLat, double maxLat, double minLon, double maxLon);

    @Query(TOURISM_ONLY + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWTourismOnly(
            double minLat, double maxLat, double minLon, double maxLon);

    @Query(HIGHWAY_ONLY + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWHighwayOnly(
            double minLat, double maxLat, double minLon, double maxLon);

    @Query(RAILWAY_ONLY + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWRailwayOnly(
            double minLat, double maxLat, double minLon, double maxLon);

    @Query(AMENITY + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWAmenity(
            String searchString, String searchStringNode, double minLat, double maxLat, double minLon, double maxLon);

    /**
     * This group is for minLat at most maxLat but minLon above maxLon, so only the longitude
     * bounds are swapped.
     */
    @Query(TOURISM + LAT_S_TO_N + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonE(
            String searchString, String searchStringNode, double minLat, double maxLat, double minLon, double maxLon);

    @Query(SHOP + LAT_S_TO_N + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEShop(
            String searchString, double minLat, double maxLat, double minLon, double maxLon);

    @Query(TOURISM_ONLY + LAT_S_TO_N + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonETourismOnly(
            double minLat, double maxLat, double minLon, double maxLon);

    @Query(HIGHWAY_ONLY + LAT_S_TO_N + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEHighwayOnly(
            double minLat, double maxLat, double minLon, double maxLon);

    @Query(RAILWAY_ONLY + LAT_S_TO_N + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonERailwayOnly(
            double minLat, double maxLat, double minLon, double maxLon);

    @Query(AMENITY + LAT_S_TO_N + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEAmenity(
            String searchString, String searchStringNode, double minLat, double maxLat, double minLon, double maxLon);

    /**
     * This group is for minLat above maxLat with minLon at most maxLon, so only the latitude
     * bounds are swapped.
     */
    @Query(TOURISM + LAT_N_TO_S + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonW(
            String searchString, String searchStringNode, double minLat, double maxLat, double minLon, double maxLon);

    @Query(SHOP + LAT_N_TO_S + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWShop(
            String searchString, double minLat, double maxLat, double minLon, double maxLon);

    @Query(TOURISM_ONLY + LAT_N_TO_S + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWTourismOnly(
            double minLat, double maxLat, double minLon, double maxLon);

    @Query(HIGHWAY_ONLY + LAT_N_TO_S + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWHighwayOnly(
            double minLat, double maxLat, double minLon, double maxLon);

    @Query(RAILWAY_ONLY + LAT_N_TO_S + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWRailwayOnly(
            double minLat, double maxLat, double minLon, double maxLon);

    @Query(AMENITY + LAT_N_TO_S + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWAmenity(
            String searchString, String searchStringNode, double minLat, double maxLat, double minLon, double maxLon);

    /**
     * This group is for both pairs given in descending order, so both clauses swap their bounds. A
     * box from 39.49, -0.34 to 39.45, -0.39 still scans latitudes 39.45 to 39.49 and longitudes
     * -0.39 to -0.34.
     */
    @Query(TOURISM + LAT_N_TO_S + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonE(
            String searchString, String searchStringNode, double minLat, double maxLat, double minLon, double maxLon);

    @Query(SHOP + LAT_N_TO_S + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonEShop(
            String searchString, double minLat, double maxLat, double minLon, double maxLon);

    @Query(TOURISM_ONLY + LAT_N_TO_S + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonETourismOnly(
            double minLat, double maxLat, double minLon, double maxLon);

    @Query(HIGHWAY_ONLY + LAT_N_TO_S + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonEHighwayOnly(
            double minLat, double maxLat, double minLon, double maxLon);

    @Query(RAILWAY_ONLY + LAT_N_TO_S + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonERailwayOnly(
            double minLat, double maxLat, double minLon, double maxLon);

    @Query(AMENITY + LAT_N_TO_S + LON_E_TO_W)
    LiveData<List<Poi>> getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonEAmenity(
            String searchString, String searchStringNode, double minLat, double maxLat, double minLon, double maxLon);

    /**
     * Same SQL as the first group, so the same arguments return the same rows. Like that group,
     * these methods need minLat at most maxLat and minLon at most maxLon.
     */
    @Query(TOURISM + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBoundingBox(
            String searchString, String searchStringNode, double minLat, double maxLat, double minLon, double maxLon);

    @Query(SHOP + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBoundingBoxShop(
            String searchString, double minLat, double maxLat, double minLon, double maxLon);

    @Query(TOURISM_ONLY + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBoundingBoxTourismOnly(
            double minLat, double maxLat, double minLon, double maxLon);

    @Query(HIGHWAY_ONLY + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBoundingBoxHighwayOnly(
            double minLat, double maxLat, double minLon, double maxLon);

    @Query(RAILWAY_ONLY + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBoundingBoxRailwayOnly(
            double minLat, double maxLat, double minLon, double maxLon);

    @Query(AMENITY + LAT_S_TO_N + LON_W_TO_E)
    LiveData<List<Poi>> getFixedSearchForBoundingBoxAmenity(
            String searchString, String searchStringNode, double minLat, double maxLat, double minLon, double maxLon);
}
