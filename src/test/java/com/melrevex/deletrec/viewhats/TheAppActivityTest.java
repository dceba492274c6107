/*
 * Robolectric tests for TheAppActivity that seed its private preferences with a title, text and
 * link, launch it fresh before each test, then press its two buttons through click and inspect the
 * intent it starts. Results are checked through the shadow activity's started-intent queue, the
 * preferences file, the latest toast and the finishing flag. Pressing the second button leads
 * onward only after the first has stored its flag, so tests on that path must click button11
 * first.
 */
package com.melrevex.deletrec.viewhats;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.net.Uri;
import android.widget.TextView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class TheAppActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences preferences = app.getSharedPreferences("deletedfiile", Context.MODE_PRIVATE);
    TheAppActivity activity;

    @Before
    public void launch() {
        // Stored before the activity is built so that setup sees them; the link value is what the
        // toast later shows.
        preferences.edit().putString("title_my", "Title").putString("text_my", "Text").putString("lien_my", "link").apply();
        activity = Robolectric.buildActivity(TheAppActivity.class).setup().get();
    }

    Intent click(int button) {
        activity.findViewById(button).performClick();
        // Returns null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsAsLauncherAndShowsStoredTitleAndText() {
        String shown = "";
        for (int id : new int[] {R.id.textView14, R.id.textView13, R.id.button11, R.id.button12})
            shown += ((TextView) activity.findViewById(id)).getText() + " ";
        // Each view's text is followed by a space, hence the trailing space.
        assertEquals("Title Text Rate Next ", shown);
        assertEquals(new ComponentName(app, TheAppActivity.class), app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent());
    }

    @Test
    public void rateStoresFlagAndOpensStore() {
        Intent store = click(R.id.button11);
        assertEquals("notshowplasee", preferences.getString("notshowagainn", ""));
        assertEquals(Intent.ACTION_VIEW + " market://details?id=" + app.getPackageName(), store.getAction() + " " + store.getData());
    }

    @Test
    public void rateWithoutStoreOpensWebPage() {
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName());
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), ShadowResolveInfo.newResolveInfo("browser", "browser"));
        // With checks on, starting the market intent, which nothing resolves, throws, so only the
        // web fallback can be recorded.
        shadowOf(app).checkActivities(true);
        assertEquals(web, click(R.id.button11).getData());
    }

    @Test
    public void nextBeforeRateOnlyToastsLink() {
        assertNull(click(R.id.button12));
        assertEquals("link", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nextAfterRateOpensBNumberTlistAndFinishes() {
        click(R.id.button11);
        // Makes the start fail unless BNumberTlist resolves as a declared activity.
        shadowOf(app).checkActivities(true);
        Intent next = click(R.id.button12);
        assertEquals(new ComponentName(app, BNumberTlist.class), next.getComponent());
        assertTrue(activity.isFinishing());
        assertFalse(Robolectric.buildActivity(BNumberTlist.class, next).setup().get().isFinishing());
    }
}
