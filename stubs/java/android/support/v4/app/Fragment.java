/*
 * Shim of the old support library's android.support.v4.app.Fragment, which no registry here serves:
 * the served ARouter 1.5.2 (_ARouter.navigation) links it for an instanceof check and setArguments.
 * The app's fragments are androidx ones, so nothing in the app is one of these.
 */
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
