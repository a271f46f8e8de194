/*
 * Holds typed references to the views of the fragment_dashboard layout so callers don't have to
 * look them up again. inflate builds the view tree from that layout and passes it to bind. bind
 * finds each required child by ID in a fixed order and stops at the first one that is absent. The
 * private constructor only stores what bind found. getRoot returns the CoordinatorLayout at the
 * top of the tree, which is also exposed as rootLayout.
 */
package prisavel.net.mapsv3_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lapism.searchview.SearchView;

import prisavel.net.mapsv3_java.R;

import org.oscim.android.MapView;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton buttonLocation;

  @NonNull
  public final ConstraintLayout mapParentLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final SearchView searchView;

  /**
   * Second SearchView, looked up separately under its own ID; both search fields must be present
   * or bind throws.
   */
  @NonNull
  public final SearchView searchViewDestination;

  @NonNull
  public final TextView textDashboard;

  private FragmentDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton buttonLocation, @NonNull ConstraintLayout mapParentLayout,
      @NonNull MapView mapView, @NonNull CoordinatorLayout rootLayout,
      @NonNull SearchView searchView, @NonNull SearchView searchViewDestination,
      @NonNull TextView textDashboard) {
    this.rootView = rootView;
    this.buttonLocation = buttonLocation;
    this.mapParentLayout = mapParentLayout;
    this.mapView = mapView;
    this.rootLayout = rootLayout;
    this.searchView = searchView;
    this.searchViewDestination = searchViewDestination;
    this.textDashboard = textDashboard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This is the same object as rootLayout, since bind casts the root view for both.
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and then adds the view itself, so root is the inflated
    // layout and not the parent. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when the labeled block is left early it still holds
    // the ID that was not found.
    missingId: {
      id = R.id.buttonLocation;
      FloatingActionButton buttonLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocation == null) {
        break missingId;
      }

      id = R.id.mapParentLayout;
      ConstraintLayout mapParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapParentLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The root itself is cast instead of searched for; a root that is not a CoordinatorLayout
      // throws ClassCastException here, not the missing-view error.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchViewDestination;
      SearchView searchViewDestination = ViewBindings.findChildViewById(rootView, id);
      if (searchViewDestination == null) {
        break missingId;
      }

      id = R.id.text_dashboard;
      TextView textDashboard = ViewBindings.findChildViewById(rootView, id);
      if (textDashboard == null) {
        break missingId;
      }

      return new FragmentDashboardBinding((CoordinatorLayout) rootView, buttonLocation,
          mapParentLayout, mapView, rootLayout, searchView, searchViewDestination, textDashboard);
    }
    // The numeric ID becomes its resource name for the message, e.g. a missing second search field
    // is reported as package:id/searchViewDestination.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
