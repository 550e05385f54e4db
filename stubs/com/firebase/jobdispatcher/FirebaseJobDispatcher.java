// Stand-in for Firebase JobDispatcher (not served; its Play services scheduler is not here). A job without a
// trigger runs at once, so mustSchedule runs it later on the main looper: it creates the job's JobService in
// the driver's application, attaches it, calls onCreate and onStartJob, and onDestroy when onStartJob says
// that no work goes on.
package com.firebase.jobdispatcher;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Method;

public final class FirebaseJobDispatcher {
    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void mustSchedule(final Job job) {
        new Handler(Looper.getMainLooper()).post(() -> run(job));
    }

    private void run(Job job) {
        try {
            Application application = (Application) driver.context.getApplicationContext();
            JobService service = (JobService) Class.forName(job.getService(), true, application.getClassLoader())
                    .getDeclaredConstructor().newInstance();
            Method attach = Service.class.getDeclaredMethod("attach", Context.class, Class.forName("android.app.ActivityThread"),
                    String.class, IBinder.class, Application.class, Object.class);
            attach.setAccessible(true);
            attach.invoke(service, application, null, job.getService(), new Binder(), application, null);
            service.onCreate();
            if (!service.onStartJob(job)) {
                service.onDestroy();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot run job " + job.getTag(), e);
        }
    }
}
