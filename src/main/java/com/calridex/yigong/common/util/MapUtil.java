package com.calridex.yigong.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.poisearch.PoiSearch;

/**
 * Destination search (AMap POI search) and hand-over to the AMap app for navigation.
 */
public class MapUtil {

    private static final String AMAP_PACKAGE = "com.autonavi.minimap";

    /** Searches the keyword in the city (code or name); the result goes to the listener. */
    public static void searchDesti(Context context, String keyword, String city, PoiSearch.OnPoiSearchListener listener) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city == null ? "" : city);
        query.setPageSize(10);
        query.setPageNum(1);
        try {
            PoiSearch poiSearch = new PoiSearch(context, query);
            poiSearch.setOnPoiSearchListener(listener);
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            listener.onPoiSearched(null, -1);
        }
    }

    /** Opens route planning in the AMap app (start null = current position); toasts when it is missing. */
    public static void gotoMapNav(Context context, LatLng start, String startName, LatLng dest, String destName) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                .append(context.getPackageName());
        if (start != null) {
            uri.append("&slat=").append(start.latitude).append("&slon=").append(start.longitude)
                    .append("&sname=").append(startName == null ? "" : Uri.encode(startName));
        }
        uri.append("&dlat=").append(dest.latitude).append("&dlon=").append(dest.longitude)
                .append("&dname=").append(destName == null ? "" : Uri.encode(destName))
                .append("&dev=0&t=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        intent.setPackage(AMAP_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtil.showToast("未安装高德地图");
            return;
        }
        context.startActivity(intent);
    }
}
