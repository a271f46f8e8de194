/*
 * Holds the home screen's map-loading state and its point-of-interest queries. loadMap compares a
 * fixed version number with one saved in shared preferences and starts an AssetCopyingTask on the
 * TaskRunner, with a flag chosen by that comparison. On completion it saves the number and sets
 * isMapLoaded to true; on failure it replaces the status text with the exception message.
 * Observers follow progress through the two LiveData getters. getFixedSearchForBoundingBox picks
 * one of thirty DAO queries on the application's POI database. The choice depends on how the box's
 * latitude and longitude bounds are ordered and on the requested PoiType, and the DAO's LiveData
 * is returned directly.
 */
package prisavel.net.mapsv3_java.ui.home;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import prisavel.net.mapsv3_java.AssetCopyingTask;
import prisavel.net.mapsv3_java.MapsApplication;
import prisavel.net.mapsv3_java.TaskRunner;
import prisavel.net.mapsv3_java.poidatabase.Poi;

import java.util.List;

import org.oscim.core.BoundingBox;

public class HomeViewModel extends ViewModel {

    /**
     * One runner per ViewModel instance; each loadMap call hands it another new AssetCopyingTask,
     * so repeated calls submit repeated copy tasks.
     */
    TaskRunner taskRunner = new TaskRunner();

    /**
     * Status text; it starts as "Loading map..." and is changed only by a failed task, which
     * writes the exception's message, possibly null.
     */
    private MutableLiveData<String> mText;
    /**
     * Starts false and is set true by a completed task; nothing in this class sets it back to
     * false.
     */
    private MutableLiveData<Boolean> isMapLoaded;

    /**
     * Initial values are set here, so observers that attach later at once receive the loading text
     * and false.
     */
    public HomeViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("Loading map...");

        isMapLoaded = new MutableLiveData<>();
        isMapLoaded.setValue(false);
    }

    /**
     * Returned as read-only LiveData so only this class can change the value.
     */
    public LiveData<String> getText() {
        return mText;
    }

    public LiveData<Boolean> getIsMapLoaded() {
        return isMapLoaded;
    }

    /**
     * context is used to open the preferences and is passed to each AssetCopyingTask. Both
     * callbacks call setValue, which LiveData allows only on the main thread, so TaskRunner must
     * deliver them there.
     */
    public void loadMap(Context context) {

        // The same private preferences file and key are read here and written by both callbacks,
        // so this key alone records the version whose map load last finished.
        final SharedPreferences sharedPref = context.getSharedPreferences("net.prisavel.valencia_spain.offline.navigation_KEY", Context.MODE_PRIVATE);
        // Both callbacks store this number. If the stored value stays below it, the first branch
        // runs on every call; if above, it never runs again.
        int appVersionCode = 321;
        // Defaults to 0 when the key is absent, so a first run takes the first branch because 321
        // > 0.
        int lastVersionCodeOfMapUpdates = sharedPref.getInt("LAST_MAP_UPDATED_APP_VERSION", 0);

        //load the map packaged with the release
        if (appVersionCode > lastVersionCodeOfMapUpdates) {

            // The flag is true on this path. Example: stored 0 gives a copy with true; after
            // success 321 is stored, so the next call tests 321 > 321, which is false, and takes
            // the else branch.
            taskRunner.executeAsync(new AssetCopyingTask(context, true), new TaskRunner.Callback<Boolean>() {
                @Override
                public void onComplete(Boolean result) {
                    // any background task is done. Update UI here
                    sharedPref.edit().putInt("LAST_MAP_UPDATED_APP_VERSION", appVersionCode).apply();
                    // apply() writes the preference asynchronously, so if the process dies right
                    // after, the number can be lost and the next call takes this branch again.
                    isMapLoaded.setValue(true);

                }

                @Override
                public void onError(Exception e) {
                    // On failure the stored version is left unchanged, so the next call retries
                    // the same branch; isMapLoaded stays false.
                    mText.setValue(e.getMessage());
                }
            });
        }

        //map file already exists
        else {
            // Same callbacks as the first branch; only the flag passed to AssetCopyingTask
            // differs, here false.
            taskRunner.executeAsync(new AssetCopyingTask(context, false), new TaskRunner.Callback<Boolean>() {
                @Override
                public void onComplete(Boolean result) {
                    // any background task is done. Update UI here
                    sharedPref.edit().putInt("LAST_MAP_UPDATED_APP_VERSION", appVersionCode).apply();
                    isMapLoaded.setValue(true);

                }

                @Override
                public void onError(Exception e) {
                    // The error text replaces "Loading map..." and stays until another failure
                    // overwrites it; success never clears it.
                    mText.setValue(e.getMessage());
                }
            });
        }

    }

    /**
     * Returns the DAO's LiveData at once without waiting for the query. Each of the four orderings
     * of the latitude pair and the longitude pair has its own set of DAO methods. A box where
     * either pair is equal, or where any bound is NaN, falls through to the final else.
     */
    public LiveData<List<Poi>> getFixedSearchForBoundingBox(String searchString, String searchStringNode, BoundingBox bBox, PoiType poiType){

        //calculate bounding box variables
        double minLat = bBox.getMinLatitude();
        // All four bounds are passed on in min/max order in every branch; only the choice of DAO
        // method reflects which pair is inverted.
        double maxLat = bBox.getMaxLatitude();
        double minLon = bBox.getMinLongitude();
        double maxLon = bBox.getMaxLongitude();


        // Example: minLat 39.4, maxLat 39.5, minLon -0.4, maxLon -0.3 makes both tests true and
        // lands in this branch.
        if (maxLat > minLat && maxLon > minLon){

            // The poiType ladder has the same shape in every branch: TOURISM and the closing
            // amenity query take both search strings, SHOP takes only searchString, and the three
            // *_ONLY types take no strings and filter by bounds alone.
            if (poiType == PoiType.TOURISM) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonW(
                        searchString,
                        searchStringNode,
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else if (poiType == PoiType.SHOP) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWShop(
                        searchString,
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else if (poiType == PoiType.TOURISM_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWTourismOnly(
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else if (poiType == PoiType.HIGHWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWHighwayOnly(
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else if (poiType == PoiType.RAILWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWRailwayOnly(
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else {
                // Any PoiType not tested above, and also null, since == never dereferences it,
                // uses the amenity query.
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWAmenity(
                        searchString,
                        searchStringNode,
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            }

        } else if (maxLat > minLat && maxLon < minLon) {

            // Reached when latitudes increase but longitudes are inverted, e.g. minLon 179.5 and
            // maxLon -179.5.
            if (poiType == PoiType.TOURISM) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonE(
                        searchString,
                        searchStringNode,
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else if (poiType == PoiType.SHOP) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEShop(
                        searchString,
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else if (poiType == PoiType.TOURISM_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonETourismOnly(
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else if (poiType == PoiType.HIGHWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEHighwayOnly(
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else if (poiType == PoiType.RAILWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonERailwayOnly(
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEAmenity(
                        searchString,
                        searchStringNode,
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            }

        } else if (maxLat < minLat && maxLon > minLon) {

            // Reached when the latitude pair is inverted, e.g. minLat 39.5 and maxLat 39.4, while
            // longitudes still increase.
            if (poiType == PoiType.TOURISM) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonW(
                        searchString,
                        searchStringNode,
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else if (poiType == PoiType.SHOP) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWShop(
                        searchString,
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else if (poiType == PoiType.TOURISM_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWTourismOnly(
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else if (poiType == PoiType.HIGHWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWHighwayOnly(
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else if (poiType == PoiType.RAILWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWRailwayOnly(
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWAmenity(
                        searchString,
                        searchStringNode,
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            }

        } else if (maxLat < minLat && maxLon < minLon) {

            // Reached when both pairs are inverted, e.g. minLat 39.5, maxLat 39.4, minLon -0.3,
            // maxLon -0.4.
            if (poiType == PoiType.TOURISM) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonE(
                        searchString,
                        searchStringNode,
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else if (poiType == PoiType.SHOP) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonEShop(
                        searchString,
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else if (poiType == PoiType.TOURISM_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonETourismOnly(
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else if (poiType == PoiType.HIGHWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonEHighwayOnly(
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else if (poiType == PoiType.RAILWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonERailwayOnly(
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonEAmenity(
                        searchString,
                        searchStringNode,
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            }

        } else {

            // Reached when minLat equals maxLat or minLon equals maxLon, e.g. a zero-height box
            // with both latitudes at 39.47, or when a bound is NaN, since every comparison above
            // is then false.
            if (poiType == PoiType.TOURISM) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBoundingBox(
                        searchString,
                        searchStringNode,
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else if (poiType == PoiType.SHOP) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBoundingBoxShop(
                        searchString,
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else if (poiType == PoiType.TOURISM_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBoundingBoxTourismOnly(
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else if (poiType == PoiType.HIGHWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBoundingBoxHighwayOnly(
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else if (poiType == PoiType.RAILWAY_ONLY) {
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBoundingBoxRailwayOnly(
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            } else {
                // Fallback type in the fallback ordering; it gets both search strings like the
                // amenity queries in the other four branches.
                return MapsApplication.Companion.getPoiDatabase().poiDao().getFixedSearchForBoundingBoxAmenity(
                        searchString,
                        searchStringNode,
                        minLat,
                        maxLat,
                        minLon,
                        maxLon
                );
            }

        }

    }


}
