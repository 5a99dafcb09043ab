// Stand-in for androidx.appcompat: its AAR cannot go on Maven's class path, so a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
