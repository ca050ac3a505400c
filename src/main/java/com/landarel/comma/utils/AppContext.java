package com.landarel.comma.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * 앱 Context 보관 및 공용 이미지 로딩 / 위치 조회.
 */
public class AppContext {

    // 채팅방 기본 배경색 (DefaultBackgroundActivity 의 6개 선택지 순서)
    private static final int[] CHATTING_BACKGROUND_COLORS = {
            Color.parseColor("#B2DFDB"), Color.parseColor("#BBDEFB"), Color.parseColor("#D1C4E9"),
            Color.parseColor("#F8BBD0"), Color.parseColor("#FFE0B2"), Color.parseColor("#DCEDC8")
    };

    private static AppContext mInstance;
    /**
     * Must be set through setContext before getMyLocation runs, or that call throws
     * NullPointerException.
     */
    private static Context mContext;

    public static AppContext getInstance() {
        if (mInstance == null) {
            mInstance = new AppContext();
        }
        return mInstance;
    }

    public static void setContext(Context context) {
        mContext = context;
    }

    public static void setImageWithGlide(String url, ImageView imageView) {
        // Glide.with(imageView) ties the request to the view's lifecycle, so it is dropped when
        // the view's host is destroyed.
        Glide.with(imageView).load(url).centerCrop().into(imageView);
    }

    public static void setImageWithGlide(int resId, ImageView imageView) {
        Glide.with(imageView).load(resId).centerCrop().into(imageView);
    }

    public static void setImageWithGlideNonCenter(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void setImageWithGlideFile(File file, ImageView imageView) {
        Glide.with(imageView).load(file).centerCrop().into(imageView);
    }

    public static void setImageWithGlideException(String url, ImageView imageView, int errorResId) {
        // errorResId is shown in place of the image when the load fails.
        Glide.with(imageView).load(url).error(errorResId).centerCrop().into(imageView);
    }

    public static void setImageWithGlideDefault(String url, ImageView imageView) {
        // fitCenter shows the whole image scaled inside the view, where centerCrop fills the view
        // and cuts the overflow.
        Glide.with(imageView).load(url).fitCenter().into(imageView);
    }

    public static int getChattingBackgroundColor(int position) {
        // position must be 0 to 5; any other value throws ArrayIndexOutOfBoundsException.
        return CHATTING_BACKGROUND_COLORS[position];
    }

    // 권한 허용 후 호출된다. 마지막으로 알려진 위치가 없으면 (0, 0).
    @SuppressLint("MissingPermission")
    public static LatLng getMyLocation() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // Only enabled providers are asked. Among their last fixes, the one with the latest
        // getTime wins, whatever its accuracy.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best == null ? new LatLng(0, 0) : new LatLng(best.getLatitude(), best.getLongitude());
    }

    public static String getAddress(Context context, double latitude, double longitude) {
        try {
            // A blocking lookup that asks for at most one result.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                // Only the first address line is returned.
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No match and any exception, such as an unavailable geocoder service, both give an empty
        // string.
        return "";
    }
}
