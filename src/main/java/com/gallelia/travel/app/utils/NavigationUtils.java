package com.gallelia.travel.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Hands a destination to a map app. The app's coordinates are Baidu's (bd09ll). When the named map
 * app is missing, any app taking a geo: Uri is used; when there is none either, a toast says so.
 */
public class NavigationUtils {

    /**
     * Driving route in AMap to (lon, lat); AMap takes GCJ-02 coordinates, so they are converted.
     */
    public static void openGaoDeMap(Context context, double lon, double lat, String address) {
        double[] gcj = bd09ToGcj02(lon, lat);
        Uri uri = Uri.parse("androidamap://navi?sourceApplication=" + Uri.encode(context.getPackageName())
                + "&poiname=" + Uri.encode(address) + "&lat=" + gcj[1] + "&lon=" + gcj[0] + "&dev=0&style=2");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.autonavi.minimap");
        start(context, intent, gcj[1], gcj[0], address);
    }

    /**
     * Driving route in Baidu Map from (startLon, startLat) to (endLon, endLat).
     */
    public static void openBaiduMap(Context context, double startLon, double startLat, double endLon, double endLat, String address) {
        Uri uri = Uri.parse("baidumap://map/direction?origin=latlng:" + startLat + "," + startLon + "|name:" + Uri.encode("我的位置")
                + "&destination=latlng:" + endLat + "," + endLon + "|name:" + Uri.encode(address)
                + "&coord_type=bd09ll&mode=driving&src=" + Uri.encode(context.getPackageName()));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.baidu.BaiduMap");
        double[] gcj = bd09ToGcj02(endLon, endLat);
        start(context, intent, gcj[1], gcj[0], address);
    }

    private static void start(Context context, Intent intent, double lat, double lon, String address) {
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lon + "?q=" + lat + "," + lon
                    + "(" + Uri.encode(address) + ")"));
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, "请先安装地图应用", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Baidu bd09ll to GCJ-02, returned as {lon, lat}.
     */
    private static double[] bd09ToGcj02(double lon, double lat) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new double[]{z * Math.cos(theta), z * Math.sin(theta)};
    }
}
