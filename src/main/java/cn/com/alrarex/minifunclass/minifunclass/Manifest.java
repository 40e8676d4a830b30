/*
 * Holds the internet permission name as a string constant.
 */
package cn.com.alrarex.minifunclass.minifunclass;

public final class Manifest {
    
    public static final class permission {
        public static final String INTERNET = "android.permission.INTERNET";
    }
}
