package adrt;

import android.content.Context;

/**
 * Stand-in for the hook that the author's IDE adds to hand the app's log to that IDE. The IDE is
 * a host program that can't be had here, so the hook does nothing.
 */
public class ADRTLogCatReader {
	public static void onContext(Context context, String debuggerPackageName) {
	}
}
