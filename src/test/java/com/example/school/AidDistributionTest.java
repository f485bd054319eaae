/*
 * Exercises the aid tab of MainActivity end to end: creating aid types, paying fees, undoing and
 * cancelling payments, confirming receipt, filtering and searching the student list, and coping
 * with slow database writes. Each test starts from three seeded students in one class and opens
 * the tab through the bottom navigation. It then reads state from the visible RecyclerView rows,
 * the fee total text and the database. Helpers find rows by the displayed student name, so only
 * rows laid out on screen can be checked. holdDatabase blocks the database from another thread so
 * the screen's own writes must wait, which the last two tests use to force timing races.
 */
package com.example.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 21 and 22: aid types and their distribution, through the aid tab (nav_add). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1600dp") // room for the rows under the screen's header
public class AidDistributionTest {
    /**
     * Prefix of the fee total text. Tests append the expected sum and currency, or a dash when the
     * selected type has no fee.
     */
    private static final String TOTAL = "إجمالي الرسوم المدفوعة: ";
    /**
     * Ids of the first, second and third seeded student, in the order the list shows them.
     */
    private int a, b, c;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private RecyclerView rows;

    @Before
    public void seedStudents() throws Exception {
        // Activation and the onboarding flag are set before any test builds MainActivity, so both
        // are in place when it starts.
        TestUtil.activate();
        ActivationPrefs.setOnboardingDone(TestUtil.context(), true);
        // The three students share one class and differ only in name and national id. The search
        // test matches Arabic-Indic digits against the ids 111111111, 222222222 and 333333333.
        int classId = TestUtil.addClass("الصف الأول");
        a = TestUtil.addStudent("أحمد", "111111111", classId, null, "ذكر", null, null);
        b = TestUtil.addStudent("بلال", "222222222", classId, null, "ذكر", null, null);
        c = TestUtil.addStudent("جميل", "333333333", classId, null, "ذكر", null, null);
    }

    private void openAidTab() throws Exception {
        // setup() drives the activity to resumed. The waits then let the bottom navigation, and
        // after the tab click the aid list, appear before any row is read.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        TestUtil.waitUntilDrawn(() -> activity.findViewById(R.id.bottomnav) != null);
        activity.findViewById(R.id.nav_add).performClick();
        TestUtil.waitUntilDrawn(() -> activity.findViewById(R.id.familyAidRecycler) != null);
        rows = activity.findViewById(R.id.familyAidRecycler);
    }

    @Test
    public void feeAidTypeIsAddedPaidReceivedFilteredTotalledAndUndone() throws Exception {
        openAidTab();
        // The fee is typed in Arabic-Indic digits, and the stored type must still hold 10.0, so
        // the save has to read them as the number ten.
        AlertDialog dialog = addAidType("طرد غذائي", "١٠"); // Arabic digits
        TestUtil.waitUntilDrawn(() -> !dialog.isShowing() && names().size() == 3);
        // A type's spinner label is its name followed by its creation date in parentheses. A new
        // type is dated today, and Locale.US keeps the expected digits ASCII.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertEquals("طرد غذائي (" + today + ")", ((Spinner) activity.findViewById(R.id.spPreviousAids)).getSelectedItem());
        AidType type = TestUtil.io(() -> TestUtil.db().aidTypeDao().getAllAidTypes().get(0));
        assertTrue(type.hasFee);
        assertEquals(10.0, type.feeAmount, 0);
        // Before payment, a fee type's receive button shows its pay-first label and is disabled.
        assertEquals("ادفع أولاً", button("أحمد", R.id.btnReceive).getText().toString());
        assertFalse(button("أحمد", R.id.btnReceive).isEnabled());

        // Ahmad pays, then receives after confirming.
        button("أحمد", R.id.btnPay).performClick();
        // The total sums the fees paid for the selected type: one payment of 10 gives 10.0.
        TestUtil.waitUntilDrawn(() -> total().equals(TOTAL + "10.0 شيكل"));
        button("أحمد", R.id.btnReceive).performClick();
        // Receiving asks for confirmation, and only the positive button records it.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestUtil.waitUntilDrawn(() -> button("أحمد", R.id.btnReceive).getText().toString().equals("تم الاستلام"));

        // Bilal pays, and the Snackbar's undo takes it back: the total shows one fee again.
        button("بلال", R.id.btnPay).performClick();
        // Two payments give 20.0. The wait also needs the undo action to be on screen before it is
        // pressed.
        TestUtil.waitUntilDrawn(() -> total().equals(TOTAL + "20.0 شيكل") && undoButton() != null);
        undoButton().performClick();
        // The row repaints after the total when the list rebinds it in between.
        TestUtil.waitUntilDrawn(() -> total().equals(TOTAL + "10.0 شيكل")
                && button("بلال", R.id.btnPay).getText().toString().equals("دفع"));
        // Payment state is keyed by student, type id and type date. This check confirms the undo
        // reverted the stored payment, not only the screen.
        assertFalse(TestUtil.io(() -> Boolean.TRUE.equals(
                TestUtil.db().aidDistributionDao().isFeePaid(b, type.id, type.createdAt))));

        // Jamil pays only. Filters: all, received, not received, paid, unpaid.
        button("جميل", R.id.btnPay).performClick();
        TestUtil.waitUntilDrawn(() -> total().equals(TOTAL + "20.0 شيكل"));
        Spinner filter = activity.findViewById(R.id.spStudentAid);
        // The first student is paid and received, the second neither, the third paid only. So
        // filter positions 0 to 4 give: all three; the first; the second and third; the first and
        // third; the second.
        List<List<String>> expected = Arrays.asList(
                Arrays.asList("أحمد", "بلال", "جميل"), Arrays.asList("أحمد"), Arrays.asList("بلال", "جميل"),
                Arrays.asList("أحمد", "جميل"), Arrays.asList("بلال"));
        for (int i = 0; i < expected.size(); i++) {
            filter.setSelection(i);
            List<String> want = expected.get(i);
            waitForRows(want);
            assertEquals("filter " + filter.getSelectedItem(), want, names());
        }
    }

    @Test
    public void addAidTypeRefusesAnEmptyNameOrFeeAndSelectsTheNewType() throws Exception {
        // An older fee type of 5, dated 2020-01-01, exists before the tab opens and nobody has
        // paid it, so the total starts at 0.0.
        TestUtil.io(() -> TestUtil.db().aidTypeDao().upsertAidType(new AidType("كسوة", "2020-01-01", true, 5, null)));
        openAidTab();
        TestUtil.waitUntilDrawn(() -> total().equals(TOTAL + "0.0 شيكل"));

        // A name of only spaces counts as empty: the dialog stays open with an error on the name
        // field.
        AlertDialog dialog = addAidType("  ", null);
        TestUtil.waitUntilDrawn(() -> true);
        assertTrue(dialog.isShowing());
        assertEquals("يرجى إدخال اسم المساعدة", ((EditText) dialog.findViewById(R.id.etAidName)).getError().toString());
        ((EditText) dialog.findViewById(R.id.etAidName)).setText("سلة");
        ((CheckBox) dialog.findViewById(R.id.chkHasFee)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestUtil.waitUntilDrawn(() -> true);
        assertTrue(dialog.isShowing());
        assertEquals("يرجى إدخال قيمة الرسوم", ((EditText) dialog.findViewById(R.id.etFeeValue)).getError().toString());
        // Both refused saves leave only the seeded type in the database.
        assertEquals(1, (int) TestUtil.io(() -> TestUtil.db().aidTypeDao().countAidTypes()));

        // A type without a fee; the list is newest first, and the spinner picks the new one.
        ((CheckBox) dialog.findViewById(R.id.chkHasFee)).setChecked(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // For a type without a fee, the total shows a dash instead of a sum.
        TestUtil.waitUntilDrawn(() -> !dialog.isShowing() && total().equals(TOTAL + "—"));
        assertTrue(((Spinner) activity.findViewById(R.id.spPreviousAids)).getSelectedItem().toString().startsWith("سلة ("));
        // Without a fee the pay button is hidden and receive is available at once.
        TestUtil.waitUntilDrawn(() -> names().size() == 3
                && button("أحمد", R.id.btnPay).getVisibility() == View.GONE
                && button("أحمد", R.id.btnReceive).getText().toString().equals("استلم"));
    }

    @Test
    public void cancelPayAsksFirstIsRefusedAfterReceiptAndSearchFindsNameOrId() throws Exception {
        AidDistributionDao dao = TestUtil.db().aidDistributionDao();
        int typeId = TestUtil.io(() -> TestUtil.db().aidTypeDao().upsertAidType(new AidType("طرد", "2026-03-01", true, 15, null)));
        // Seeded through the DAO: the first student has paid and received, the second has only
        // paid. With a fee of 15 the screen opens on 30.0.
        TestUtil.io(() -> {
            dao.markPaidEnsuringRow(a, typeId, "2026-03-01");
            dao.markReceivedEnsuringRow(a, typeId, "2026-03-01");
            dao.markPaidEnsuringRow(b, typeId, "2026-03-01");
            return null;
        });
        openAidTab();
        TestUtil.waitUntilDrawn(() -> total().equals(TOTAL + "30.0 شيكل")
                && button("بلال", R.id.btnPay).getText().toString().equals("إلغاء الدفع")
                && button("أحمد", R.id.btnReceive).getText().toString().equals("تم الاستلام"));

        // Cancelling a payment after receipt is refused with a message, and the stored payment
        // stays.
        button("أحمد", R.id.btnPay).performClick();
        TestUtil.waitUntilDrawn(() -> find(activity.findViewById(R.id.fragment_container),
                "لا يمكن إلغاء الدفع بعد تأكيد الاستلام.") != null);
        assertTrue(TestUtil.io(() -> dao.isFeePaid(a, typeId, "2026-03-01")));

        // Cancelling a payment not yet received asks first. After confirming, the total drops by
        // 15 and receive again needs payment.
        button("بلال", R.id.btnPay).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestUtil.waitUntilDrawn(() -> total().equals(TOTAL + "15.0 شيكل"));
        assertFalse(TestUtil.io(() -> dao.isFeePaid(b, typeId, "2026-03-01")));
        assertEquals("ادفع أولاً", button("بلال", R.id.btnReceive).getText().toString());

        // Search matches names after folding the hamza, and national ids typed in Arabic-Indic
        // digits. Emptying the field brings all rows back.
        EditText search = activity.findViewById(R.id.etSearch);
        search.setText("احمد"); // hamza folded
        waitForRows(Arrays.asList("أحمد"));
        search.setText("٣٣٣"); // national id in Arabic digits
        waitForRows(Arrays.asList("جميل"));
        search.setText("");
        waitForRows(Arrays.asList("أحمد", "بلال", "جميل"));
    }

    @Test
    public void aidTypeSaveEndingAfterARotationAddsTheTypeWithoutACrash() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions from any thread are collected instead of ending the run, so a
        // failure in the save's callback after recreation shows up as an entry in crashes.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        CountDownLatch release = null;
        try {
            openAidTab();
            // Another write holds the database, so the dialog's save is still running when the
            // screen rotates.
            release = holdDatabase();
            addAidType("سلة", null);
            // recreate() destroys the activity the dialog belonged to and builds a new one while
            // the save is still blocked.
            activity = controller.recreate().get();
            // Releasing the database lets the pending save finish while the recreated screen is
            // showing.
            release.countDown();
            // Stops waiting at the first crash or once the new type is selected. String.valueOf
            // keeps a null selection from throwing.
            TestUtil.waitUntilDrawn(() -> !crashes.isEmpty()
                    || String.valueOf(((Spinner) activity.findViewById(R.id.spPreviousAids)).getSelectedItem()).startsWith("سلة ("));
            assertEquals("[]", crashes.toString());
        } finally {
            // Releases the held transaction and restores the previous handler even when an
            // assertion fails, so later tests are neither blocked nor silenced.
            if (release != null) release.countDown();
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void aRowReboundBeforeItsStatusLookupEndsKeepsItsOwnStudentsButtons() throws Exception {
        int typeId = TestUtil.io(() -> TestUtil.db().aidTypeDao().upsertAidType(new AidType("طرد", "2026-03-01", true, 15, null)));
        TestUtil.io(() -> { TestUtil.db().aidDistributionDao().markPaidEnsuringRow(a, typeId, "2026-03-01"); return null; });
        openAidTab();
        TestUtil.waitUntilDrawn(() -> names().size() == 3 && button("أحمد", R.id.btnPay).getText().toString().equals("إلغاء الدفع"));
        // A fast scroll binds Bilal's row to Ahmad, then back to Bilal while Jamil's payment waits
        // on a busy database: Ahmad's looked-up state arrives while the row shows Bilal again.
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(1);
        RecyclerView.Adapter adapter = rows.getAdapter();
        // The holder at position 1 shows the second student. Binding it to position 0 makes it
        // show the first student, and the sleep gives that bind time to start its work.
        adapter.bindViewHolder(row, 0);
        Thread.sleep(500);
        CountDownLatch release = holdDatabase();
        button("جميل", R.id.btnPay).performClick();
        // The holder is rebound to the second student while the database is held. Idling the main
        // looper then runs any callbacks already posted to it.
        adapter.bindViewHolder(row, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The pay label is captured before release, while the third student's payment is still
        // blocked.
        String pay = ((Button) row.itemView.findViewById(R.id.btnPay)).getText().toString();
        release.countDown();
        assertEquals("الاسم: بلال", ((TextView) row.itemView.findViewById(R.id.tvStudentName)).getText().toString());
        // The row must keep the second student's unpaid label, not the first student's paid one.
        assertEquals("دفع", pay);
        // After release the third payment lands: 15 from the first student plus 15 from the third
        // gives 30.0.
        TestUtil.waitUntilDrawn(() -> total().equals(TOTAL + "30.0 شيكل"));
    }

    // ───────────── screen helpers ─────────────

    private AlertDialog addAidType(String name, String fee) throws Exception {
        activity.findViewById(R.id.btnAddAidType).performClick();
        TestUtil.waitUntilDrawn(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etAidName)).setText(name);
        if (fee != null) {
            ((CheckBox) dialog.findViewById(R.id.chkHasFee)).setChecked(true);
            ((EditText) dialog.findViewById(R.id.etFeeValue)).setText(fee);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    /** Another writer holds the database (up to 10 s) until the returned latch is counted down. */
    private static CountDownLatch holdDatabase() throws InterruptedException {
        // held makes the caller wait until the transaction has begun, so the database is busy on
        // return. release ends the transaction, and if it is never counted down the transaction
        // still ends after 10 seconds.
        CountDownLatch held = new CountDownLatch(1), release = new CountDownLatch(1);
        // The Callable form lets the lambda call await, which throws InterruptedException, and
        // return its result.
        new Thread(() -> TestUtil.db().runInTransaction((Callable<Boolean>) () -> {
            held.countDown();
            return release.await(10, TimeUnit.SECONDS);
        })).start();
        held.await();
        return release;
    }

    /**
     * Reads the fee total line as plain text.
     */
    private String total() {
        return ((TextView) activity.findViewById(R.id.tvUnpaidFees)).getText().toString();
    }

    /**
     * Collects the names of the rows currently laid out, in screen order, with the label prefix
     * removed. Rows off screen are not included.
     */
    private List<String> names() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvStudentName)).getText().toString()
                    .replace("الاسم: ", ""));
        }
        return out;
    }

    /**
     * If the wait times out, the names are compared once more with assertEquals, so the failure
     * shows the expected and actual lists.
     */
    private void waitForRows(List<String> want) throws Exception {
        try {
            TestUtil.waitUntilDrawn(() -> names().equals(want));
        } catch (AssertionError e) {
            assertEquals(want, names());
        }
    }

    /**
     * Finds the laid-out row whose name label matches exactly and returns its child with the given
     * id. A missing row fails the test.
     */
    private Button button(String student, int id) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvStudentName)).getText().toString().equals("الاسم: " + student)) {
                return row.findViewById(id);
            }
        }
        throw new AssertionError("no row for " + student);
    }

    private View undoButton() {
        // Looks for the undo action by its text anywhere under the fragment container, giving null
        // while it is not shown.
        return find(activity.findViewById(R.id.fragment_container), "تراجع");
    }

    private static View find(View view, String text) {
        // Depth-first search for a TextView whose whole text equals the given one. contentEquals
        // compares any CharSequence, so styled text matches too, and buttons are found as
        // TextViews.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
