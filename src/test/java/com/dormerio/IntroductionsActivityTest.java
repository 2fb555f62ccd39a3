/*
 * Robolectric tests of IntroductionsActivity against the local Backend. Each test points
 * NetworkManager.baseUrl at a fresh server, launches the screen in intro_mode 0 (teacher), 1
 * (course) or another value, and waits for the background posts. It then compares a text dump of
 * the visible views. Statics outlive a test, so Before and After save and restore baseUrl and
 * categoryId and clear namaz. Start reuses launch, await and shown.
 */
package com.dormerio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.dormerio.util.HaamimApps;
import com.dormerio.util.NetworkManager;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class IntroductionsActivityTest {
    /**
     * Read when the instance is built, before startBackend replaces it, so restore can put the
     * previous address back.
     */
    private final String baseUrl = NetworkManager.baseUrl;
    private int categoryId;

    @Before
    public void startBackend() throws Exception {
        categoryId = HaamimApplication.categoryId;
        NetworkManager.baseUrl = Backend.start();
    }

    @After
    public void restore() {
        NetworkManager.baseUrl = baseUrl;
        HaamimApplication.categoryId = categoryId;
        HaamimApps.namaz = null;
    }

    static Activity launch(int mode) {
        Intent intent = new Intent().putExtra("intro_mode", mode);
        // setup() drives the activity through create, start, resume and visible before returning
        // it.
        return Robolectric.buildActivity(IntroductionsActivity.class, intent).setup().get();
    }

    /** Runs what other threads post to the main thread until done holds, five seconds at most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The sleep gives worker threads time to finish. idle then runs what they posted to the
        // main looper, such as the NetworkManager callbacks. On timeout the method returns quietly
        // and leaves the assertion to fail.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** What the screen shows: a line for each visible text and set image, by id. */
    static String shown(View view) {
        // A hidden or gone view adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE)
            return "";
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView)
            return id + ": " + ((TextView) view).getText() + "\n";
        // An ImageView counts only once a drawable is set, so a pending or failed download adds
        // nothing.
        if (view instanceof ImageView)
            return ((ImageView) view).getDrawable() == null ? "" : id + ": image set\n";
        String shown = "";
        // Groups concatenate their children depth-first, so the expected strings follow layout
        // order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            shown += shown(((ViewGroup) view).getChildAt(i));
        return shown;
    }

    private static void assertShows(String expected, Activity activity) throws InterruptedException {
        View screen = activity.findViewById(R.id.drawer_layout);
        // The launch must have shown the loading dialog; if none was shown this is null and the
        // wait throws.
        Dialog loading = ShadowDialog.getLatestDialog();
        // Waits for both conditions, since the dialog can close before the image posts arrive; the
        // asserts that follow show which one failed.
        await(() -> !loading.isShowing() && expected.equals(shown(screen)));
        assertFalse(loading.isShowing());
        assertEquals(expected, shown(screen));
    }

    @Test
    public void appStartSetsTheUniversalIds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HaamimApplication);
        // Holds only because restore resets categoryId after tests that change it.
        assertEquals(-1, HaamimApplication.categoryId);
        assertEquals(-1, HaamimApplication.courseId);
    }

    @Test
    public void teacherIntroductionShowsTheTeacherAndDropsEmptyBoxes() throws Exception {
        assertShows("toolbar_button: بازگشت\ntoolbar_title: معرفی استاد\ninstroctorImage: image set\n"
                + "mainTitle: استاد\ntitle: معرفی\ntext: قاری قرآن\n", launch(0));
    }

    @Test
    public void courseIntroductionShowsTheCategory() throws Exception {
        assertShows("toolbar_button: بازگشت\ntoolbar_title: معرفی دوره\nlessonImage: image set\nmainTitle: دوره قرآن\n"
                + "title: معرفی\ntext: آموزش قرآن\ntitle: مرتبط\ntext: تجوید\ntitle: برنامه\ntext: اندروید\n", launch(1));
    }

    @Test
    public void otherModeFetchesNothingAndTheToolbarButtonCloses() {
        Activity activity = launch(2);
        // No dialog is shown in this mode, so assertShows can't be used and the dump is read right
        // away.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("toolbar_button: بازگشت\ntoolbar_title: معرفی دوره\nmainTitle: \n",
                shown(activity.findViewById(R.id.drawer_layout)));
        activity.findViewById(R.id.toolbar_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appWithFixedTextShowsItInsteadOfTheBoxList() throws Exception {
        // Cleared again by restore, so the other tests still get the box list.
        HaamimApps.namaz = "universal";
        assertShows("toolbar_button: بازگشت\ntoolbar_title: معرفی دوره\nlessonImage: image set\n"
                + "mainTitle: دوره قرآن\nlessonTextView: نماز\n", launch(1));
    }

    @Test
    public void unknownIdHidesTheLoadingAndLeavesTheTitleEmpty() throws Exception {
        // The backend has no record 99, so each fetch gets a 404; the test expects the loading
        // dialog hidden and mainTitle empty anyway.
        HaamimApplication.categoryId = 99;
        assertShows("toolbar_button: بازگشت\ntoolbar_title: معرفی استاد\nmainTitle: \n", launch(0));
        // getLatestDialog now returns the second launch's dialog, so each call waits on its own
        // activity.
        assertShows("toolbar_button: بازگشت\ntoolbar_title: معرفی دوره\nmainTitle: \n", launch(1));
    }
}
