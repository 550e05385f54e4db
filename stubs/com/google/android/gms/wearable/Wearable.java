// Stand-in for Google Play services' Wearable data layer (no Play services and no paired watch here).
// It is one in-process link between the watch code and the phone code, which run in one process under
// Robolectric. There are two nodes, "phone" and "watch".
// Side of a GoogleApiClient, from the Context it was built with: a WearableActivity in its ContextWrapper chain
// is the watch, any other Activity the phone; any other context (application, service) is the phone when its
// getApplicationContext() is an instance of the manifest's application class (<application android:name>, read
// from the package's AndroidManifest.xml, since Robolectric sets ApplicationInfo.className to the application
// that a run starts), and the watch otherwise (the watch start runs under DorsaRexWearApp).
// A message to "phone" reaches the phone side's MessageApi listeners and the services that the manifest
// declares for com.google.android.gms.wearable.MESSAGE_RECEIVED (resolved with data wear://<source node><path>,
// each created once). When the running application is not the manifest's one, the phone application is
// created once here, attached over the running one, and the services run under it, so phone code finds its
// own application class. A message to "watch" reaches the watch side's MessageApi listeners.
// The phone node is there (its code is in this process) unless the setting wear.phone is "off" (no phone in
// reach); the watch node is there while a watch-side listener's client is connected. Deliveries and results
// come later on the main looper.
// A new Application (a new Robolectric test) starts a fresh link.
package com.google.android.gms.wearable;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.wearable.activity.WearableActivity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Wearable {
    public static final Api<Void> API = new Api<>("Wearable.API");
    public static final MessageApi MessageApi = new MessageApi();
    public static final NodeApi NodeApi = new NodeApi();
    public static final DataApi DataApi = new DataApi();
    public static final ChannelApi ChannelApi = new ChannelApi();

    static final String PHONE = "phone";
    static final String WATCH = "watch";
    /** WearableStatusCodes.TARGET_NODE_NOT_CONNECTED */
    static final int TARGET_NODE_NOT_CONNECTED = 4000;

    private static Application app;
    private static String phoneClass;
    private static Application phoneApp;
    private static final Map<String, WearableListenerService> services = new HashMap<>();
    private static final Map<MessageApi.MessageListener, GoogleApiClient> listeners = new LinkedHashMap<>();

    private Wearable() {
    }

    /** Joins the client to the link of its application and answers its side. */
    static synchronized String bind(GoogleApiClient client) {
        Context application = client.getContext().getApplicationContext();
        if (application != app && application != phoneApp) {
            app = (Application) application;
            phoneClass = manifestApplication(app);
            phoneApp = null;
            services.clear();
            listeners.clear();
        }
        return side(client);
    }

    private static String side(GoogleApiClient client) {
        for (Context c = client.getContext(); c != null; c = c instanceof ContextWrapper ? ((ContextWrapper) c).getBaseContext() : null) {
            if (c instanceof WearableActivity) {
                return WATCH;
            }
            if (c instanceof Activity) {
                return PHONE;
            }
        }
        return isPhoneApplication(client.getContext().getApplicationContext()) ? PHONE : WATCH;
    }

    private static boolean isPhoneApplication(Context application) {
        try {
            return phoneClass == null || Class.forName(phoneClass, false, application.getClassLoader()).isInstance(application);
        } catch (ClassNotFoundException e) {
            return true;
        }
    }

    private static String manifestApplication(Context context) {
        try {
            XmlResourceParser manifest = context.getAssets().openXmlResourceParser("AndroidManifest.xml");
            String packageName = context.getPackageName();
            for (int event = manifest.getEventType(); event != XmlPullParser.END_DOCUMENT; event = manifest.next()) {
                if (event == XmlPullParser.START_TAG && "manifest".equals(manifest.getName())) {
                    packageName = manifest.getAttributeValue(null, "package");
                } else if (event == XmlPullParser.START_TAG && "application".equals(manifest.getName())) {
                    String name = manifest.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                    return name == null || name.indexOf('.') > 0 ? name : packageName + (name.startsWith(".") ? "" : ".") + name;
                }
            }
        } catch (IOException | XmlPullParserException e) {
            return context.getApplicationInfo().className;
        }
        return null;
    }

    static String otherSide(String side) {
        return PHONE.equals(side) ? WATCH : PHONE;
    }

    static synchronized boolean connected(String node) {
        return (PHONE.equals(node) && !"off".equals(System.getProperty("wear.phone"))) || (WATCH.equals(node) && !listeners(WATCH).isEmpty());
    }

    static synchronized void addListener(GoogleApiClient client, MessageApi.MessageListener listener) {
        bind(client);
        listeners.put(listener, client);
    }

    static synchronized void removeListener(MessageApi.MessageListener listener) {
        listeners.remove(listener);
    }

    /** The listeners of a side whose client is still connected; those of disconnected clients are dropped. */
    private static List<MessageApi.MessageListener> listeners(String node) {
        List<MessageApi.MessageListener> found = new ArrayList<>();
        for (Iterator<Map.Entry<MessageApi.MessageListener, GoogleApiClient>> it = listeners.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<MessageApi.MessageListener, GoogleApiClient> entry = it.next();
            if (!entry.getValue().isConnected() && !entry.getValue().isConnecting()) {
                it.remove();
            } else if (node.equals(side(entry.getValue()))) {
                found.add(entry.getKey());
            }
        }
        return found;
    }

    static Node node(final String id) {
        return new Node() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getDisplayName() {
                return id;
            }

            @Override
            public boolean isNearby() {
                return true;
            }
        };
    }

    static void post(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(delivery);
    }

    /** Runs on the main looper. */
    static void deliverMessage(String node, MessageEvent event) {
        List<MessageApi.MessageListener> targets;
        synchronized (Wearable.class) {
            targets = listeners(node);
        }
        for (MessageApi.MessageListener listener : targets) {
            listener.onMessageReceived(event);
        }
        if (PHONE.equals(node)) {
            Uri data = Uri.parse("wear://" + event.getSourceNodeId() + event.getPath());
            for (WearableListenerService service : phoneServices("com.google.android.gms.wearable.MESSAGE_RECEIVED", data)) {
                service.onMessageReceived(event);
            }
        }
    }

    /** Runs on the main looper. */
    static List<WearableListenerService> phoneServices(String action, Uri data) {
        synchronized (Wearable.class) {
            PackageManager packageManager = app.getPackageManager();
            List<ResolveInfo> found = packageManager.queryIntentServices(new Intent(action, data).setPackage(app.getPackageName()), 0);
            if (found.isEmpty()) {
                found = packageManager.queryIntentServices(new Intent(action).setPackage(app.getPackageName()), 0);
            }
            List<WearableListenerService> phone = new ArrayList<>();
            for (ResolveInfo info : found) {
                WearableListenerService service = services.get(info.serviceInfo.name);
                if (service == null) {
                    service = createService(info.serviceInfo.name);
                    services.put(info.serviceInfo.name, service);
                }
                phone.add(service);
            }
            return phone;
        }
    }

    private static WearableListenerService createService(String name) {
        try {
            Application phone = phoneApplication();
            WearableListenerService service = (WearableListenerService) Class.forName(name, true, app.getClassLoader()).getDeclaredConstructor().newInstance();
            Method attach = Service.class.getDeclaredMethod("attach", Context.class, Class.forName("android.app.ActivityThread"),
                    String.class, IBinder.class, Application.class, Object.class);
            attach.setAccessible(true);
            attach.invoke(service, phone, null, name, new Binder(), phone, null);
            service.onCreate();
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot start " + name, e);
        }
    }

    private static Application phoneApplication() throws ReflectiveOperationException {
        if (isPhoneApplication(app)) {
            return app;
        }
        if (phoneApp == null) {
            final Application phone = (Application) Class.forName(phoneClass, true, app.getClassLoader())
                    .getDeclaredConstructor().newInstance();
            Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            attach.setAccessible(true);
            attach.invoke(phone, new ContextWrapper(app) {
                @Override
                public Context getApplicationContext() {
                    return phone;
                }
            });
            phoneApp = phone;
            phone.onCreate();
        }
        return phoneApp;
    }
}
