/*
 * Connects the app to its realtime database through an anonymous sign-in. It keeps LocalStorage's
 * server-time offset in step with the database's reported offset for as long as the process runs.
 * It also reads, once per request, the trial record stored under this device's id. connect()
 * should run before time-dependent reads, because the stored offset only updates once its listener
 * delivers. fetchTrial answers through its callback exactly once, with null on every failure path.
 */
package org.fenrevio.common.components.cloud;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import org.fenrevio.common.components.ErrorReporter;
import org.fenrevio.common.components.device.BillingHelper;
import org.fenrevio.common.components.localstorage.LocalStorage;
import org.fenrevio.common.components.trial.Trial;

/**
 * The app's link to its cloud database: signs in, keeps the server-time offset in LocalStorage,
 * and reads the trial the server granted this device.
 */
public class CloudClient {
    /**
     * A special database path whose value is the server's clock minus the device's, in
     * milliseconds.
     */
    private static final String TIME_OFFSET_PATH = ".info/serverTimeOffset";
    private static final String TRIALS_PATH = "trials";

    private final FirebaseAuth auth;
    private final FirebaseDatabase database;
    private final BillingHelper billingHelper;
    private final LocalStorage localStorage;
    /**
     * The Trial adapter is built from a separate plain Gson and registered here, so fromJson for
     * Trial.class goes through it.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Trial.class, Trial.typeAdapter(new Gson()))
            .create();

    public CloudClient(FirebaseAuth auth, FirebaseDatabase database, BillingHelper billingHelper,
                       LocalStorage localStorage) {
        this.auth = auth;
        this.database = database;
        this.billingHelper = billingHelper;
        this.localStorage = localStorage;
    }

    /**
     * Signs in and follows the server-time offset from now on.
     */
    public void connect() {
        // The sign-in is started but not awaited; the listener below is attached right away.
        auth.signInAnonymously();
        // A persistent listener: onDataChange runs at first delivery and again whenever the offset
        // changes.
        database.getReference(TIME_OFFSET_PATH).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Long offset = snapshot.getValue(Long.class);
                // A missing offset is stored as 0, so device time is used unchanged.
                // Clock.currentTimeMillis adds this stored value to the device clock.
                localStorage.setTimeOffsetMillis(offset == null ? 0 : offset);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                ErrorReporter.reportNonFatal(error.toException(), "Server time offset unavailable");
            }
        });
    }

    public interface TrialCallback {
        /**
         * trial is null when the server holds none for this device, or could not be read.
         */
        void onTrial(@Nullable Trial trial);
    }

    /**
     * Reads this device's trial record, a JSON object with "start" and "expiry".
     */
    public void fetchTrial(TrialCallback callback) {
        // The record lives at trials/<device id>. It is read once and not followed afterwards.
        database.getReference(TRIALS_PATH).child(billingHelper.getDeviceId())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // The record is stored as a JSON string, not as a tree of children, so it
                        // is read as String and parsed with Gson.
                        String json = snapshot.getValue(String.class);
                        Trial trial = null;
                        if (json != null) {
                            try {
                                trial = gson.fromJson(json, Trial.class);
                            } catch (JsonParseException e) {
                                ErrorReporter.reportNonFatal(e, "Unreadable trial record");
                            }
                        }
                        // Reached in three cases: a parsed trial, no record, or an unparsable
                        // record (reported, then null).
                        callback.onTrial(trial);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        ErrorReporter.reportNonFatal(error.toException(), "Trial record unavailable");
                        // A cancelled read also reports and answers null, so callers see the same
                        // result as for a missing trial.
                        callback.onTrial(null);
                    }
                });
    }
}
