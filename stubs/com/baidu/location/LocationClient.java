// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves. There is no
// positioning here: the position is read from Java system properties, so that punching in and
// sending a position work.
//   location.latitude   default 39.915119  (BD-09 degrees, the app's coordinate system)
//   location.longitude  default 116.403963
//   location.city       default 北京市
//   location.district   default 东城区
//   location.street     default 东长安街
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * start() delivers one position, on the main thread, to every registered listener, unless stop()
 * comes first. The position carries an address unless the option says none is needed.
 */
public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        final boolean needAddress = option == null || option.isNeedAddress;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(readLocation(needAddress));
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation readLocation(boolean needAddress) {
        BDLocation location = new BDLocation();
        location.latitude = Double.parseDouble(System.getProperty("location.latitude", "39.915119"));
        location.longitude = Double.parseDouble(System.getProperty("location.longitude", "116.403963"));
        location.radius = 10f;
        location.locType = BDLocation.TypeNetWorkLocation;
        location.locationID = String.valueOf(System.currentTimeMillis());
        if (needAddress) {
            location.address = new Address.Builder()
                    .country("中国")
                    .city(System.getProperty("location.city", "北京市"))
                    .district(System.getProperty("location.district", "东城区"))
                    .street(System.getProperty("location.street", "东长安街"))
                    .build();
        }
        return location;
    }
}
