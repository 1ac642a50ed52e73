// Stand-in for Fabric's crash-reporting start, which no registry here serves: it starts no kit and
// sends nothing anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
