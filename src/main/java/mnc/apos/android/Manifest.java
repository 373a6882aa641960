/*
 * Holds a platform permission name as a compile-time string constant.
 */
package mnc.apos.android;

public final class Manifest {
  public static final class permission {
    public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
  }
}
