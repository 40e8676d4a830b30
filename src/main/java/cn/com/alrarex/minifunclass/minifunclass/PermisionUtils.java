/*
 * Requests external storage read and write permissions for an Activity, asking only for the ones
 * it does not yet hold. A static list is refilled only when empty, pruned of granted entries, and
 * then passed to the request dialog.
 */
package cn.com.alrarex.minifunclass.minifunclass;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PermisionUtils {

    private static final int REQUEST_EXTERNAL_STORAGE = 3000;
    /**
     * Shared across calls: entries still ungranted after a request stay here, so the next call
     * rechecks them instead of adding both again.
     */
    private static List<String> permissionList = new ArrayList<>();

    /**
     * 获得权限方法
     */
    public static void verifyStoragePermissions(Activity activity) {
        try {
            //先判断读写权限
            if (permissionList.size() == 0) {
                permissionList.add("android.permission.READ_EXTERNAL_STORAGE");
                permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            //检测是否有权限，有的话从权限列表中移除
            Iterator<String> iterator = permissionList.iterator();
            while (iterator.hasNext()) {
                if (ActivityCompat.checkSelfPermission(activity, iterator.next()) == PackageManager.PERMISSION_GRANTED) {
                    // Removing through the iterator avoids a ConcurrentModificationException
                    // during the loop.
                    iterator.remove();
                }
            }
            // Everything is already granted, so no dialog is shown.
            if (permissionList.size() == 0) {
                return;
            }
            //显示弹出框并请求权限
            ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[]{}), REQUEST_EXTERNAL_STORAGE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
