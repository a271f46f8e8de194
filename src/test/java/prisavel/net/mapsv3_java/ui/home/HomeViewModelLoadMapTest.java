/*
 * Checks how HomeViewModel.loadMap decides whether to copy the packaged map, using a version it
 * records in shared preferences. With no record it copies the map, with the same record it keeps
 * the existing file, and with a different record it replaces the file. A failed copy records
 * nothing and puts the error in the text.
 */
package prisavel.net.mapsv3_java.ui.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import prisavel.net.mapsv3_java.AssetCopyingTask;
import prisavel.net.mapsv3_java.Looping;

@RunWith(RobolectricTestRunner.class)
public class HomeViewModelLoadMapTest {

    private static final String VERSION_KEY = "LAST_MAP_UPDATED_APP_VERSION";
    private static final byte[] OLD_MAP = "map of an older release".getBytes(StandardCharsets.UTF_8);

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * These are the preferences file and key that HomeViewModel is expected to read and write, and
     * the tests seed the key to stage each case.
     */
    private final SharedPreferences preferences = context.getSharedPreferences(
            "net.prisavel.valencia_spain.offline.navigation_KEY", Context.MODE_PRIVATE);
    private final File map = new File(context.getFilesDir(), AssetCopyingTask.MAP_FILE_NAME);

    private byte[] packagedMap() throws Exception {
        try (InputStream in = context.getAssets().open(AssetCopyingTask.MAP_FILE_NAME)) {
            return in.readAllBytes();
        }
    }

    private HomeViewModel loadMap() throws Exception {
        HomeViewModel viewModel = new HomeViewModel();
        viewModel.loadMap(context);
        // Stops waiting on either outcome: success sets isMapLoaded, and failure replaces the
        // loading text with the error.
        Looping.idleUntil(() -> viewModel.getIsMapLoaded().getValue()
                || !"Loading map...".equals(viewModel.getText().getValue()));
        return viewModel;
    }

    @Test
    public void firstLaunchCopiesTheMapAndStoresTheVersion() throws Exception {
        HomeViewModel viewModel = loadMap();

        assertTrue(viewModel.getIsMapLoaded().getValue());
        assertEquals("Loading map...", viewModel.getText().getValue());
        assertArrayEquals(packagedMap(), Files.readAllBytes(map.toPath()));
        // The stored value must be 321, the same value that the next test seeds to stand for an
        // unchanged release.
        assertEquals(321, preferences.getInt(VERSION_KEY, 0));
    }

    @Test
    public void sameReleaseKeepsTheExistingCopy() throws Exception {
        // An existing file whose contents differ from the asset shows whether loadMap copied over
        // it.
        Files.write(map.toPath(), OLD_MAP);
        preferences.edit().putInt(VERSION_KEY, 321).commit();

        assertTrue(loadMap().getIsMapLoaded().getValue());
        assertArrayEquals(OLD_MAP, Files.readAllBytes(map.toPath()));
    }

    @Test
    public void newReleaseReplacesTheExistingCopy() throws Exception {
        Files.write(map.toPath(), OLD_MAP);
        // A stored 320 differs from 321, so it must count as a new release and trigger the copy.
        preferences.edit().putInt(VERSION_KEY, 320).commit();

        assertTrue(loadMap().getIsMapLoaded().getValue());
        assertArrayEquals(packagedMap(), Files.readAllBytes(map.toPath()));
        assertEquals(321, preferences.getInt(VERSION_KEY, 0));
    }

    @Test
    public void failedCopyShowsTheErrorAndStoresNoVersion() throws Exception {
        // A directory at the map path makes opening it for writing throw a FileNotFoundException
        // whose message includes the path. That is why the text must contain the file name.
        assertTrue(map.mkdirs());

        HomeViewModel viewModel = loadMap();

        assertFalse(viewModel.getIsMapLoaded().getValue());
        assertTrue(viewModel.getText().getValue(),
                viewModel.getText().getValue().contains(AssetCopyingTask.MAP_FILE_NAME));
        assertFalse(preferences.contains(VERSION_KEY));
    }
}
