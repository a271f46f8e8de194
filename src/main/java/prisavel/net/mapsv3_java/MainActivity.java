/*
 * Inflates the home layout and binds HomeViewModel's text and map-loaded LiveData to the status
 * TextView, then starts loadMap. Both observers follow the activity's lifecycle, so updates arrive
 * only while it is started.
 */
package prisavel.net.mapsv3_java;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import prisavel.net.mapsv3_java.databinding.FragmentHomeBinding;
import prisavel.net.mapsv3_java.ui.home.HomeViewModel;

/** The launcher: shows the home screen and loads the packaged map. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentHomeBinding binding = FragmentHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        HomeViewModel homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.getText().observe(this, binding.textHome::setText);
        homeViewModel.getIsMapLoaded().observe(this,
                loaded -> binding.textHome.setVisibility(loaded ? View.GONE : View.VISIBLE));
        homeViewModel.loadMap(this);
    }
}
