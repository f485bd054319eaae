/*
 * Builds the app's single Room database once per process and hands it out through getINSTANCE.
 * Queries run on a pool of two threads and transactions on one thread, and every SQL statement is
 * logged from its own thread. HealthTypeSeeder.seedOrUpdate is queued on a single background
 * executor each time the client is built and also when the database file is first created, so on a
 * fresh install it runs twice, one run after the other.
 */
package com.example.school;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DataBaseClient {

    // ===== Singleton
    private static final String DB_NAME = "ApplocalDatabaseB";
    /**
     * volatile, so a thread that sees a non-null value also sees a fully built client.
     */
    private static volatile DataBaseClient INSTANCE;

    // ===== Executors
    private static final ExecutorService QUERY_EXECUTOR = Executors.newFixedThreadPool(2);
    private static final ExecutorService TX_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Having one thread means the two queued seeding runs never overlap.
     */
    private static final ExecutorService IO_EXECUTOR = Executors.newSingleThreadExecutor();

    private final AppDataBase appDataBase;

    // ===== Constructor
    private DataBaseClient(Context context) {

        appDataBase = Room.databaseBuilder(
                        context.getApplicationContext(),
                        AppDataBase.class,
                        DB_NAME
                )
                .fallbackToDestructiveMigration()
                .fallbackToDestructiveMigrationOnDowngrade()
                .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
                .setQueryExecutor(QUERY_EXECUTOR)
                .setTransactionExecutor(TX_EXECUTOR)
                .setQueryCallback(
                        (sql, args) -> Log.d("ROOM_SQL", sql + "  ARGS=" + args),
                        Executors.newSingleThreadExecutor()
                )

                .addCallback(new RoomDatabase.Callback() {

                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        super.onCreate(db);
                        // Posted to the executor rather than run inline, so the open that
                        // triggered onCreate does not wait for seeding.
                        IO_EXECUTOR.execute(
                                () -> HealthTypeSeeder.seedOrUpdate(DataBaseClient.this.appDataBase)
                        );
                    }

                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        super.onOpen(db);
                        // SQLite keeps foreign key enforcement off by default and applies the
                        // setting per connection, so it is turned on at each open.
                        db.execSQL("PRAGMA foreign_keys=ON");
                    }
                })
                .build();

        // ===== تعبئة/تحديث البيانات الأساسية عند إنشاء العميل
        IO_EXECUTOR.execute(
                () -> HealthTypeSeeder.seedOrUpdate(appDataBase)
        );
    }

    // ===== getter Singleton
    public static DataBaseClient getINSTANCE(Context context) {

        // Double-checked locking: the lock is taken only while no instance exists, and the second
        // check stops two threads from both building one.
        if (INSTANCE == null) {
            synchronized (DataBaseClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DataBaseClient(context);
                }
            }
        }
        return INSTANCE;
    }

    // ===== getter Room
    public AppDataBase appDataBase() {
        return appDataBase;
    }
}
