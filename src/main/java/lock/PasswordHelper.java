package lock;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one prefs file of the private folder's lock and of the player's resume setting: keys
 * pattern-string, question, answer and resume_video.
 */
public class PasswordHelper {
    public final SharedPreferences preferences;

    public PasswordHelper(Context context) {
        preferences = context.getSharedPreferences("orgs.riasatech.videoplayer", Context.MODE_PRIVATE);
    }

    /**
     * A recovery question and its answer are stored (set together by QuestionActivity).
     */
    public boolean hasRecoveryQuestion() {
        return preferences.contains("question") && preferences.contains("answer");
    }

    public boolean isPasswordSet() {
        return hasRecoveryQuestion();
    }

    /**
     * The stored recovery question; the first of QuestionActivity's questions until one is stored.
     */
    public String getQuestion() {
        return preferences.getString("question", "What is your father's name?");
    }
}
