package com.dorsarex.listener;

import com.google.android.gms.wearable.DataMap;

/**
 * interface for Listening datalayer/Listener for Watch
 * 
 * 
 */
public interface DataItemListener {

	/**
	 * @param path
	 *            path of DataItem
	 * @return true if interface is designed for that path and perform task here
	 */
	public boolean matchPath(String path);

	/**
	 * Receives the DataMap of a changed item; only the first listener whose path matches gets it.
	 */
	public void syncDataMap(DataMap dataMap);

}
