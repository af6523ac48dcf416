/*
 * Tests the private folder: the pattern lock's first set-up, unlock, recovery through the security
 * question, and change from settings, then the vault of hidden videos with play, rename, unhide
 * and delete. Lock state is read back from two places: the "MyPattern" preferences file, and the
 * PasswordHelper preferences with the pattern string, question and answer. Hidden videos are
 * SugarRecord HiddenVideo rows whose ids point at fake MediaStore entries. Each screen is started
 * by hand from the intent the previous one launched, taken through next, so the tests follow the
 * app's navigation one step at a time.
 */
package com.dorlara.video.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlara.video.musicplayer.Activities.DashboardActivity;
import com.dorlara.video.musicplayer.activity.ChangePatternActivity;
import com.dorlara.video.musicplayer.activity.ChangePatternActivity1;
import com.dorlara.video.musicplayer.activity.HiddenActivity;
import com.dorlara.video.musicplayer.activity.PatternActivity;
import com.dorlara.video.musicplayer.activity.PatternActivity1;
import com.dorlara.video.musicplayer.activity.QuestionActivity;
import com.dorlara.video.musicplayer.activity.SettingsActivity;
import com.dorlara.video.musicplayer.activity.VideoPlayActivity;
import com.dorlara.video.musicplayer.models.HiddenVideo;
import com.dorlara.video.musicplayer.models.VisibleVideo;
import com.itsxtt.patternlock.PatternLockView;
import com.orm.SugarRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import lock.PasswordHelper;
import playback.PlaybackQueue;

@RunWith(RobolectricTestRunner.class)
public class PrivateFolderTest {
    /**
     * Application context used to create every preferences file, file and intent below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * PasswordHelper's preferences hold "pattern-string", "question" and "answer", and are read
     * back to check what each flow saved.
     */
    private final SharedPreferences lock = new PasswordHelper(app).preferences;

    /** The user draws the cells (0..8, row by row) on the screen's pattern grid. */
    private static void draw(Activity screen, int... cells) {
        // Each cell is touched at its centre: x = (cell % 3 + 0.5) * width / 3 and y = (cell / 3 +
        // 0.5) * height / 3, so cell 5 (row 1, column 2) lands at 2.5/3 of the width and 1.5/3 of
        // the height.
        PatternLockView grid = screen.findViewById(R.id.patternLockView);
        float width = grid.getWidth(), height = grid.getHeight();
        // The grid must already be laid out; with a zero size, every touch would land at the
        // origin.
        assertTrue(width > 0);
        // The loop takes one step more than there are cells: for 0,1,2,5 it sends DOWN at 0, MOVE
        // at 1, 2 and 5, then UP at 5, where the clamped index repeats the last cell.
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (cell % 3 + 0.5f) * width / 3, (cell / 3 + 0.5f) * height / 3, 0));
        }
    }

    private static Intent next(Activity screen, Class<?> expected) {
        // Takes the next launched intent off the shadow's list, so each launch can be checked only
        // once.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertNotNull("a screen is opened", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Answers the question screen (the submit button ignores taps within 2 s of the last). */
    private static void answer(QuestionActivity screen, String answer) {
        // Advancing 2100 ms clears the 2 s window with a margin, so each answer counts even when
        // two follow one another in a test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ((EditText) screen.findViewById(R.id.answer)).setText(answer);
        screen.findViewById(R.id.submit).performClick();
    }

    /** A pattern and its question as the first set-up leaves them. */
    private void patternSet(String pattern) {
        // The pattern is written to both places a finished set-up leaves it, as cell digits in
        // draw order; 0,1,2,5 is "0125".
        app.getSharedPreferences("MyPattern", 0).edit().putString("pattern", pattern).commit();
        lock.edit().putString("pattern-string", pattern).putString("question", "What is your favourite star?")
                .putString("answer", "Rex").commit();
    }

    @Test
    public void firstPatternThenTheQuestionOpenTheVault() throws Exception {
        DashboardActivity home = (DashboardActivity) Host.start(new Intent(app, DashboardActivity.class));
        home.findViewById(R.id.btnPrivateFol).performClick();
        PatternActivity first = (PatternActivity) Host.start(next(home, PatternActivity.class));
        // With no pattern stored yet, the first screen hides the forgot-pattern link.
        assertEquals(View.GONE, first.findViewById(R.id.forgot_password).getVisibility());
        draw(first, 0, 1, 2, 5);

        Intent confirmIntent = next(first, PatternActivity1.class);
        // "fresh" marks a new pattern, and the confirm screen shows the draw_pattern1 prompt for
        // it.
        assertEquals("fresh", confirmIntent.getStringExtra("ispattern"));
        PatternActivity1 confirm = (PatternActivity1) Host.start(confirmIntent);
        assertEquals(app.getString(R.string.draw_pattern1), text(confirm, R.id.txtptn));
        // A pattern that differs only in its last cell (4 instead of 5) is refused with "Wrong
        // password"; the next, matching draw goes on.
        draw(confirm, 0, 1, 2, 4);
        assertEquals("Wrong password", text(confirm, R.id.title));
        draw(confirm, 0, 1, 2, 5);

        QuestionActivity question = (QuestionActivity) Host.start(next(confirm, QuestionActivity.class));
        // An empty answer sets an error on the field instead of moving on.
        answer(question, "");
        assertEquals("Enter answer", ((EditText) question.findViewById(R.id.answer)).getError().toString());
        ((Spinner) question.findViewById(R.id.question)).setSelection(5);
        // Idling lets the spinner selection take effect before the answer; item 5 is the question
        // checked as saved below.
        shadowOf(Looper.getMainLooper()).idle();
        answer(question, "Rex");

        // true is passed as the default, so a missing "video" extra fails the check.
        assertFalse(next(question, HiddenActivity.class).getBooleanExtra("video", true));
        // The drawn cells 0,1,2,5 are stored as "0125".
        assertEquals("0125", lock.getString("pattern-string", ""));
        assertEquals("What is your favourite star?", lock.getString("question", ""));
        assertEquals("Rex", lock.getString("answer", ""));
        assertEquals("0125", app.getSharedPreferences("MyPattern", 0).getString("pattern", ""));
    }

    @Test
    public void theStoredPatternUnlocksAndAnotherIsRefused() throws Exception {
        patternSet("0125");
        // With a pattern stored, the first screen forwards straight to the unlock screen with
        // "already", even though the status extra says "fresh".
        PatternActivity first = (PatternActivity) Host.start(new Intent(app, PatternActivity.class).putExtra("pattern-status", "fresh"));
        Intent unlockIntent = next(first, PatternActivity1.class);
        assertEquals("already", unlockIntent.getStringExtra("ispattern"));
        PatternActivity1 unlock = (PatternActivity1) Host.start(unlockIntent);
        assertEquals(app.getString(R.string.draw_pattern), text(unlock, R.id.txtptn));

        // 0,1,2 is only a prefix of the stored 0125, and it is still refused without opening
        // anything.
        draw(unlock, 0, 1, 2);
        assertEquals("Wrong password", text(unlock, R.id.title));
        assertNull(shadowOf(unlock).getNextStartedActivity());
        draw(unlock, 0, 1, 2, 5);
        next(unlock, HiddenActivity.class);
        // A successful unlock finishes the unlock screen, so Back does not return to it.
        assertTrue(unlock.isFinishing());

        // Back on the set-up screen beneath keeps the confirmed pattern
        first.onBackPressed();
        // Back on the set-up screen leaves MyPattern as it was.
        assertEquals("0125", app.getSharedPreferences("MyPattern", 0).getString("pattern", ""));
    }

    @Test
    public void theRightAnswerLetsANewPatternBeSetAndAWrongOneDoesNot() throws Exception {
        patternSet("0125");
        // Started directly with "already", as the forward from the first screen would start it.
        PatternActivity1 unlock = (PatternActivity1) Host.start(new Intent(app, PatternActivity1.class)
                .putExtra("pattern-status", "fresh").putExtra("ispattern", "already"));
        // The link shows once a pattern exists; its tap opens the question in "recover" mode.
        assertEquals(View.VISIBLE, unlock.findViewById(R.id.forgot_password).getVisibility());
        unlock.findViewById(R.id.forgot_password).performClick();
        Intent recoverIntent = next(unlock, QuestionActivity.class);
        assertEquals("recover", recoverIntent.getStringExtra("question-status"));

        QuestionActivity question = (QuestionActivity) Host.start(recoverIntent);
        Spinner questions = question.findViewById(R.id.question);
        // In recover mode the stored question is preselected and the spinner is disabled, so no
        // other question can be chosen.
        assertEquals("What is your favourite star?", questions.getSelectedItem());
        assertFalse(questions.isEnabled());
        // A wrong answer shows a toast and opens nothing.
        answer(question, "Max");
        assertEquals("Enter correct answer", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(question).getNextStartedActivity());
        // "rEX" is accepted for the stored "Rex", so the answer check ignores case.
        answer(question, "rEX");

        Intent changeIntent = next(question, ChangePatternActivity.class);
        assertEquals("recover", changeIntent.getStringExtra("pattern-status"));
        ChangePatternActivity change = (ChangePatternActivity) Host.start(changeIntent);
        // The new pattern 6,7,8 is drawn, then confirmed on the second change screen; afterwards
        // all three stores, ChangePattern included, hold "678".
        draw(change, 6, 7, 8);
        ChangePatternActivity1 confirm = (ChangePatternActivity1) Host.start(next(change, ChangePatternActivity1.class));
        draw(confirm, 6, 7, 8);
        next(confirm, HiddenActivity.class);
        assertEquals("678", lock.getString("pattern-string", ""));
        assertEquals("678", app.getSharedPreferences("MyPattern", 0).getString("pattern", ""));
        assertEquals("678", app.getSharedPreferences("ChangePattern", 0).getString("pattern", ""));

        // the recover link of the change screen: Back on the question goes back
        ChangePatternActivity again = (ChangePatternActivity) Host.start(new Intent(app, ChangePatternActivity.class)
                .putExtra("pattern-status", "change"));
        // With status "change", the link opens the question screen, and Back there must finish it.
        again.findViewById(R.id.forgot_password).performClick();
        QuestionActivity back = (QuestionActivity) Host.start(next(again, QuestionActivity.class));
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }

    @Test
    public void settingsChangeThePatternThenTheQuestion() throws Exception {
        patternSet("0125");
        SettingsActivity settings = (SettingsActivity) Host.start(new Intent(app, SettingsActivity.class));
        // The security_question entry opens the change-pattern screen.
        settings.findViewById(R.id.security_question).performClick();
        ChangePatternActivity change = (ChangePatternActivity) Host.start(next(settings, ChangePatternActivity.class));
        // Drawing the current pattern 0125 as the new one is refused: the prompt switches to
        // draw_new and nothing is launched.
        draw(change, 0, 1, 2, 5);
        assertEquals(app.getString(R.string.draw_new), text(change, R.id.txtptn));
        assertNull(shadowOf(change).getNextStartedActivity());
        draw(change, 3, 4, 5);

        ChangePatternActivity1 confirm = (ChangePatternActivity1) Host.start(next(change, ChangePatternActivity1.class));
        draw(confirm, 3, 4, 5);
        Intent questionIntent = next(confirm, QuestionActivity.class);
        // With "from" set to "changepattern", the answer leads back to settings with a toast
        // rather than into the vault.
        assertEquals("changepattern", questionIntent.getStringExtra("from"));
        QuestionActivity question = (QuestionActivity) Host.start(questionIntent);
        // "Tom" replaces "Rex" as the stored answer.
        answer(question, "Tom");
        assertEquals("Pattern Set Successfully", ShadowToast.getTextOfLatestToast());
        next(question, SettingsActivity.class);
        assertEquals("345", lock.getString("pattern-string", ""));
        assertEquals("Tom", lock.getString("answer", ""));
    }

    /** Video files known to MediaStore, all hidden, in the order given; their MediaStore ids. */
    private long[] hiddenVideos(MediaStoreHost store, String... names) throws Exception {
        // One MediaStore id per name, in the same order.
        long[] ids = new long[names.length];
        for (int i = 0; i < names.length; i++) {
            File file = new File(app.getExternalFilesDir(null), names[i]);
            // 1024 bytes each; the vault test later uses this length to see that b.mp4 was not
            // overwritten.
            Files.write(file.toPath(), new byte[1024]);
            // No album or artist is given for videos.
            ids[i] = store.add(file, 3, "video/mp4", 5000, null, null);
            // The HiddenVideo row stores the MediaStore id as text, and that row is what lists the
            // video in the vault.
            new HiddenVideo(String.valueOf(ids[i])).save();
        }
        return ids;
    }

    private static String hiddenIds() {
        StringBuilder ids = new StringBuilder();
        // Ids come in listAll order, each followed by ';', so ids 7 and 9 give "7;9;" and no rows
        // give "".
        for (HiddenVideo video : SugarRecord.listAll(HiddenVideo.class)) ids.append(video.getVideoid()).append(';');
        return ids.toString();
    }

    @Test
    public void theVaultListsHiddenVideosPlaysThemAndUnhides() throws Exception {
        // The shown video is in MediaStore but has no HiddenVideo row, so only the two hidden ones
        // are listed.
        MediaStoreHost store = MediaStoreHost.install();
        File shown = new File(app.getExternalFilesDir(null), "shown.mp4");
        Files.write(shown.toPath(), new byte[1024]);
        store.add(shown, 3, "video/mp4", 5000, null, null);
        long[] ids = hiddenVideos(store, "a.mp4", "b.mp4");
        HiddenActivity vault = (HiddenActivity) Host.start(new Intent(app, HiddenActivity.class).putExtra("video", false));
        assertEquals("Private Folder", text(vault, R.id.txtTitle));
        RecyclerView rows = vault.findViewById(R.id.recycle);
        assertEquals(2, rows.getAdapter().getItemCount());

        // Playing row 1 opens the video player, with PlaybackQueue holding the paths of all hidden
        // videos in list order and pointing at index 1.
        vault.playVideoWithAd(1);
        assertEquals("four", next(vault, VideoPlayActivity.class).getStringExtra("playid"));
        assertEquals(Arrays.asList(new File(app.getExternalFilesDir(null), "a.mp4").getPath(),
                new File(app.getExternalFilesDir(null), "b.mp4").getPath()), PlaybackQueue.urls);
        assertEquals(1, PlaybackQueue.selectedIndex);

        // a rename onto another video's name is refused, and that video stays
        vault.onRename(0);
        // The rename dialog opens with the base name "a", without the extension.
        android.app.Dialog rename = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.vidname);
        assertEquals("a", name.getText().toString());
        // Renaming a to b collides with b.mp4: the field shows an error and b.mp4 keeps its 1024
        // bytes.
        name.setText("b");
        rename.findViewById(R.id.rename).performClick();
        assertEquals("Name Already Exist", name.getError().toString());
        assertEquals(1024, new File(app.getExternalFilesDir(null), "b.mp4").length());
        rename.findViewById(R.id.cancel).performClick();
        // Idling lets the cancel dismiss the dialog before the next action.
        shadowOf(Looper.getMainLooper()).idle();

        // Unhiding row 0 (a) removes its HiddenVideo row and adds one VisibleVideo row with the
        // same id.
        vault.onHide(0);
        assertEquals(ids[1] + ";", hiddenIds());
        assertEquals(1, SugarRecord.find(VisibleVideo.class, "videoid = ?", String.valueOf(ids[0])).size());
        // The second unhide takes b, now row 0, which leaves no hidden rows and shows the empty
        // view.
        vault.onHide(0);
        assertEquals("", hiddenIds());
        assertEquals(View.VISIBLE, vault.findViewById(R.id.no_video_layout).getVisibility());

        vault.onBackPressed();
        // Back from the vault opens the dashboard.
        next(vault, DashboardActivity.class);
    }

    @Test
    public void withASortTheOptionsActOnTheTappedRowAndACancelledDeleteLeavesNothingSelected() throws Exception {
        MediaStoreHost store = MediaStoreHost.install();
        // Created in the order b, c, a, so ids[0] is b, ids[1] is c and ids[2] is a.
        long[] ids = hiddenVideos(store, "b.mp4", "c.mp4", "a.mp4");
        // "ascending" under "Sort" in My_Data is the sort setting the vault is started with.
        app.getSharedPreferences("My_Data", 0).edit().putString("Sort", "ascending").commit();
        HiddenActivity vault = (HiddenActivity) Host.start(new Intent(app, HiddenActivity.class).putExtra("video", false));

        vault.onHide(0);      // b; the list is now sorted: a, c
        // Row 0 was b (ids[0]), so c and a stay hidden.
        assertEquals(ids[1] + ";" + ids[2] + ";", hiddenIds());
        // Delete on row 0 asks for consent first, and the fake store records that request.
        vault.onDelete(0);
        assertNotNull("the user is asked to allow the delete", store.lastRequest);
        // A cancelled result must leave no row selected, so the next unhide acts on row 0 alone
        // (a) and c stays hidden.
        vault.onActivityResult(1221, Activity.RESULT_CANCELED, null);
        vault.onHide(0);      // a
        assertEquals(ids[1] + ";", hiddenIds());

        vault.onDelete(0);    // c, allowed: Android deletes it
        // The allowed delete is simulated by removing c's row from the store before the OK result
        // arrives.
        store.delete(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_id = " + ids[1], null);
        // On OK the vault shows the toast and, with no hidden video left, the empty view.
        vault.onActivityResult(1221, Activity.RESULT_OK, null);
        assertEquals("Video(s) Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, vault.findViewById(R.id.no_video_layout).getVisibility());
    }

    @Test
    public void onAndroid10AVideoWhoseDeleteWasCancelledCanBeUnhidden() throws Exception {
        MediaStoreHost store = MediaStoreHost.install();
        long[] ids = hiddenVideos(store, "a.mp4", "b.mp4");
        HiddenActivity vault = (HiddenActivity) Host.start(new Intent(app, HiddenActivity.class).putExtra("video", false));
        // SDK_INT is a static final field set through reflection to Q (Android 10); the old value
        // is saved and restored in finally so that later tests run at the real level.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            vault.onDelete(0);    // before Android 11 the app asks in its own dialog
            // Cancels the app's own confirmation dialog, and idling lets the dismissal run.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // After the cancelled delete, row 0 (a) can still be unhidden, which leaves only b.
        vault.onHide(0);
        assertEquals(ids[1] + ";", hiddenIds());
    }
}
