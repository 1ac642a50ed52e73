/*
 * Returns the type name of the first network the system reports as CONNECTED, such as "WIFI" or
 * "MOBILE". It returns the marker "not" when nothing is connected or when any lookup throws, so
 * callers compare the result against "not".
 */
package com.example.internetspeedmeter.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ConnectionDetector {
	private Context _context;

	public ConnectionDetector(Context context) {
		this._context = context;
	}

	@SuppressLint("WrongConstant")
	public String isConnectingToInternet() {
		try {
			ConnectivityManager connectivity = (ConnectivityManager) _context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				NetworkInfo[] info = connectivity.getAllNetworkInfo();
				if (info != null){
					// The first CONNECTED entry wins; the order of the array is whatever the
					// system returns.
					for (int i = 0; i < info.length; i++){
						if (info[i].getState() == NetworkInfo.State.CONNECTED){
							Log.d("Network",
									"NETWORKnAME: " + info[i].getTypeName());
							return info[i].getTypeName();
						}
					}
				}
			}

			return "not";
		} catch (Exception e) {
		}
		// Any exception is swallowed and treated the same as no connection.
		return "not";
	}
}
