/*
 * Opens a SQLite database, under a name the caller chooses, holding one table of signatures stored
 * as JSON text and keyed by an integer id.
 */
package app.signature.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class SignatureDatabaseHelper extends SQLiteOpenHelper {

    public SignatureDatabaseHelper(Context context, String name) {
        // Schema version 1 with the default cursor factory.
        super(context, name, null, 1);
    }

    /**
     * Deletes the database file that carries this helper's name.
     */
    public final void deleteDatabaseFile(Context context) {
        context.deleteDatabase(this.getDatabaseName());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE signatures(_id INTEGER PRIMARY KEY,signature_json TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
