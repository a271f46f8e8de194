/*
 * Runs HomeViewModel.getFixedSearchForBoundingBox against the packaged POI database and compares
 * the ids it returns. The same box given with its bounds in any order must yield the same POIs,
 * and each PoiType must keep only its own category.
 */
package prisavel.net.mapsv3_java.ui.home;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.oscim.core.BoundingBox;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import prisavel.net.mapsv3_java.Looping;
import prisavel.net.mapsv3_java.poidatabase.Poi;

/** Searches the POI database that MapsApplication opens from the packaged asset. */
@RunWith(RobolectricTestRunner.class)
public class HomeViewModelSearchTest {

    // Central Valencia: latitude 39.45 to 39.49, longitude -0.39 to -0.34.
    private static final BoundingBox CENTRE = new BoundingBox(39.45, -0.39, 39.49, -0.34);

    private final HomeViewModel viewModel = new HomeViewModel();

    private Set<Long> search(String searchString, String searchStringNode, BoundingBox box,
            PoiType poiType) throws InterruptedException {
        LiveData<List<Poi>> result =
                viewModel.getFixedSearchForBoundingBox(searchString, searchStringNode, box, poiType);
        // Room's LiveData runs its query only while it has an active observer, so an empty
        // observer is attached for the rest of the test.
        result.observeForever(pois -> { });
        // Room posts the query result to the main thread, so the looper must run until a non-null
        // list arrives.
        Looping.idleUntil(() -> result.getValue() != null);
        // A TreeSet drops order and duplicates, so the results compare equal to Set.of whatever
        // the row order.
        Set<Long> ids = new TreeSet<>();
        for (Poi poi : result.getValue()) {
            ids.add(poi.id);
        }
        return ids;
    }

    @Test
    public void everyBoxOrderFindsJustThePoisInsideIt() throws Exception {
        // Tourism POIs 4, 5 and 6 lie inside; 16 lies north of the box and 19 east of it.
        Set<Long> inside = Set.of(4L, 5L, 6L);
        assertEquals(inside, search(null, null, CENTRE, PoiType.TOURISM_ONLY));
        assertEquals("longitudes reversed", inside, search(null, null,
                new BoundingBox(39.45, -0.34, 39.49, -0.39), PoiType.TOURISM_ONLY));
        assertEquals("latitudes reversed", inside, search(null, null,
                new BoundingBox(39.49, -0.39, 39.45, -0.34), PoiType.TOURISM_ONLY));
        assertEquals("both reversed", inside, search(null, null,
                new BoundingBox(39.49, -0.34, 39.45, -0.39), PoiType.TOURISM_ONLY));
        // With both latitudes at 39.4755, BETWEEN keeps only POIs at exactly that latitude, which
        // the test expects to be POI 4 alone.
        assertEquals("equal latitudes", Set.of(4L), search(null, null,
                new BoundingBox(39.4755, -0.39, 39.4755, -0.34), PoiType.TOURISM_ONLY));
    }

    @Test
    public void everyPoiTypeKeepsOnlyItsCategory() throws Exception {
        // Two patterns keep POIs 4 and 5 but not 6, which is a tourism POI inside the box whose
        // value matches neither pattern.
        assertEquals(Set.of(4L, 5L), search("attraction", "museum", CENTRE, PoiType.TOURISM));
        assertEquals(Set.of(8L), search("supermarket", "bakery", CENTRE, PoiType.SHOP));
        assertEquals(Set.of(4L, 5L, 6L), search(null, null, CENTRE, PoiType.TOURISM_ONLY));
        assertEquals(Set.of(10L, 11L), search(null, null, CENTRE, PoiType.HIGHWAY_ONLY));
        assertEquals(Set.of(12L, 13L), search(null, null, CENTRE, PoiType.RAILWAY_ONLY));
        assertEquals(Set.of(2L, 3L), search("cafe", "hospital", CENTRE, PoiType.AMENITY));
        assertEquals("null type", Set.of(2L, 3L), search("cafe", "hospital", CENTRE, null));
    }
}
