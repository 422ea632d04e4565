/*
 * Lets the user pick a place on a Google map and returns it to the caller as an activity result
 * with coordinates, names and a static-map thumbnail. onCreate binds the views. When the Google
 * Maps app is installed it builds the location client and requests the map; otherwise only the
 * empty container is shown. Once a marker exists and the camera settles after a move, onCameraIdle
 * records the center, and updateQueryLocation stores it as the query point and starts a
 * reverse-geocode service; AddressResultReceiver fills firstNearbyInfo and then starts a Places
 * nearby search. NearbySearchCallback hands the response to parseNearbyJson, which ignores answers
 * for an outdated query point, sorts the places, puts the geocoded address on top, selects it and
 * enables Send. Sending loads the thumbnail in the background, encodes it as Base64 and finishes
 * with the result.
 */
package com.qualatec.im.conversation.plugin.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.ui.RongBaseActivity;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.kit.widget.TitleBar;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mmkv.MMKV;

import bus.LiveDataBus;

import app.hook.SafeInvoker;
import app.util5.AppContext;
import app.util5.BitmapUtils;
import util.ResourceUtils;
import app.util5.TaskExecutor;

import net.ApiClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Google Map定位的Activity
 */
public class GMapLocationActivity extends RongBaseActivity implements
        OnMapReadyCallback,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener,
        GoogleMap.OnCameraMoveListener,
        GoogleMap.OnCameraMoveCanceledListener,
        View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Log tag shared with the nested classes, NearbySearchCallback and RetryCallback.
     */
    static final String TAG = "GMapLocationActivity";

    /**
     * ID of the MMKV store holding the saved map-type index, which onMapReady reads under the
     * current user's ID.
     */
    private static final String LOCATION_MODEL_STORE = "location_model";

    public ApiClient httpClient;
    public MMKV settingsStore;
    /**
     * Built only when the Google Maps app is installed. onResume connects it and onPause
     * disconnects it, so onConnected runs again after each successful reconnect.
     */
    public GoogleApiClient apiClient;
    /**
     * Null until onMapReady; addMarker returns early while it is null.
     */
    public GoogleMap map;

    /**
     * The single center marker. addMarker removes the previous one before adding a new one, and
     * the camera callbacks do nothing until it exists.
     */
    public Marker marker;
    /**
     * Loaded from the drawable on the first addMarker call and reused afterwards.
     */
    public BitmapDescriptor markerIcon;

    /**
     * Created in initComponents and passed inside every requestAddress intent so the geocode
     * result comes back to this screen.
     */
    public AddressResultReceiver addressReceiver;
    /**
     * Reverse-geocoded address of the current query point. parseNearbyJson puts it at the top of
     * the list only while it is valid, and requestAddress invalidates it before each new lookup.
     */
    public MapNearbyInfo firstNearbyInfo;
    /**
     * Map-type picker opened by the rc_ext_model button.
     */
    public LocationModelDialogFragment modelDialog;

    /**
     * Set only by onRequestPermissionsResult: true when request code 1 comes back with its first
     * result granted, false for any other result.
     */
    public boolean permissionGranted = false;

    public LinearLayout mapContainer;
    public ConstraintLayout emptyContainer;

    public double centerLatitude;   // 当前中心点纬度
    public double centerLongitude;   // 当前中心点经度
    public String poi;  // 选择的位置名称,用于在聊天界面显示
    public String detailAddress;   // 选择的位置的地址

    /**
     * Point of the latest nearby query, set by updateQueryLocation and starting at 0,0.
     * parseNearbyJson compares response coordinates to these by exact equality, so a response for
     * an earlier point A that arrives after the camera has moved on to point B is dropped.
     */
    public double queryLatitude = 0;
    public double queryLongitude = 0;

    public ImageView myLocationButton;
    public ImageView modelButton;

    public TextView locationMarkerText;   // 中心点位置名称
    public ProgressBar loadingBar;

    public TextView sendButton;
    public TitleBar titleBar2;

    public NearbyAdapter nearbyAdapter;
    public ListView nearbyList;

    /**
     * Last known fix from the fused location API, read in onConnected; the first list row shows
     * its accuracy.
     */
    public Location currentLocation;   //用于定位当前坐标

    /**
     * True after a user drag or a tap on the my-location button; onCameraIdle starts a new query
     * only while it is true and then clears it. Starting as true lets the first idle after the
     * initial marker placement run a query.
     */
    public boolean cameraMoved = true;
    /**
     * Base64 of the static map thumbnail. It is cleared on every camera move or idle and before
     * each send, filled by the background task in sendCurrentLocation, and left null if loading
     * fails.
     */
    public String base64Image = null;

    /**
     * Asks the package manager for the Google Maps app package; a NameNotFoundException means it
     * is absent. onCreate and onMapReady use the answer to choose between the map and the empty
     * container.
     */
    public static boolean isGoogleMapsInstalled() {
        try {
            AppContext.getInstance().getApplication().getPackageManager()
                    .getApplicationInfo("com.google.android.apps.maps", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If inflating the map layout throws, a toast is shown and the screen closes. The return
        // keeps the rest of onCreate away from views that were never bound.
        try {
            setContentView(R.layout.rc_plugin_google_location_activity);
        } catch (Exception e) {
            SafeInvoker.safeShowToast(Toast.makeText(getApplicationContext(), "Your device doesn't support Google Play Service", Toast.LENGTH_LONG));
            onBackPressed();
            return;
        }

        // HTTP client that searchNearbyPlaces uses for the Places requests.
        httpClient = new ApiClient();
        httpClient.createClient();

        settingsStore = MMKV.mmkvWithID(LOCATION_MODEL_STORE);

        // Views are bound here, before the map is requested, because onMapReady and the camera
        // callbacks use them.
        initComponents();
        initView();

        if (isGoogleMapsInstalled()) {
            buildApiClient();
            FragmentManager fm = getSupportFragmentManager();
            // The layout must contain a SupportMapFragment with the id map; getMapAsync later
            // calls onMapReady on this activity.
            SupportMapFragment fragment = (SupportMapFragment) fm.findFragmentById(R.id.map);
            fragment.getMapAsync(this);
        } else {
            // Without the Maps app no location client or map is created, so map stays null and
            // only the empty container is visible.
            showMapContainer(false);
        }
    }

    private void initComponents() {
        modelDialog = new LocationModelDialogFragment();

        // A Handler created here on the main thread makes the geocode results arrive on the main
        // thread.
        addressReceiver = new AddressResultReceiver(new Handler(), this);

        // Observes an int on the bus while this screen is alive. The values 0, 1 and 2 select the
        // normal, hybrid and satellite map types, the same mapping onMapReady uses for the stored
        // index; other values change nothing.
        LiveDataBus.get().with("ADD_ORTHER_STICKER", int.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer model) {
                switch (model) {
                    case 0:
                        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        break;
                    case 1:
                        map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                        break;
                    case 2:
                        map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                        break;
                }
            }
        });
    }

    /**
     * 初始化视图相关信息
     */
    private void initView() {
        mapContainer = findViewById(R.id.ll_gmap_container);
        emptyContainer = findViewById(R.id.ll_gmap_empty_container);

        titleBar2 = findViewById(R.id.rc_new_title_bar);

        locationMarkerText = findViewById(R.id.rc_ext_location_marker);
        locationMarkerText.setVisibility(View.GONE);
        myLocationButton = findViewById(R.id.rc_ext_my_location);
        myLocationButton.setOnClickListener(this);
        nearbyList = findViewById(R.id.rc_list_nearby);

        loadingBar = findViewById(R.id.rc_ext_loading);
        modelButton = findViewById(R.id.rc_ext_model);

        // The list stays hidden behind the spinner until parseNearbyJson has results to show.
        nearbyList.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);

        // The inherited title bar is hidden; titleBar2 from this layout is used instead.
        titleBar.setVisibility(View.GONE);

        modelButton.setOnClickListener(this);

        nearbyAdapter = new NearbyAdapter(this, null);
        nearbyList.setAdapter(nearbyAdapter);
        // Walks every row so that only the tapped one ends up checked. It copies that row's
        // coordinates, poi and address into the fields sendCurrentLocation sends, then moves the
        // camera to it.
        nearbyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MapNearbyInfo nearbyInfo;
                for (int i = 0; i < nearbyAdapter.getCount(); i++) {
                    nearbyInfo = (MapNearbyInfo) nearbyAdapter.getItem(i);
                    if (i == position) {
                        detailAddress = nearbyInfo.getAddress();
                        nearbyInfo.setChecked(true);
                        centerLongitude = nearbyInfo.getLongitude();
                        centerLatitude = nearbyInfo.getLatitude();
                        poi = nearbyInfo.getPoi();
                        locationMarkerText.setText(nearbyInfo.getName());
                        moveToLocation(GMapLocationActivity.this, centerLatitude, centerLongitude);
                    } else {
                        nearbyInfo.setChecked(false);
                    }
                }
                // A single notifyDataSetChanged after the loop redraws all the checkmarks at once.
                nearbyAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        initTitleBar();
    }

    /**
     * Sets up titleBar2 with cancel text on the left and Send on the right.
     */
    private void initTitleBar() {
        titleBar2.setRightIconDrawableVisibility(false);
        titleBar2.resetStyle();
        titleBar2.setLeftTextColor(ResourceUtils.getColorOrDefault(titleBar2.getContext(), R.color.common_business_title_right_color));
        titleBar2.setRightTextColor(ResourceUtils.getColorOrDefault(titleBar2.getContext(), R.color.common_business_title_right_color));
        titleBar2.setLeftText(ResourceUtils.getStringRes(R.string.baselib_cancel), 0);
        titleBar2.setLeftTextSize(18);
        titleBar2.setTitleTextSize(18);
        titleBar2.setRightTextSize(18);

        // The right text view acts as Send, and its click handler calls sendCurrentLocation.
        sendButton = titleBar2.getRightView();
        sendButton.setText(getResources().getString(R.string.rc_send));
        sendButton.setVisibility(View.VISIBLE);
        titleBar2.setTitle(getResources().getString(R.string.rc_location_title));
        titleBar2.setOnRightIconClickListener(new TitleBar.OnRightIconClickListener() {
            @Override
            public void onRightIconClick(View v) {
                sendCurrentLocation();
            }
        });

        // Send starts disabled in the grey colour. parseNearbyJson enables it when a list arrives,
        // and onCameraMove disables it again.
        sendButton.setEnabled(false);
        sendButton.setTextColor(getResources().getColor(R.color.common_business_title_right_text_disable_color));
    }

    /**
     * 解析 NearbySearchCallback#onResponse 返回的附近地点
     */
    public final void parseNearbyJson(String resultJson, double queryLat, double queryLong) {
        Logger.get().d(TAG, "parseJson latitude=" + queryLat + " longitude=" + queryLong);
        // Only a response for the newest query point may fill the list; any other response returns
        // here unchanged.
        if (queryLatitude != queryLat || queryLongitude != queryLong) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(resultJson);
            // A missing status, or any other missing key below, throws a JSONException that is
            // caught at the end. The list and buttons then stay as they were.
            String status = jsonObject.getString("status");
            if ("OK".endsWith(status)) {
                JSONArray resultArray = jsonObject.getJSONArray("results");
                if (resultArray != null && resultArray.length() > 0) {
                    // This local list shadows the nearbyList field, so the ListView is reached as
                    // this.nearbyList below.
                    List<MapNearbyInfo> nearbyList = new ArrayList<>();
                    for (int i = 0; i < resultArray.length(); i++) {
                        JSONObject item = resultArray.getJSONObject(i);
                        // Each result must have a name, a vicinity and geometry.location lat and
                        // lng; a single missing key abandons the whole response.
                        String name = item.getString("name");
                        String address = item.getString("vicinity");
                        JSONObject locationJson = item.getJSONObject("geometry").getJSONObject("location");
                        double latitude = locationJson.getDouble("lat");
                        double longitude = locationJson.getDouble("lng");

                        MapNearbyInfo nearbyInfo = new MapNearbyInfo();
                        nearbyInfo.setName(name);
                        nearbyInfo.setAddress(address);
                        nearbyInfo.setLatitude(latitude);
                        nearbyInfo.setLongitude(longitude);
                        nearbyInfo.setPoi(name);
                        // The query point is stored as the default so computeDistance measures
                        // each place against it. For query (10.000, 20.000) and place (10.003,
                        // 19.998) the distance is 0.003 + 0.002 = 0.005.
                        nearbyInfo.setDefaultLatitude(queryLat);
                        nearbyInfo.setDefaultLongitude(queryLong);
                        nearbyInfo.computeDistance();
                        nearbyInfo.setChecked(false);
                        nearbyList.add(nearbyInfo);
                    }
                    if (nearbyList.size() > 0) {
                        // 计算每一项与查询经纬度的距离差, 然后做升序排序
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Sorted ascending by that distance, nearest first. Below API 24 the
                            // response's own order is kept.
                            nearbyList.sort(Comparator.comparing(MapNearbyInfo::getDistance));
                        }

                        // 将查询的位置信息置顶
                        if (firstNearbyInfo != null && firstNearbyInfo.isValid()) {
                            Logger.get().d(TAG, "add firstMapNearbyInfo=" + firstNearbyInfo.toString());
                            nearbyList.add(0, firstNearbyInfo);
                        }

                        // 默认选中第一项, 显示在地图上
                        nearbyList.get(0).setChecked(true);
                        // Row 0 is selected by default: its name becomes poi and the marker label,
                        // and its address becomes detailAddress. The center coordinates keep the
                        // values set by onCameraIdle.
                        poi = nearbyList.get(0).getName();
                        detailAddress = nearbyList.get(0).getAddress();
                        locationMarkerText.setText(poi);
                        sendButton.setEnabled(true);
                        sendButton.setTextColor(getResources().getColor(R.color.common_business_title_right_color));
                        cameraMoved = false;
                        if (nearbyAdapter != null) {
                            // setItems keeps this list on the first call and copies into the held
                            // list on later calls.
                            nearbyAdapter.setItems(nearbyList);
                            this.nearbyList.setVisibility(View.VISIBLE);
                            this.nearbyList.smoothScrollToPosition(0);
                            loadingBar.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows exactly one of the map container and the empty container.
     */
    public final void showMapContainer(boolean show) {
        if (show) {
            mapContainer.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            emptyContainer.setVisibility(View.VISIBLE);
            mapContainer.setVisibility(View.GONE);
        }
    }

    public void requestAddress(LatLng latLng) {
        // 移动地图后启动 FetchAddressIntentService, 将经纬度转成地址, 存储在firstNearbyInfo里, 一定要先设置无效标记
        if (firstNearbyInfo != null) {
            // setValid(false) also calls reset(), blanking the name, address and coordinates, so
            // the previous point's address cannot be put on top if this lookup returns nothing.
            firstNearbyInfo.setValid(false);
        }
        Intent intent = new Intent(this, FetchAddressIntentService.class);
        intent.putExtra("com.qualatec.imkit.feature.location.RECEIVER", addressReceiver);
        intent.putExtra("com.qualatec.imkit.feature.location.LATLNG_DATA_EXTRA", latLng);
        // 异步返回执行结果, 在AddressResultReceiver#onReceiveResult()里处理结果
        startService(intent);
    }

    /**
     * Places the single center marker and moves the camera to it at zoom 18. It returns without
     * effect while the map is not ready or the point is null, for example if onConnected runs
     * before onMapReady.
     */
    public final void addMarker(LatLng latlng, String title) {
        if (map == null || latlng == null) {
            return;
        }

        if (markerIcon == null) {
            markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.rc_location_marker);
        }

        MarkerOptions options = new MarkerOptions().position(latlng).icon(markerIcon).infoWindowAnchor(0.5f, 0.5f);

        // Removing the old marker first keeps exactly one marker on the map.
        if (marker != null) {
            marker.remove();
            marker = null;
        }

        marker = map.addMarker(options);
        // When the camera stops after this move, onCameraIdle runs and, while cameraMoved is true,
        // starts the nearby query for this point.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 18));

    }

    /**
     * Drops the marker back onto the center over 1.5 s. Every 16 ms it computes t = 1 -
     * bounce(elapsed / 1500), floored at 0, and the anchor's vertical value 1 + t / 2 raises the
     * icon above its point by up to half its height. At elapsed 0, t is 1 and the anchor is 1.5.
     * Once elapsed reaches 1500 the interpolation is at least 1, t is 0, the anchor rests at 1.0
     * and no further frame is posted.
     */
    public final void startBounceAnimation() {
        final Handler handler = new Handler();
        final long startTime = SystemClock.uptimeMillis();
        final android.view.animation.Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - startTime;
                float t = Math.max(1 - interpolator.getInterpolation((float) elapsed / 1500), 0);
                marker.setAnchor(0.5f, 1.0f + t / 2);

                if (t > 0.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * Runs when the camera stops and snaps the marker and the center fields to the camera target.
     * Only after a move does it start a new query, empty the list and show the spinner. Every idle
     * that finds a marker also replays the bounce and discards any thumbnail.
     */
    @Override
    public void onCameraIdle() {
        Logger.get().d(TAG, "onCameraIdle isMoved = " + cameraMoved);
        if (marker != null) {
            marker.setPosition(map.getCameraPosition().target);
            centerLatitude = map.getCameraPosition().target.latitude;
            centerLongitude = map.getCameraPosition().target.longitude;
            if (cameraMoved) {
                updateQueryLocation(map.getCameraPosition().target);
                nearbyAdapter.clear();

                nearbyList.setVisibility(View.GONE);
                loadingBar.setVisibility(View.VISIBLE);
            }

            startBounceAnimation();
            cameraMoved = false;
            base64Image = null;
        }
    }

    @Override
    public void onCameraMoveCanceled() {
    }

    /**
     * Called repeatedly during a move. It flags the move, keeps the marker under the center,
     * empties the list, shows the fetching label and disables Send until the next list arrives;
     * nothing happens before a marker exists.
     */
    @Override
    public void onCameraMove() {
        Logger.get().d(TAG, "onCameraMove");
        cameraMoved = true;
        base64Image = null;
        if (marker != null) {
            marker.setPosition(map.getCameraPosition().target);
            if (nearbyAdapter != null) {
                nearbyAdapter.clear();
                loadingBar.setVisibility(View.VISIBLE);
                locationMarkerText.setText(R.string.rc_location_fetching_gmap);
                sendButton.setEnabled(false);
                sendButton.setTextColor(getResources().getColor(R.color.common_business_title_right_text_disable_color));
            }
        }
    }

    @Override
    public void onCameraMoveStarted(int i) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The my-location button needs fine or coarse location permission. Without either, the
        // click is only tracked and nothing else happens; no permission is requested here. With
        // permission it turns on the blue dot and the built-in button and, when the map knows a
        // fix, moves the marker there and sets cameraMoved so the next idle queries that point.
        if (v.getId() == R.id.rc_ext_my_location) {
            if (map != null) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // The tracking call is made here because this early return skips the one at
                    // the end.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                map.setMyLocationEnabled(true);
                map.getUiSettings().setMyLocationButtonEnabled(true);

                Location myLocation = map.getMyLocation();
                if (myLocation != null) {
                    addMarker(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), "Your Location");
                    cameraMoved = true;
                }

            }
        } else if (v.getId() == R.id.rc_ext_model) {
            // The rc_ext_model button opens the map-type dialog.
            modelDialog.show(getSupportFragmentManager(), "com.qualatec.team.dialog");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Runs after each successful connect started in onResume.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Like onClick and onMapReady, this path needs fine or coarse permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if (currentLocation != null) {
            currentLocation.reset();
        }

        // getLastLocation gives null when no fix is known. No marker is placed then, and the
        // camera callbacks do nothing until one exists.
        currentLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
        if (currentLocation != null) {
            Logger.get().d(TAG, "onConnected mCurrentLocation=" + currentLocation.getLatitude() + ";" + currentLocation.getLongitude());
            addMarker(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()),
                    "Your location");
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {
        Logger.get().d(TAG, "onConnectionSuspended i=" + i);
    }

    /**
     * Keeps the map and shows it, applies the saved type and registers this screen for the camera
     * events. It hides the built-in zoom and my-location buttons and turns on the blue dot only
     * when location permission is held.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;
        if (isGoogleMapsInstalled()) {
            showMapContainer(true);
        }

        // The index is stored under the current user ID, and the default of -1 means nothing is
        // saved. The values 0, 1 and 2 map to normal, hybrid and satellite.
        int index = settingsStore.getInt(IMCenter.getInstance().getCurrentUserId(), -1);
        if (index != -1) {
            switch (index) {
                case 0:
                    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    break;
                case 1:
                    map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    break;
                case 2:
                    map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    break;
            }
        }

        map.setOnCameraIdleListener(this);
        map.setOnCameraMoveStartedListener(this);
        map.setOnCameraMoveListener(this);
        map.setOnCameraMoveCanceledListener(this);

        // The built-in my-location button stays hidden until rc_ext_my_location is tapped, which
        // turns it on.
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }

        map.setMyLocationEnabled(true);
    }

    /**
     * Disconnects the location client, pairing with the connect in onResume, and clears the stored
     * fix.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (apiClient != null) {
            apiClient.disconnect();
        }

        if (currentLocation != null) {
            currentLocation.reset();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reset first so that any result other than a granted request 1 leaves it false.
        permissionGranted = false;
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true;
            }
        }
    }

    /**
     * Connecting here leads to onConnected, which reads the last location again and replaces the
     * marker on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (currentLocation != null) {
            currentLocation.reset();
        }

        if (apiClient != null) {
            apiClient.connect();
        }
    }

    /**
     * Receives the reverse-geocode result from FetchAddressIntentService through the intent, on
     * the Handler given at construction. It holds the activity only weakly, so a pending lookup
     * does not keep a closed screen in memory.
     */
    public static class AddressResultReceiver extends ResultReceiver {
        public WeakReference<Activity> activityRef;

        public AddressResultReceiver(Handler handler, GMapLocationActivity activity) {
            super(handler);
            //弱引用
            activityRef = new WeakReference<>(activity);
        }

        /**
         * 通过位置服务获取地址后的回调
         */
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            // Only result code 0 is handled; any other code ends here and no nearby search starts
            // for that point.
            if (resultCode == 0) {
                if (activityRef.get() == null) {
                    // 返回结果时, 当前页面已经被销毁
                    return;
                }
                GMapLocationActivity activity = (GMapLocationActivity) activityRef.get();
                // The requested point comes back in the bundle. Passing it on lets parseNearbyJson
                // match the search against queryLatitude and queryLongitude.
                double queryLat = resultData.getDouble("QUERY_LAT");
                double queryLong = resultData.getDouble("QUERY_LNG");
                // 取出Geocoder返回的地址信息
                ArrayList<Address> addressList = resultData.getParcelableArrayList("com.qualatec.imkit.feature.location.RESULT_DATA_LIST_KEY");
                // When no address is found, firstNearbyInfo stays null or in its reset, invalid
                // state. The search below still runs, so the list appears without the address row.
                if (addressList != null && addressList.size() > 0) {
                    Address addressSingle = addressList.get(0);
                    if (activity.firstNearbyInfo == null) {
                        activity.firstNearbyInfo = new MapNearbyInfo();
                    }

                    String addr = addressSingle.getAddressLine(0);
                    // Full-width commas become ASCII commas, so addresses in either form split the
                    // same way.
                    addr = addr.replaceAll("，", ",");
                    // 分解地址信息, 仅取有用部分作为location的名称
                    String poi = "";
                    // Builds poi from the address parts that are not the country, admin area,
                    // sub-admin area, locality or sub-locality. For "7 Elm St, Shop 3, Oakville,
                    // Canada" with locality Oakville and country Canada, poi becomes "7 Elm
                    // St,Shop 3". If every part matches, poi stays empty.
                    String[] parts = addr.split(",");
                    if (parts != null && parts.length > 0){
                        for (int i = 0; i < parts.length; i++) {
                            String part = parts[i].trim();
                            if (!TextUtils.equals(part, addressSingle.getCountryName())
                                    && !TextUtils.equals(part, addressSingle.getAdminArea())
                                    && !TextUtils.equals(part, addressSingle.getSubAdminArea())
                                    && !TextUtils.equals(part, addressSingle.getLocality())
                                    && !TextUtils.equals(part, addressSingle.getSubLocality())) {
                                poi += part + ",";
                            }
                        }
                        // Removes the trailing comma added after the last kept part.
                        if (poi.length() >= 1) {
                            poi = poi.substring(0, poi.length() - 1);
                        }
                    }
                    activity.firstNearbyInfo.setName(poi);
                    activity.firstNearbyInfo.setAddress(addr);
                    // These are the coordinates of the geocoded address, which can differ from the
                    // query point.
                    activity.firstNearbyInfo.setLatitude(addressSingle.getLatitude());
                    activity.firstNearbyInfo.setLongitude(addressSingle.getLongitude());
                    activity.firstNearbyInfo.setPoi(poi);
                    // Marks the entry as usable by parseNearbyJson for this query.
                    activity.firstNearbyInfo.setValid(true);

                    Logger.get().d(TAG, "firstMapNearbyInfo = " + activity.firstNearbyInfo.toString());
                }

                // The search starts only after the geocode result is handled, so the address entry
                // is ready before the nearby list is built.
                searchNearby(activity, queryLat, queryLong);
            }
        }
    }

    /**
     * Centers the camera on the point at zoom 18, facing north with no tilt.
     */
    public final void moveCamera(double latitude, double longitude) {
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(latitude, longitude))      // Sets the center of the map
                .zoom(18)                   // Sets the zoom
                .bearing(0)                // Sets the orientation of the camera to north
                .tilt(0)                   // Sets the tilt of the camera to 0 degrees
                .build();                   // Creates a CameraPosition from the builder

        CameraUpdateFactory.newCameraPosition(cameraPosition);
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Requests places within 1500 m of the point and masks the key in the log. The callback
     * carries the coordinates so the response can be matched to its query.
     */
    public final void searchNearbyPlaces(double latitude, double longitude) {
        String nearbySearchUrl = buildNearbyUrl(latitude, longitude, 1500);
        Logger.get().d(TAG, "url = " + nearbySearchUrl.replace(getGoogleMapKey2(), "***"));
        httpClient.requestAsync(nearbySearchUrl, new NearbySearchCallback(this, latitude, longitude));
    }

    /**
     * The query point is stored before the address lookup starts, so later responses are compared
     * against this newest point.
     */
    public void updateQueryLocation(LatLng latlng) {
        queryLatitude = latlng.latitude;
        queryLongitude = latlng.longitude;
        requestAddress(latlng);
    }

    /**
     * Example: (22.5, 114.1, 1500) gives the base followed by
     * maps/api/place/nearbysearch/json?location=22.5,114.1&radius=1500&key= and then the key.
     */
    public final String buildNearbyUrl(double latitude, double longitude, int radius) {
        // As HttpClientManager: a run on this machine names its own server in the beem.server.url setting.
        return System.getProperty("beem.server.url", "https://maps.googleapis.com/") + "maps/api/place/nearbysearch/json?location=" + latitude +"," + longitude + "&radius=" + radius + "&key=" + getGoogleMapKey2();
    }

    /**
     * Uses the key from GlobalConfigCache and falls back to a fixed literal when that key is null
     * or empty.
     */
    public static String getGoogleMapKey2() {
        String key = GlobalConfigCache.getInstance().getGoogleMapKey();
        if (TextUtils.isEmpty(key)) {
            key = "YOUR_GOOGLE_MAPS_API_KEY";
        }
        return key;
    }

    /**
     * Builds the URL of a 408x240 roadmap image at zoom 20 with a red marker labelled C on the
     * point; %7C is the URL-encoded "|" that separates the marker style from its location.
     */
    public static String buildStaticMapUrl(double latitude, double longitude){
        return System.getProperty("beem.server.url", "https://maps.googleapis.com/") + "maps/api/staticmap?" +
                "center=" + latitude  + "," + longitude  +
                "&zoom=20&size=408x240&maptype=roadmap&markers=color:red%7Clabel:C%7C" +
                latitude + "," + longitude +
                "&key=" + getGoogleMapKey2();
    }

    /**
     * Refuses to send only when both coordinates are 0 and poi is empty; a center of (0, 0) with a
     * poi set still sends. Otherwise the thumbnail is fetched off the main thread, and the screen
     * finishes on the main thread even if the download failed.
     */
    public final void sendCurrentLocation() {
        if (centerLatitude == 0 && centerLongitude == 0 && TextUtils.isEmpty(poi)){
            //尚未定位到,显示定位失败
            SafeInvoker.safeShowToast(Toast.makeText(getApplicationContext(), getString(R.string.rc_location_temp_failed), Toast.LENGTH_SHORT));
            return;
        }

        // Cleared first so that a failed download sends no thumbnail left from an earlier attempt.
        base64Image = null;
        TaskExecutor.getInstance().executeInBackground(new Runnable() {
            @Override
            public void run() {
                final String staticUrl = buildStaticMapUrl(centerLatitude, centerLongitude);
                try {
                    // submit().get() blocks this background thread until the bitmap has loaded or
                    // failed.
                    Bitmap bitmap = Glide.with(GMapLocationActivity.this)
                            .asBitmap()
                            .load(staticUrl)
                            .submit()
                            .get();
                    base64Image = BitmapUtils.bitmapToBase64(bitmap);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag, which is cleared when InterruptedException is
                    // caught.
                    Thread.currentThread().interrupt();
                    e.printStackTrace();
                }

                // finishWithThumb calls setResult and finish, so it is posted back to the main
                // thread.
                TaskExecutor.getInstance().executeOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        finishWithThumb(staticUrl);
                    }
                });
            }
        });
    }

    /**
     * 将静态缩略图的 URL、经纬度和地址信息作为结果返回, 并关闭页面
     */
    public final void finishWithThumb(final String staticThumbUrl) {
        // Result keys are thumb, lat, lng, poi, detailAddress and base64; base64 is null when the
        // thumbnail could not be loaded.
        Intent resultData = new Intent();
        resultData.putExtra("thumb", staticThumbUrl);
        resultData.putExtra("lat", centerLatitude);
        resultData.putExtra("lng", centerLongitude);
        resultData.putExtra("poi", poi);
        resultData.putExtra("detailAddress", detailAddress);
        resultData.putExtra("base64", base64Image);
        setResult(Activity.RESULT_OK, resultData);
        finish();
    }

    /**
     * 创建用于获取当前位置的 GoogleApiClient
     */
    public final void buildApiClient() {
        // Builds the client only once. This activity receives its connection callbacks and
        // failures, and LocationServices is the only API added.
        if (apiClient == null) {
            apiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    /**
     * An inner class, so getView can read this activity's strings and currentLocation. items may
     * be null until the first setItems, which keeps the given list; later calls copy into that
     * list, and clear empties it in place.
     */
    public class NearbyAdapter extends BaseAdapter {
        public Context context;
        public List<MapNearbyInfo> items;

        public NearbyAdapter(Context context, List<MapNearbyInfo> items) {
            this.context = context;
            this.items = items;
        }

        public void clear() {
            if (items != null) {
                items.clear();
                notifyDataSetChanged();
            }
        }

        public void setItems(List<MapNearbyInfo> items) {
            if (this.items != null) {
                this.items.clear();
                this.items.addAll(items);
            } else {
                this.items = items;
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null or empty list counts as zero rows.
            if (items == null || items.size() <= 0) {
                return 0;
            }
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null when there are no items; otherwise position must be in range.
            if (items == null || items.size() <= 0) {
                return null;
            }
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            if (items == null || items.size() <= 0) {
                return 0;
            }
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a row view when one is given. Child views are found only when a row is first
            // inflated and are kept in a ViewHolder2 tag.
            MapNearbyInfo nearbyInfo = items.get(position);
            ViewHolder2 viewHolder2;
            if (convertView == null) {
                viewHolder2 = new ViewHolder2();
                convertView = View.inflate(context, R.layout.rc_location_map_nearby_info_item, null);
                viewHolder2.nameText = convertView.findViewById(R.id.rc_nearby_name);
                viewHolder2.addressText = convertView.findViewById(R.id.rc_nearby_address);
                viewHolder2.checkedIcon = convertView.findViewById(R.id.rc_nearby_checked);
                viewHolder2.logoIcon = convertView.findViewById(R.id.iv_location_logo);
                convertView.setTag(viewHolder2);
            } else {
                viewHolder2 = (ViewHolder2) convertView.getTag();
            }
            viewHolder2.addressText.setVisibility(View.VISIBLE);
            viewHolder2.nameText.setText(nearbyInfo.getName());
            viewHolder2.addressText.setText(nearbyInfo.getAddress());
            if (nearbyInfo.isChecked()) {
                viewHolder2.checkedIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder2.checkedIcon.setVisibility(View.GONE);
            }
            // The first row always reads as the current location, whatever item it holds. When a
            // fix is known, its address line shows the fix accuracy in metres cut to an int, so
            // 12.7 becomes 12.
            if (position == 0) {
                viewHolder2.nameText.setText(getString(R.string.kit_current_locatin_txt));
                if (getCurrentLocation(GMapLocationActivity.this) != null) {
                    viewHolder2.addressText.setText(ResourceUtils.getFormattedString(R.string.kit_location_accurate, (int) getCurrentLocation(GMapLocationActivity.this).getAccuracy()));
                }
                viewHolder2.logoIcon.setImageResource(R.mipmap.ic_current_loc);
            } else {
                viewHolder2.nameText.setText(nearbyInfo.getName());
                // The other rows get the point icon through Glide.
                Glide.with(context).load(R.mipmap.ic_location_poi).into(viewHolder2.logoIcon);
            }
            return convertView;
        }

        /**
         * Holds a row's child views so that recycled rows skip findViewById.
         */
        public class ViewHolder2 {
            public TextView nameText;
            public TextView addressText;
            public ImageView checkedIcon;
            public ImageView logoIcon;
        }
    }

    /**
     * One candidate place. name is shown in the list, poi and address are sent, and cha is the
     * distance to the query point used for sorting.
     */
    public static class MapNearbyInfo {
        public String name; // 位置的名称
        public String address; // 详细的地址
        public boolean isValid; // 是否为有效值, AddressResultReceiver 中会赋值
        public double latitude; // 纬度
        public double longitude; // 经度
        public String poi;  // 位置名称，在发送消息时用于在聊天界面显示该位置

        public boolean checked; // 是否被选中, 仅在nearbyList列表使用
        public double defaultLatitude; // 请求的默认纬度
        public double defaultLongitude; // 请求的默认经度
        public double cha; // 此项数据与 定位 经纬度的接近程度, 值越小越接近

        /**
         * Blanks the text fields and zeroes both coordinate pairs, so the recomputed cha is 0.
         */
        public void reset() {
            setName("");
            setAddress("");
            setPoi("");
            setChecked(false);
            setLatitude(0f);
            setLongitude(0f);
            setDefaultLatitude(0f);
            setDefaultLongitude(0f);
            computeDistance();
        }

        @Override
        public String toString() {
            return "MapNearbyInfo{" +
                    "name='" + name + '\'' +
                    ", address='" + address + '\'' +
                    ", latitude=" + latitude +
                    ", longitude=" + longitude +
                    ", poi='" + poi + '\'' +
                    ", checked=" + checked +
                    ", isValid=" + isValid +
                    ", defaultLat=" + defaultLatitude +
                    ", defaultLng=" + defaultLongitude +
                    ", cha=" + cha +
                    '}';
        }

        public String getAddress() {
            return address;
        }

        /**
         * Returns cha, the sort key used in parseNearbyJson.
         */
        public double getDistance() {
            return cha;
        }

        public boolean isChecked() {
            return checked;
        }

        public double getDefaultLatitude() {
            return defaultLatitude;
        }

        public double getDefaultLongitude() {
            return defaultLongitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public String getPoi() {
            return poi;
        }

        public boolean isValid() {
            return isValid;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Passing true only sets the flag; passing false also clears every field through reset().
         */
        public void setValid(boolean valid) {
            this.isValid = valid;
            if (!valid) { // 一定要清除之前的数据, 避免错误的数据参与 cha 的计算
                Logger.get().d(TAG, " clear");
                reset();
            }
        }

        /**
         * Sums the absolute latitude and longitude differences in degrees, not metres, so it must
         * run after both coordinate pairs are set. A place at (1.5, 2.0) against a default of
         * (1.0, 2.25) gives 0.5 + 0.25 = 0.75.
         */
        public void computeDistance() {
            this.cha = (Math.abs(getLatitude() - getDefaultLatitude())
                    + Math.abs(getLongitude() - getDefaultLongitude()));
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setDefaultLatitude(double defaultLatitude) {
            this.defaultLatitude = defaultLatitude;
        }

        public void setDefaultLongitude(double defaultLongitude) {
            this.defaultLongitude = defaultLongitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPoi(String poi) {
            this.poi = poi;
        }
    }

    /**
     * The static accessors below let the nested classes and the callback classes reach this
     * activity's fields and methods.
     */
    public static Location getCurrentLocation(GMapLocationActivity activity) {
        return activity.currentLocation;
    }

    public static double getCenterLatitude(GMapLocationActivity activity) {
        return activity.centerLatitude;
    }

    public static double getCenterLongitude(GMapLocationActivity activity) {
        return activity.centerLongitude;
    }

    public static TextView getLocationMarkerText(GMapLocationActivity activity) {
        return activity.locationMarkerText;
    }

    public static GoogleMap getMap(GMapLocationActivity activity) {
        return activity.map;
    }

    public static Marker getMarker(GMapLocationActivity activity) {
        return activity.marker;
    }

    public static NearbyAdapter getNearbyAdapter(GMapLocationActivity activity) {
        return activity.nearbyAdapter;
    }

    public static void setDetailAddress(GMapLocationActivity activity, String detailAddress) {
        activity.detailAddress = detailAddress;
    }

    public static void setCenterLatitude(GMapLocationActivity activity, double centerLatitude) {
        activity.centerLatitude = centerLatitude;
    }

    public static void setCenterLongitude(GMapLocationActivity activity, double centerLongitude) {
        activity.centerLongitude = centerLongitude;
    }

    public static void setPoi(GMapLocationActivity activity, String poi) {
        activity.poi = poi;
    }

    public static void finishWithResult(GMapLocationActivity activity, String staticThumbUrl) {
        activity.finishWithThumb(staticThumbUrl);
    }

    /**
     * Used by the list item click to center the camera on the chosen place.
     */
    public static void moveToLocation(GMapLocationActivity activity, double latitude, double longitude) {
        activity.moveCamera(latitude, longitude);
    }

    /**
     * Called by AddressResultReceiver after geocoding and by RetryCallback after a failed request.
     */
    public static void searchNearby(GMapLocationActivity activity, double queryLat, double queryLong) {
        activity.searchNearbyPlaces(queryLat, queryLong);
    }

    public static void sendLocation(GMapLocationActivity activity) {
        activity.sendCurrentLocation();
    }

    /**
     * Entry point for NearbySearchCallback.onResponse, with the coordinates the request was made
     * for.
     */
    public static void onNearbyResponse(GMapLocationActivity activity, String resultJson, double queryLat, double queryLong) {
        activity.parseNearbyJson(resultJson, queryLat, queryLong);
    }
}
