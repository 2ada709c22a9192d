package lib.permission.core;

import java.util.List;

/** Stand-in for the permission library (lib.permission.core): told what was granted and what was refused. */
public interface PermissionCallback {
    /** all: every permission asked for is held. */
    void onGranted(List<String> granted, boolean all);

    /** never: the user refused for good, so only the app's settings page can grant them now. */
    void onDenied(List<String> denied, boolean never);
}
