/*
 * Sets the dashboard layout, inflated through view binding, as the whole content view. The binding
 * is not kept, so its views are reached by id, as ScreensTest does.
 */
package prisavel.net.mapsv3_java;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import prisavel.net.mapsv3_java.databinding.FragmentDashboardBinding;

/** Shows the dashboard screen. */
public class DashboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FragmentDashboardBinding.inflate(getLayoutInflater()).getRoot());
    }
}
