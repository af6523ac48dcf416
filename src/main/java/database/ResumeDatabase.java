package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One row per video: table resume (ID, URL, LENGTH), LENGTH being the position to resume at in ms.
 */
public class ResumeDatabase extends SQLiteOpenHelper {

    public ResumeDatabase(Context context) {
        super(context, "resume.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE resume (ID INTEGER PRIMARY KEY AUTOINCREMENT, URL TEXT, LENGTH INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor queryByUrl(String url) {
        return getReadableDatabase().rawQuery("SELECT * FROM resume WHERE URL = ?", new String[]{url});
    }

    /**
     * Updates the rows of the url, or inserts one when there is none.
     */
    public void savePosition(String url, long position) {
        ContentValues values = new ContentValues();
        values.put("URL", url);
        values.put("LENGTH", position);
        SQLiteDatabase db = getWritableDatabase();
        if (db.update("resume", values, "URL = ?", new String[]{url}) == 0) {
            db.insert("resume", null, values);
        }
    }
}
