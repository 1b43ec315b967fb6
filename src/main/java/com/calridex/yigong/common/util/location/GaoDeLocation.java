/*
 * Gets one device position through the AMap location client, reverse-geocodes it into province,
 * city, district and township, and hands the result to a LocationCallBackListener. init must run
 * first, because it creates the client and registers the fix listener. startLocation then arms a
 * 10-second watchdog timer and requests a fix. A fix with error code 0 starts an asynchronous
 * reverse-geocode search, and only an answer with code 1000 and a non-null address reaches
 * locationSuccessful, after which location is stopped. Every failure path, and the watchdog's
 * expiry, posts LocationResultEvent(0, null) on the default EventBus instead of calling the
 * listener.
 */
package com.calridex.yigong.common.util.location;

import android.os.CountDownTimer;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.calridex.yigong.common.BaseApplication;
import com.calridex.yigong.common.event.LocationResultEvent;
import com.calridex.yigong.common.util.log.KLog;

import org.greenrobot.eventbus.EventBus;

public class GaoDeLocation implements LocationInterface{

    protected AMapLocationClient locationClient = null;
    /**
     * Replaced with a new instance on every fix in onLocationChanged.
     */
    private GeocodeSearch geocodeSearch = null;
    /**
     * Watchdog of 10000 ms with 1000 ms ticks; if nothing cancels it first, onFinish reports
     * failure through the EventBus. The 30000 ms HTTP timeout in getDefaultOption is longer, so a
     * stalled request is reported here after 10 seconds.
     */
    private CountDownTimer timer = new CountDownTimer(10000, 1000) {
        @Override
        public void onTick(long millisUntilFinished){
        }

        @Override
        public void onFinish() {
            EventBus.getDefault().post(new LocationResultEvent(0, null));
        }
    };
    @Override
    public void init(final LocationCallBackListener listener) {
        /**
         * 初始化定位
         */
        locationClient = new AMapLocationClient(BaseApplication.getInstance());
        locationClient.setLocationOption(getDefaultOption());
        // 设置定位监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(final AMapLocation aMapLocation) {
                KLog.e( "定位成功------------------------------------------>" + aMapLocation.getErrorCode()+"-->"+aMapLocation.getErrorInfo());
                geocodeSearch = new GeocodeSearch(BaseApplication.getInstance());
                LatLonPoint latLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // Reverse-geocode query around the fix, with search radius 1000 and the autonavi
                // coordinate type.
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, "autonavi");

                // Error code 0 marks a good fix; any other code cancels the watchdog and posts the
                // failure event at once.
                if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {

                    geocodeSearch.getFromLocationAsyn(query);
                    geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult result, int code) {
                            KLog.e( "code-------------------->" + code);
                            // destroyLocation has already run; the result is no longer wanted.
                            if (timer == null) {
                                return;
                            }
                            // Code 1000 is the search's success code; success also needs a
                            // non-null RegeocodeAddress, otherwise the failure event is posted.
                            if (code == 1000) {
                                if (result != null && result.getRegeocodeAddress() != null) {
                                    listener.locationSuccessful(transitionModel(result.getRegeocodeAddress(),aMapLocation));
                                    // Stops the client and cancels the watchdog, so the timer
                                    // cannot post a failure after a success was delivered.
                                    stopLocation();
                                } else {
                                    EventBus.getDefault().post(new LocationResultEvent(0, null));
                                }
                            } else {
                                EventBus.getDefault().post(new LocationResultEvent(0, null));
                            }
                            // Cancelling here also covers the failure branches, so one
                            // reverse-geocode answer never also produces a timeout event.
                            timer.cancel();
                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                        }
                    });
                } else {
                    KLog.e( "code-------------------->"+"定位失败");
                    timer.cancel();
                    EventBus.getDefault().post(new LocationResultEvent(0, null));
                }

            }
        });
    }

    @Override
    public void startLocation() {
        // Cancelling before start gives a full new 10-second window if startLocation is called
        // again while a request is pending.
        timer.cancel();
        timer.start();
        // locationClient is created only in init, so init must have run before this.
        locationClient.startLocation();
    }

    @Override
    public void stopLocation() {
        timer.cancel();
        locationClient.stopLocation();
    }

    @Override
    public void destroyLocation() {
        // The null checks let destroyLocation run more than once; the nulled timer is what the
        // geocode callback checks to discard a late result.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 默认的定位参数
     *
     * @return AMapLocationClientOption
     */
    private AMapLocationClientOption getDefaultOption() {
        // Asks for a single high-accuracy fix without cached positions, with address data
        // included.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        mOption.setLocationCacheEnable(false); //设置是否使用缓存定位
        // This setter is static, so the protocol applies process-wide rather than only to mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); //设置网络请求的协议
        return mOption;
    }

    /**
     * Builds the model from the fix's own address fields; County and District both take the
     * district, and coordinates become strings by concatenation, so a latitude of 39.9 becomes
     * "39.9".
     */
    private LocationModel transitionModel(AMapLocation aMapLocation) {
        KLog.e( "----->" + aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getLocationDetail() + aMapLocation.getAddress());
        LocationModel locationModel = new LocationModel();
        locationModel.setAdCode(aMapLocation.getAdCode());
        locationModel.setLocation(aMapLocation.getAddress());
        locationModel.setStreet(aMapLocation.getStreet());
        locationModel.setCounty(aMapLocation.getDistrict());
        locationModel.setCity(aMapLocation.getCity());
        locationModel.setProvince(aMapLocation.getProvince());
        locationModel.setDistrict(aMapLocation.getDistrict());
        locationModel.setLatitude(aMapLocation.getLatitude() + "");
        locationModel.setLongitude(aMapLocation.getLongitude() + "");
        return locationModel;
    }

    /**
     * Mixes both sources: administrative fields come from the reverse-geocode address, with the
     * township stored as Street, while the address text and coordinates come from the original
     * fix.
     */
    private LocationModel transitionModel(RegeocodeAddress regeocodeAddress, AMapLocation location) {
        KLog.e( "----->" + regeocodeAddress.getProvince() + regeocodeAddress.getCity() + regeocodeAddress.getDistrict() + regeocodeAddress.getTownship() + location.getLocationDetail() + location.getAddress());
        LocationModel locationModel = new LocationModel();
        locationModel.setAdCode(regeocodeAddress.getAdCode());
        locationModel.setLocation(location.getAddress());
        locationModel.setStreet(regeocodeAddress.getTownship());
        locationModel.setCounty(regeocodeAddress.getDistrict());
        locationModel.setCity(regeocodeAddress.getCity());
        locationModel.setProvince(regeocodeAddress.getProvince());
        locationModel.setDistrict(regeocodeAddress.getDistrict());
        locationModel.setLatitude(location.getLatitude() + "");
        locationModel.setLongitude(location.getLongitude() + "");
        locationModel.setLocation(location.getAddress());
        return locationModel;
    }
}
