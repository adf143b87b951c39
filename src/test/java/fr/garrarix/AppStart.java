package fr.garrarix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import fr.garrarix.stub.StubServers;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Robolectric as the phone: creates the app from its manifest, starts the launcher activity as
 * Android would, and prints the screen a user sees. Then it takes one action a line, from the file
 * named as first argument or from standard input, and prints the screen after each:
 * {@code tap <id name or visible text>}, {@code type <id name> <text>}, {@code back},
 * {@code longpress <id name or text>}, {@code tapat <id name> <x> <y>} (x, y: fractions of the
 * view's width and height), {@code set <HH:MM>} (a time picker),
 * {@code menu <item id name or title, or navigation>}, {@code allow} or {@code deny} (the
 * system's permission dialog), {@code restart} (close every screen and start from the launcher
 * again), {@code wait [ms]}, {@code choose <spinner id name> <item text>}, {@code slide <n> <value>}
 * (the n-th shown slider, from 1). The host's part: {@code geocode <postcode> <lat> <lon>} (what
 * the Geocoder answers), {@code networks <ssid>[=password][@MHz], ...} (the Wi-Fi networks around;
 * {@code sphere [mac]} is the sphere stand-in's own network), {@code switch wifi|location on|off}
 * (the phone's settings, then back to the app) (see {@link Host}); and the device's background part:
 * {@code boot}, {@code job}, {@code wifi}, {@code location}, {@code token}, {@code push} (see
 * {@link Device}); {@code copy <id name>} (its text to the clipboard), {@code paste <id name>},
 * {@code done <id name>} (the keyboard's Done key), {@code site <e-mail> <name>} (a paired site on the
 * stand-in server for that account's phones, as installing a thermostat would make).
 * Screenshots go to target/screens/.
 * Not a test: the README's start command runs {@link #main}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private final Deque<ActivityController<? extends Activity>> mStack = new ArrayDeque<>();
    private int mShot;
    private final List<Intent> mSystemScreens = new ArrayList<>();

    public static void main(String[] args) {
        // Robolectric loads this class again in its sandbox: the file name goes by a property.
        if (args.length > 0) System.setProperty("appstart.actions", args[0]);
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        launch();
        print();
        String actions = System.getProperty("appstart.actions");
        BufferedReader in = new BufferedReader(actions != null
                ? new FileReader(actions) : new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                act(line);
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            print();
        }
    }

    // <editor-fold desc="Driving the app">

    /**
     * Starts the stand-in servers (once per JVM; the app's URL settings point at them), then the
     * activity that the manifest names as MAIN/LAUNCHER, and lets the app settle.
     */
    public void launch() throws Exception {
        StubServers.start();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        main.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        start(main);
        settle(500);
    }

    /** Several actions, one after the other. */
    public void act(String... lines) throws Exception {
        for (String line : lines) act(line);
    }

    public void act(String line) throws Exception {
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "tap": {
                View view = find(rest);
                // A touch goes to the nearest clickable view under the finger.
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                if (!view.isEnabled()) throw new IllegalStateException(rest + " is disabled");
                view.performClick();
                break;
            }
            case "longpress":
                find(rest).performLongClick();
                break;
            case "tapat": {
                String[] at = rest.split("\\s+");
                tapAt(find(at[0]), Float.parseFloat(at[1]), Float.parseFloat(at[2]));
                break;
            }
            case "set":
                set(rest);
                break;
            case "type": {
                String[] idAndText = rest.split("\\s+", 2);
                ((EditText) find(idAndText[0])).setText(idAndText.length > 1 ? idAndText[1] : "");
                break;
            }
            case "back":
                back();
                break;
            case "menu":
                menu(rest);
                break;
            case "allow":
            case "deny":
                answerPermissions(words[0].equals("allow"));
                break;
            case "restart":
                mStack.pop().pause().stop().destroy();
                while (!mStack.isEmpty()) mStack.pop().destroy();
                launch();
                return;
            case "copy":
            case "paste":
            case "done":
                edit(words[0], rest);
                break;
            case "site": {
                // Stand-in server state: a paired site of the account, made as installing would.
                String[] emailAndName = rest.split("\\s+", 2);
                StubServers.start().state().addPairedSite(emailAndName[0], emailAndName[1]);
                return;
            }
            case "wait":
                settle(rest.isEmpty() ? 2000 : Long.parseLong(rest));
                return;
            case "boot":
            case "job":
            case "wifi":
            case "location":
            case "token":
            case "push":
                Device.act(this, words[0], rest); // the device's part (Device)
                return;
            case "choose":
            case "slide":
            case "geocode":
            case "networks":
            case "switch":
                Host.act(this, words[0], rest);
                break;
            default:
                throw new IllegalArgumentException("unknown action " + words[0]);
        }
        settle(300);
    }

    /** Runs the main looper and background work for at least ms, following started activities. */
    public void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            // The app's clock moves with the real one, so delayed work and animations run too.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Host.joinRequestedNetworks();
            follow();
            // A frame is drawn, as on the phone: what moves while drawing (a sliding drawer) goes on.
            for (View window : windows()) window.draw(new android.graphics.Picture().beginRecording(1, 1));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Pauses and resumes the current activity, as when the user comes back from the phone's settings. */
    void comeBack() {
        mStack.peek().pause().stop().restart().resume();
    }

    List<View> windowsShown() {
        return windows();
    }

    static List<View> allViews(View root) {
        return all(root);
    }

    /** Intents of the system's screens that the app started, oldest first. */
    public List<Intent> systemScreens() {
        return mSystemScreens;
    }

    public Activity current() {
        return mStack.peek().get();
    }

    /** The view whose id name, text or hint is given, in the topmost window that has it. */
    public View find(String key) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = find(windows.get(i), key);
            if (view != null) return view;
        }
        throw new IllegalArgumentException("no view " + key);
    }

    /** The text of a shown view, found as {@link #find} does. */
    public String text(String key) {
        return ((TextView) find(key)).getText().toString();
    }

    /** The screen as text: each shown view that has an id or a text, one a line. */
    public String screen() {
        StringBuilder out = new StringBuilder("== " + current().getClass().getSimpleName() + "\n");
        for (View window : windows()) describe(window, out);
        return out.toString();
    }

    // </editor-fold>

    // <editor-fold desc="Private">

    private void start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!mStack.isEmpty()) mStack.peek().pause().stop();
        mStack.push(Robolectric.buildActivity(type, intent).setup());
    }

    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    start(next);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                changed = true;
            } else if (next != null) {
                // A screen of the system or of another app: noted, as the phone would show it.
                mSystemScreens.add(next);
                System.out.println("(system screen " + next.getAction() + ")");
            }
            // Drop finished activities; when the top one goes, the one below comes back.
            ActivityController<? extends Activity> top = mStack.peek();
            for (ActivityController<? extends Activity> controller : new ArrayList<>(mStack)) {
                if (mStack.size() > 1 && controller.get().isFinishing()) {
                    mStack.remove(controller);
                    if (controller == top) controller.pause().stop();
                    controller.destroy();
                    changed = true;
                }
            }
            if (mStack.peek() != top) mStack.peek().restart().resume();
        }
    }

    /**
     * copy: a view's text to the system clipboard, as a long press would; paste: the clipboard
     * into an input; done: the keyboard's Done key on an input.
     */
    private void edit(String action, String key) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        TextView view = (TextView) find(key);
        if (action.equals("copy")) {
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", view.getText()));
        } else if (action.equals("paste")) {
            view.setText(clipboard.getPrimaryClip().getItemAt(0).getText());
        } else {
            view.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        }
    }

    /** Plays the system's permission dialog: answers the last request of the current activity. */
    private void answerPermissions(boolean allow) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
        if (request == null) throw new IllegalStateException("no permission request");
        int[] results = new int[request.requestedPermissions.length];
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED
                : android.content.pm.PackageManager.PERMISSION_DENIED);
        current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void back() {
        List<View> windows = windows();
        View top = windows.get(windows.size() - 1);
        if (top != current().getWindow().getDecorView()) {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            current().onBackPressed();
        }
    }

    private void menu(String key) {
        int id = idOf(key);
        for (View window : windows()) {
            for (View view : all(window)) {
                if (!view.isShown()) continue;
                if (view instanceof Toolbar && key.equals("navigation")) {
                    Toolbar toolbar = (Toolbar) view;
                    for (View child : all(toolbar)) {
                        if (child instanceof android.widget.ImageButton && toolbar.getNavigationIcon() != null
                                && ((android.widget.ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                            child.performClick();
                            return;
                        }
                    }
                }
                android.view.Menu menu = view instanceof BottomNavigationView ? ((BottomNavigationView) view).getMenu()
                        : view instanceof Toolbar ? ((Toolbar) view).getMenu() : null;
                for (int i = 0; menu != null && i < menu.size(); i++) {
                    android.view.MenuItem item = menu.getItem(i);
                    if (item.getItemId() == id || key.contentEquals(item.getTitle())) {
                        if (view instanceof BottomNavigationView) {
                            ((BottomNavigationView) view).setSelectedItemId(item.getItemId());
                        } else {
                            menu.performIdentifierAction(item.getItemId(), 0);
                        }
                        return;
                    }
                }
            }
        }
        throw new IllegalArgumentException("no menu item " + key);
    }

    /** Clicks the deepest shown clickable view under a point given as fractions of the view's size. */
    private static void tapAt(View root, float fx, float fy) {
        int[] origin = new int[2];
        root.getLocationOnScreen(origin);
        float x = origin[0] + fx * root.getWidth(), y = origin[1] + fy * root.getHeight();
        View hit = null;
        for (View view : all(root)) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            if (view.isShown() && view.isClickable() && x >= at[0] && x < at[0] + view.getWidth()
                    && y >= at[1] && y < at[1] + view.getHeight()) hit = view;
        }
        if (hit == null) throw new IllegalArgumentException("nothing to tap there");
        hit.performClick();
    }

    /** Turns the time picker of the topmost window that has one to HH:MM. */
    private void set(String value) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            for (View view : all(windows.get(i))) {
                if (!view.isShown()) continue;
                if (view instanceof android.widget.TimePicker) {
                    String[] hm = value.split(":");
                    ((android.widget.TimePicker) view).setHour(Integer.parseInt(hm[0]));
                    ((android.widget.TimePicker) view).setMinute(Integer.parseInt(hm[1]));
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no time picker");
    }

    private int idOf(String name) {
        return current().getResources().getIdentifier(name, "id", current().getPackageName());
    }

    private View find(View root, String key) {
        int id = idOf(key);
        for (View view : all(root)) {
            if (!view.isShown()) continue;
            if (id != 0 && view.getId() == id) return view;
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                if (key.contentEquals(text.getText()) || (text.getHint() != null && key.contentEquals(text.getHint()))) {
                    return view;
                }
            }
        }
        return null;
    }

    /** The shown windows of the current activity (its own, then its dialogs), bottom first. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View view = global.getRootView(name);
            if (view != null && view.isShown() && (view == current().getWindow().getDecorView()
                    || activityOf(view.getContext()) == current())) windows.add(view);
        }
        return windows;
    }

    private static Activity activityOf(android.content.Context context) {
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static List<View> all(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int j = 0; j < group.getChildCount(); j++) views.add(group.getChildAt(j));
            }
        }
        return views;
    }

    private void describe(View view, StringBuilder out) {
        if (!view.isShown()) return;
        String line = "";
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) == 0x7f) {
            line = "#" + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) line += " \"" + text.getText() + "\"";
            else if (text.getHint() != null) line += " hint:\"" + text.getHint() + "\"";
        }
        if (view instanceof Toolbar && ((Toolbar) view).getNavigationIcon() != null) line += " [navigation]";
        if (view instanceof CompoundButton) line += ((CompoundButton) view).isChecked() ? " [x]" : " [ ]";
        if (!line.isEmpty()) {
            out.append("  ").append(view.getClass().getSimpleName()).append(' ').append(line.trim())
                    .append(view.isEnabled() ? "" : " (disabled)").append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), out);
        }
    }

    private void print() {
        System.out.print(screen());
        List<View> windows = windows();
        View top = windows.get(windows.size() - 1);
        try {
            if (top.getWidth() > 0 && top.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(top.getWidth(), top.getHeight(), Bitmap.Config.ARGB_8888);
                top.draw(new Canvas(bitmap));
                File dir = new File("target/screens");
                dir.mkdirs();
                File file = new File(dir, String.format("%03d.png", ++mShot));
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                }
                System.out.println("(screenshot " + file + ")");
            }
        } catch (Exception | LinkageError e) {
            System.out.println("(no screenshot: " + e + ")");
        }
    }

    // </editor-fold>
}
