/*
 * Runs the bulk SMS flows end to end. One starts from the students tab's toolbar action, the other
 * from a spreadsheet picked in Settings. Each goes through the write and confirm dialogs to the
 * WorkManager batch and its notifications. setUp grants the permissions and registers a stub SMS
 * binder. ShadowSmsManager keeps only the last multipart send, so record() runs inside every poll,
 * adding each destination to sentTo and keeping the last text. The tests check which numbers get a
 * text, cancelling from the progress notification, an 800-row batch, and numbers read from .xlsx
 * files built with Apache POI.
 */
package com.example.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.android.internal.telephony.ISms;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;

/** Bulk SMS from the students tab, its cancel action, and SMS to an Excel file's numbers from Settings. */
@RunWith(AppTestRunner.class)
public class SmsTest {
    /**
     * Set by the two step helpers so the polling lambdas can reach its views.
     */
    private MainActivity activity;
    /**
     * A set, because polling reads the same last send many times and it must count once.
     */
    private final Set<String> sentTo = new HashSet<>();
    private String lastText;

    @Before
    public void setUp() {
        TestUtil.activate();
        shadowOf((Application) TestUtil.context()).grantPermissions(
                Manifest.permission.SEND_SMS, Manifest.permission.POST_NOTIFICATIONS);
        // The host's device has no SMS service until one is registered (as a SIM gives a phone);
        // SmsManager.divideMessage asks it for the subscription. ShadowSmsManager records the sends.
        IBinder token = new Binder();
        // The proxy returns a fixed binder token for asBinder, 0 or false for int and boolean
        // methods, and null for every other method.
        ShadowServiceManager.addBinderService("isms", ISms.class, (ISms) Proxy.newProxyInstance(
                ISms.class.getClassLoader(), new Class<?>[]{ISms.class},
                (proxy, m, args) -> m.getName().equals("asBinder") ? token
                        : m.getReturnType() == int.class ? 0 : m.getReturnType() == boolean.class ? false : null));
    }

    @Test
    public void studentsTabTextsEachNumberAndListsTheStudentWithout() throws Exception {
        int c = TestUtil.addClass("الأول");
        // Only the first student has a phone; the second gets an alternative phone below and the
        // third has none, which gives two valid numbers and one student without.
        TestUtil.addStudent("أحمد", "111111111", c, null, "ذكر", null, "059-111-1111");
        int sara = TestUtil.addStudent("سارة", "222222222", c, null, "أنثى", null, null);
        TestUtil.addStudent("عمر", "333333333", c, null, "ذكر", null, null);
        TestUtil.io(() -> {
            Student s = TestUtil.db().studentDao().getById(sara);
            s.setAltPhone("0592222222");
            TestUtil.db().studentDao().updateStudent(s);
            return null;
        });
        sendFromStudentsTab(3, "اجتماع أولياء الأمور غداً");

        android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        String summary = shadowOf(confirm).getMessage().toString();
        assertTrue(summary, summary.contains("أرقام صالحة: 2") && summary.contains("بدون رقم صالح: 1"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String without = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(without, without.contains("عمر") && !without.contains("أحمد") && !without.contains("سارة"));

        waitForWork("bulk_sms_students", WorkInfo.State.SUCCEEDED);
        // Both local numbers go out in +970 form, with the leading 0 and the dashes dropped:
        // 059-111-1111 becomes +970591111111.
        assertEquals(new HashSet<>(Arrays.asList("+970591111111", "+970592222222")), sentTo);
        assertEquals("اجتماع أولياء الأمور غداً", lastText);
        assertEquals("انتهى إرسال الرسائل", title(smsNotification(SUMMARY)));
    }

    @Test
    public void theNotificationsCancelActionStopsARunningBatch() throws Exception {
        int c = TestUtil.addClass("الأول");
        for (int i = 1; i <= 3; i++) {
            TestUtil.addStudent("طالب " + i, "10000000" + i, c, null, "ذكر", null, "059000000" + i);
        }
        sendFromStudentsTab(3, "تذكير");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The batch runs as foreground work of the type the manifest gives SystemForegroundService.
        // WorkManager starts that service on its own thread, so the first text may come first.
        Application app = (Application) TestUtil.context();
        // The poll stops once one text has gone out and the foreground service start is captured,
        // so the cancel below lands mid-batch.
        TestUtil.waitUntil(() -> { record(); return sentTo.size() == 1 && shadowOf(app).peekNextStartedService() != null; });
        Intent fg = shadowOf(app).getNextStartedService();
        // WorkManager passes the foreground service type to the service as an int extra under this
        // key.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, fg.getIntExtra("KEY_FOREGROUND_SERVICE_TYPE", 0));
        Notification progress = smsNotification(PROGRESS);
        assertEquals("إلغاء", progress.actions[0].title.toString());
        // Sending the action's PendingIntent is what a tap on the notification's cancel button
        // does.
        progress.actions[0].actionIntent.send();
        waitForWork("bulk_sms_students", WorkInfo.State.CANCELLED);
        TestUtil.waitUntil(() -> "تم إلغاء الإرسال".equals(title(smsNotification(SUMMARY))));
        record();
        // Recording once more after the cancel shows no text went out beyond the first.
        assertEquals(1, sentTo.size());
    }

    @Test
    public void aShownListOfSeveralHundredStudentsGoesOutAsOneBatch() throws Exception {
        int c = TestUtil.addClass("الأول");
        // The phones are 059 plus a zero-padded 7-digit index, e.g. 5 gives 0590000005, so all 800
        // numbers are distinct and valid.
        for (int i = 0; i < 800; i++) TestUtil.addStudent("طالب " + i, "", c, null, "ذكر", null, String.format("059%07d", i));
        sendFromStudentsTab(800, "تذكير");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A progress text of 1 / 800 shows all 800 shown rows went into one batch; the test then
        // cancels rather than waiting for every send.
        TestUtil.waitUntil(() -> smsNotification(PROGRESS) != null
                && "إرسال 1 / 800".equals(String.valueOf(smsNotification(PROGRESS).extras.getCharSequence(Notification.EXTRA_TEXT))));
        smsNotification(PROGRESS).actions[0].actionIntent.send();
        waitForWork("bulk_sms_students", WorkInfo.State.CANCELLED);
    }

    @Test
    public void settingsSendsToTheNumbersOfAnExcelFile() throws Exception {
        // The header row names a phone column. Arabic-Indic digits must become ASCII. The 00970
        // row must send nothing beyond the first number's local form, and the 4-digit row is
        // rejected, leaving two numbers.
        File xlsx = sheet("phones.xlsx", new String[][]{
                {"الاسم", "رقم الهاتف"},
                {"أم أحمد", "0591234567"},
                {"أبو سارة", "٠٥٩٧٦٥٤٣٢١"},
                {"مكرر", "00970591234567"},
                {"قصير", "1234"}});
        pickExcelFromSettingsAndWrite(xlsx, "موعد توزيع المساعدات");

        waitForWork("bulk_sms_excel", WorkInfo.State.SUCCEEDED);
        // These go out in the local form they had in the sheet, unlike the students tab's +970
        // form.
        assertEquals(new HashSet<>(Arrays.asList("0591234567", "0597654321")), sentTo);
        assertEquals("موعد توزيع المساعدات", lastText);
    }

    @Test
    public void aSheetWithoutAPhoneColumnSendsNothingAndSaysSo() throws Exception {
        File xlsx = sheet("names.xlsx", new String[][]{
                {"الاسم", "المدينة"},
                {"أم أحمد", "غزة"},
                {"أبو سارة", "خانيونس"}});
        pickExcelFromSettingsAndWrite(xlsx, "رسالة");

        // Without a phone column a message dialog appears instead of the write dialog; after it
        // shows, no work exists under the tag and nothing was sent.
        TestUtil.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()
                        .toString().contains("لم يُعثر على أرقام"));
        assertTrue(TestUtil.io(() -> WorkManager.getInstance(TestUtil.context())
                .getWorkInfosByTag("bulk_sms_excel").get()).isEmpty());
        record();
        assertTrue(sentTo.isEmpty());
    }

    // ───────────── steps ─────────────

    private void sendFromStudentsTab(int rows, String message) throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((BottomNavigationView) activity.findViewById(R.id.bottomnav)).setSelectedItemId(R.id.nav_student);
        // The list shows 100 students until "show all" is tapped.
        for (int want : new int[]{Math.min(rows, 100), rows}) {
            // For 3 rows both waits are for 3 and show all is never tapped; for 800 the first wait
            // is for 100, then the tap, then 800.
            TestUtil.waitUntil(() -> {
                RecyclerView rv = activity.findViewById(R.id.studentListRecycler);
                return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == want;
            });
            if (want < rows) activity.findViewById(R.id.btnShowAll).performClick();
        }
        ((MaterialToolbar) activity.findViewById(R.id.topAppBar)).getMenu()
                .performIdentifierAction(R.id.action_send_to_all, 0);
        // The toolbar action posts its dialog, so the looper is idled before the dialog is
        // fetched.
        idle();
        // The write dialog is a framework AlertDialog whose custom view is the EditText itself.
        android.app.AlertDialog write = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(write).getView()).setText(message);
        write.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void pickExcelFromSettingsAndWrite(File xlsx, String message) throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((BottomNavigationView) activity.findViewById(R.id.bottomnav)).setSelectedItemId(R.id.nav_settings);
        idle();
        activity.findViewById(R.id.btnImportExcelPhone).performClick();
        idle();
        // The pick is launched for a result, and the test answers it with the file's URI as if the
        // user had chosen it.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(xlsx)));
        idle();
        // This dialog is an AppCompat one, so its EditText is found by walking the decor view.
        androidx.appcompat.app.AlertDialog write = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(write.getWindow().getDecorView()).setText(message);
        write.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Waits for the batch to end while recording each text the host's SmsManager is given. */
    private void waitForWork(String tag, WorkInfo.State state) throws Exception {
        // The batch runs on WorkManager's threads, so this waits up to 30 seconds, checking only
        // the first WorkInfo under the tag.
        TestUtil.waitUntil(30_000, () -> {
            record();
            List<WorkInfo> infos = WorkManager.getInstance(TestUtil.context()).getWorkInfosByTag(tag).get();
            return !infos.isEmpty() && infos.get(0).getState() == state;
        });
    }

    /**
     * Joining the parts rebuilds the whole text, however many pieces the message was split into.
     */
    private void record() {
        ShadowSmsManager.TextMultipartParams p =
                shadowOf(TestUtil.context().getSystemService(SmsManager.class)).getLastSentMultipartTextMessageParams();
        if (p != null) {
            sentTo.add(p.getDestinationAddress());
            lastText = String.join("", p.getParts());
        }
    }

    /** The worker's notifications: the running batch's progress, and the summary at its end. */
    private static final int PROGRESS = 1001, SUMMARY = 1002;

    /**
     * The shadow returns null while no notification with that id is posted, which is why callers
     * check for null.
     */
    private static Notification smsNotification(int id) {
        NotificationManager nm = TestUtil.context().getSystemService(NotificationManager.class);
        return shadowOf(nm).getNotification(id);
    }

    private static String title(Notification n) {
        return n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    /**
     * Writes one sheet of string cells, row 0 as header, into the cache directory so it can be
     * handed back as a file URI.
     */
    private static File sheet(String name, String[][] cells) throws Exception {
        File f = new File(TestUtil.context().getCacheDir(), name);
        try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(f)) {
            Sheet s = wb.createSheet("Sheet1");
            for (int r = 0; r < cells.length; r++) {
                Row row = s.createRow(r);
                for (int c = 0; c < cells[r].length; c++) row.createCell(c).setCellValue(cells[r][c]);
            }
            wb.write(out);
        }
        return f;
    }

    /**
     * Depth-first search that returns the first EditText under v, or null if there is none.
     */
    private static EditText findEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /**
     * Runs everything queued on the main looper, so posted dialogs and UI updates are done before
     * the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
