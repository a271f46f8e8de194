/*
 * Streams one packaged asset into the app's private files directory. As a Callable it can run on
 * TaskRunner's background thread. An IOException from opening or writing escapes call, so true is
 * the only value it ever returns.
 */
package prisavel.net.mapsv3_java;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * Copies the map packaged in assets to the app's files dir under the same name. With overwrite
 * set it replaces an existing copy, otherwise it copies only when the file is missing.
 */
public class AssetCopyingTask implements Callable<Boolean> {

    public static final String MAP_FILE_NAME = "valencia_spain.map";

    private final Context context;
    private final boolean overwrite;

    public AssetCopyingTask(Context context, boolean overwrite) {
        this.context = context;
        this.overwrite = overwrite;
    }

    @Override
    public Boolean call() throws IOException {
        File mapFile = new File(context.getFilesDir(), MAP_FILE_NAME);
        if (overwrite || !mapFile.exists()) {
            // FileOutputStream opens without append, so an existing copy is truncated rather than
            // extended. Both streams are closed even when copying throws.
            try (InputStream in = context.getAssets().open(MAP_FILE_NAME);
                 OutputStream out = new FileOutputStream(mapFile)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Writes only the bytes just read. For example, a 20000-byte asset arrives in
                    // chunks of 8192, 8192 and 3616.
                    out.write(buffer, 0, read);
                }
            }
        }
        return true;
    }
}
