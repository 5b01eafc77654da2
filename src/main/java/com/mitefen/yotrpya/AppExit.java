package com.mitefen.yotrpya;

import android.os.Process;

public final class AppExit {

    /** Ends the app's process. */
    public static void exit() {
        // This ends at once, so no further callbacks or queued work run.
        Process.killProcess(Process.myPid());
    }
}
