/*
 * Sets up the bundled division database and the environment. On its first call, init copies the
 * database from a raw resource into the app's database path on a background thread and stores the
 * environment from the AddressContext. checkInitialized lets callers require both init and a
 * logged-in session. resetDatabase deletes the file and copies it again; DivisionQueryTask calls
 * it after a failed query.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.taobao.tao.remotebusiness.login.LoginNotImplementException;
import com.tmall.wireless.address.AddressContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AddressSdk {
    private static volatile boolean initialized = false;

    private AddressSdk() {
    }

    /**
     * Init address sdk: copies the division database if needed and stores the environment.
     */
    public static void init(Context context, AddressContext addressContext) {
        // The flag is set before the copy starts, so later calls return at once even while the
        // copy is still running.
        if (!initialized) {
            initialized = true;
            copyDatabaseAsync(context, null);
            AddressEnvironmentHolder.environment = addressContext.getEnvironment();
        }
    }

    /**
     * Throws IllegalStateException when init has not run, and turns a LoginNotImplementException
     * from LoginSession.ensureLogin into an IllegalStateException as well.
     */
    public static void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("AddressSdk not initialized! Please call AddressSdk.init() before using.");
        }

        try {
            LoginSession.ensureLogin();
        } catch (LoginNotImplementException e) {
            throw new IllegalStateException("Login context not set. Use login4android sdk, or call AddressSdk.setLoginInfo()");
        }
    }

    /**
     * The delete happens at once and the copy happens in the background, so a reader right after
     * this call may find no file.
     */
    public static void resetDatabase(Context context) {
        File dbfile = context.getDatabasePath("tmdivisiondb");
        if (dbfile.exists()) {
            dbfile.delete();
        }

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                copyDatabase(context);
                return null;
            }
        }.execute();
    }

    /**
     * Copies only when isDatabaseMissing finds no file, so an existing database is kept.
     */
    private static void copyDatabaseAsync(Context context, DivisionDbHelper.DivisionDbCallback listener) {

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                if (isDatabaseMissing(context)) {
                    copyDatabase(context);
                }
                return null;
            }
        }.execute();
    }

    public static boolean isDatabaseMissing(Context context) {
        // only copy database if it has not been copied already
        File dbfile = context.getDatabasePath("tmdivisiondb");
        return !dbfile.exists();
    }

    /**
     * Overwrites the database file with the bundled raw resource, 1 KB at a time. Errors are
     * logged and any partial file is removed; callers are not told whether the copy completed.
     */
    public static void copyDatabase(Context context) {
        InputStream is = null;
        OutputStream os = null;

        try {
            is = context.getResources().openRawResource(R.raw.tmdivisiondb);
            // Creates the database directory first, because FileOutputStream cannot create missing
            // parent directories.
            context.getDatabasePath("tmdivisiondb").getParentFile().mkdirs();
            os = new FileOutputStream(context.getDatabasePath("tmdivisiondb"));

            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        } catch (Exception e) {
            AddressLog.logError("TMAddressSdk", e.getMessage());
            context.getDatabasePath("tmdivisiondb").delete();

        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e1) {
                }
            }
            if (os != null) {
                try {
                    os.flush();
                    os.close();
                } catch (IOException e1) {
                }
            }
        }
    }
}
