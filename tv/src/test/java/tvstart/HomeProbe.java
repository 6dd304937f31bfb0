package tvstart;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import java.io.File;
import tvserver.TvServer;

// TEMPORARY probe (not committed)
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class HomeProbe {
    static String name(android.view.View v) {
        if (v == null) return "null";
        String id = v.getId() == android.view.View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        return v.getClass().getSimpleName() + "#" + id + (v.getParent() instanceof android.view.View ? "<" + name2((android.view.View) v.getParent()) : "");
    }

    static String name2(android.view.View v) {
        return v.getClass().getSimpleName() + "#" + (v.getId() == android.view.View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId()));
    }

    static void dump(android.view.View v, int depth) {
        if (v == null || depth > 6) return;
        String extra = v instanceof androidx.recyclerview.widget.RecyclerView ? " items=" + (((androidx.recyclerview.widget.RecyclerView) v).getAdapter() == null ? -1 : ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount()) : "";
        System.out.println("PROBE " + "  ".repeat(depth) + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + (v.isFocused() ? " FOCUSED" : "") + extra);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), depth + 1);
    }

    static String frags(Activity a) {
        if (!(a instanceof androidx.fragment.app.FragmentActivity)) return "-";
        StringBuilder b = new StringBuilder();
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) b.append(f.getClass().getSimpleName()).append(f.isVisible() ? "+" : "-").append(",");
        return b.toString();
    }

    @Test
    public void run() throws Exception {
        TvServer server = TvServer.start(0);
        TvDriver tv = new TvDriver(server);
        try {
            Activity main = HomeStart.open(tv, "demo01", "123456");
            System.out.println("PROBE top=" + main);
            for (int i = 0; i < 8; i++) { tv.run(500); System.out.println("PROBE t" + i + " frags=" + frags(tv.top())); }
            tv.saveScreen(new File("/tmp/h/shots/01-main.png"));
            System.out.println("PROBE top=" + tv.top() + " dialog=" + tv.dialog() + " frags=" + frags(tv.top()));
            int n = 1;
            for (String k : System.getProperty("keys", "DPAD_RIGHT,DPAD_CENTER,DPAD_DOWN,DPAD_DOWN,DPAD_LEFT").split(",")) {
                tv.press(k, 2500);
                tv.saveScreen(new File("/tmp/h/shots/" + (++n) + "-" + k + ".png"));
                System.out.println("PROBE after " + k + " top=" + tv.top() + " dialog=" + tv.dialog() + " focus=" + name(tv.top().getWindow().getDecorView().findFocus()) + " frags=" + frags(tv.top()));
            }
            if (System.getProperty("reopen") != null) {
                HomeStart.reopen(tv);
                for (int i = 0; i < 8; i++) {
                    tv.run(2000);
                    tv.saveScreen(new File("/tmp/h/shots/r" + i + ".png"));
                    System.out.println("PROBE reopen " + i + " top=" + tv.top() + " dialog=" + tv.dialog() + " frags=" + frags(tv.top()));
                }
            }
        } finally {
            tv.stop();
            server.stop();
        }
    }
}
