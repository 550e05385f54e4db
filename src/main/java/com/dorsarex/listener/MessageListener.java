package com.dorsarex.listener;

/**
 * interface for Listening for RPC/Listened for Watch
 * 
 * 
 */
public interface MessageListener {

    /**
     * Handle message.
     * 
     * @param message
     *            the message
     */
    public void handleMessage(String message);

    /**
     * Match path.
     * 
     * @param path
     *            of RPC
     * @return true, if implemented has matched the path
     */
    public boolean matchPath(String path);

}
