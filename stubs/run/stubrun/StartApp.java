// The start: the host of an Android app here is Robolectric. This starts the stub server and the app from the
// launcher activity of its manifest, follows the screens it opens, and prints what each screen shows.
// With -Dphone=<number> it also logs in on the login screen. Run: mvn -q test -Dtest=StartApp [-Dphone=13800000000]
package stubrun;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanritor.huoyunkehu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.get();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        String phone = System.getProperty("phone");
        for (int i = 0; intent != null && i < 4; i++) {
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            settle();
            print(screen);
            if (phone != null && screen.findViewById(R.id.btn_login) != null && screen.findViewById(R.id.btn_login).isShown()) {
                ((EditText) screen.findViewById(R.id.edit_phone)).setText(phone);
                ((EditText) screen.findViewById(R.id.edit_code)).setText("1234");
                screen.findViewById(R.id.btn_login).performClick();
                settle();
                phone = null;
            }
            intent = shadowOf(screen).getNextStartedActivity();
        }
    }

    private static void print(Activity screen) {
        System.out.println("==== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + " ");
        }
    }

    private static void settle() throws InterruptedException {
        for (int quiet = 0; quiet < 10; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }
}
