/*
 * Selects which PoiDao filter a search applies; the tests expect null to act as AMENITY.
 */
package prisavel.net.mapsv3_java.ui.home;

/** The kinds of POI search that HomeViewModel routes to the DAO. */
public enum PoiType {
    TOURISM,
    SHOP,
    TOURISM_ONLY,
    HIGHWAY_ONLY,
    RAILWAY_ONLY,
    AMENITY
}
