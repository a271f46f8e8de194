/*
 * Robolectric tests that start both activities and check their layouts. They check that the home
 * status text stays shown until the map copy finishes, that view binding rejects a home layout
 * missing a required view, and that the dashboard's views inflate with the expected classes.
 */
package prisavel.net.mapsv3_java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import prisavel.net.mapsv3_java.databinding.FragmentHomeBinding;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void mainActivityShowsStatusThenHidesItOnceTheMapIsCopied() throws Exception {
        // The manifest must name MapsApplication, whose onCreate opens the POI database before any
        // activity runs.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MapsApplication);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView textHome = activity.findViewById(R.id.text_home);
        assertEquals("Loading map...", textHome.getText().toString());
        assertTrue(activity.findViewById(R.id.mapView) instanceof org.oscim.android.MapView);

        File map = new File(activity.getFilesDir(), AssetCopyingTask.MAP_FILE_NAME);
        // Runs the main looper until MainActivity's isMapLoaded observer has set the text to GONE;
        // only then is the copied file checked.
        Looping.idleUntil(() -> textHome.getVisibility() == View.GONE);
        assertTrue(map.isFile());
    }

    @Test
    public void homeBindingNamesTheFirstMissingView() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View root = FragmentHomeBinding.inflate(activity.getLayoutInflater()).getRoot();
        View searchView = root.findViewById(R.id.searchView);
        ((ViewGroup) searchView.getParent()).removeView(searchView);
        try {
            FragmentHomeBinding.bind(root);
            throw new AssertionError("bind accepted a layout without searchView");
        } catch (NullPointerException e) {
            // View binding's bind looks up each required view by id and throws a
            // NullPointerException naming the resource of the first one it cannot find.
            assertEquals("Missing required view with ID: prisavel.net.mapsv3_java:id/searchView",
                    e.getMessage());
        }
    }

    @Test
    public void dashboardActivityBindsItsViews() {
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(activity.findViewById(R.id.buttonLocation).isShown());
        assertTrue(activity.findViewById(R.id.searchViewDestination)
                instanceof com.lapism.searchview.SearchView);
        assertTrue(activity.findViewById(R.id.text_dashboard) instanceof TextView);
    }
}
