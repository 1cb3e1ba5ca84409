package br.com.selteren.cpmtracking.bsbop.activity.base;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Timer;

/**
 * A screen that takes GPS fixes while it is open: startLocation asks the platform for updates and
 * each fix is kept in latitude and longitude. Updates stop when the screen goes away.
 */
public class BaseActivityGps extends BaseActivity implements LocationListener {
    protected String latitude = "";
    protected String longitude = "";
    protected Timer timerGps;
    private LocationManager locationManager;

    protected void startLocation() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this, Looper.getMainLooper());
        } catch (SecurityException e) {
            toast("Sem permissão de localização.");
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location loc) {
        latitude = String.valueOf(loc.getLatitude());
        longitude = String.valueOf(loc.getLongitude());
    }

    @Override
    protected void onDestroy() {
        if (locationManager != null)
            locationManager.removeUpdates(this);
        super.onDestroy();
    }
}
