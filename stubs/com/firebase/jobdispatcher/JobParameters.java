// Stand-in for Firebase JobDispatcher's JobParameters (not served): what a JobService is started with.
package com.firebase.jobdispatcher;

public interface JobParameters {
    String getService();

    String getTag();
}
