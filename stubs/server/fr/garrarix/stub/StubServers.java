// Starts the stand-ins for the three hosts the app cannot reach here: the thermostat maker's cloud
// web service (WebServicesServer), its contact mailer (ContactServer) and the sphere's own HTTP
// server (SphereServer), on free ports of 127.0.0.1, sharing one StubState. start() also sets the
// system properties that the app's DataNetworkModule reads once, at class init.
package fr.garrarix.stub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServers {

    public static final String WEBSERVICES_PROPERTY = "fr.garrarix.webservices.url";
    public static final String CONTACT_PROPERTY = "fr.garrarix.contact.url";
    public static final String SPHERE_PROPERTY = "fr.garrarix.sphere.url";

    private static StubServers instance;
    /**
     * The ports of the URL settings given beforehand (the build reserves free ones, so the app reads
     * them whenever its class init runs), else any free port. A later start() binds them again.
     */
    private static int[] ports = {portOf(WEBSERVICES_PROPERTY), portOf(CONTACT_PROPERTY), portOf(SPHERE_PROPERTY)};

    private static int portOf(String property) {
        String url = System.getProperty(property);
        return url == null ? 0 : Math.max(0, java.net.URI.create(url).getPort());
    }

    private final StubState state = new StubState();
    private final SphereServer sphere = new SphereServer(state, "a4cf12b0c0de");
    private final HttpServer web, contact, sphereHttp;
    private final ExecutorService executor;

    private StubServers() throws IOException {
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        web = open(0, new WebServicesServer(state));
        contact = open(1, new ContactServer(state));
        sphereHttp = open(2, sphere);
    }

    private HttpServer open(int which, com.sun.net.httpserver.HttpHandler handler) throws IOException {
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), ports[which]), 0);
        } catch (java.net.BindException e) {
            s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        }
        ports[which] = s.getAddress().getPort();
        s.createContext("/", handler);
        s.setExecutor(executor);
        s.start();
        return s;
    }

    /** Starts the three servers once per JVM and sets the URL properties; later calls return the same instance. */
    public static synchronized StubServers start() {
        if (instance == null) {
            try {
                instance = new StubServers();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty(WEBSERVICES_PROPERTY, instance.webServicesUrl());
            System.setProperty(CONTACT_PROPERTY, instance.contactUrl());
            System.setProperty(SPHERE_PROPERTY, instance.sphereUrl());
        }
        return instance;
    }

    private static String base(HttpServer s) { return "http://127.0.0.1:" + s.getAddress().getPort() + "/"; }

    public String webServicesUrl() { return base(web) + WebServicesServer.PATH.substring(1); }
    public String contactUrl() { return base(contact); }
    public String sphereUrl() { return base(sphereHttp); }

    /** Everything the servers keep, for tests that read or prepare it. */
    public StubState state() { return state; }
    /** The sphere stand-in (MAC, access point SSID/BSSID, Wi-Fi settings received). */
    public SphereServer sphere() { return sphere; }

    /** Stops the servers. A later start() makes a new instance, with fresh state, on the same ports when they are free. */
    public void stop() {
        synchronized (StubServers.class) {
            web.stop(0);
            contact.stop(0);
            sphereHttp.stop(0);
            executor.shutdownNow();
            if (instance == this) instance = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServers s = start();
        System.out.println(WEBSERVICES_PROPERTY + "=" + s.webServicesUrl());
        System.out.println(CONTACT_PROPERTY + "=" + s.contactUrl());
        System.out.println(SPHERE_PROPERTY + "=" + s.sphereUrl());
        System.out.println("sphere access point " + s.sphere().accessPointSsid() + " bssid " + s.sphere().accessPointBssid());
        System.out.flush();
        Thread.currentThread().join();
    }
}
