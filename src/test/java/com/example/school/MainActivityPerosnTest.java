/*
 * Seeds one class with two students and opens MainActivityPerosn. One student has a birth date
 * nine years and one month back; the other has none. The test checks the list rows: each row shows
 * the name and a gender-and-age line, a tap or a long press shows a toast with the student's name,
 * and the present checkbox opens a confirm dialog. Its positive button shows a toast with the new
 * status.
 */
package com.example.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 33: the demo student list (MainActivityPerosn, registered; nothing in the app starts it). */
@RunWith(AppTestRunner.class)
public class MainActivityPerosnTest {

    @Test
    public void listsTheStudentsWithTheirAgesAndRowActionsToast() throws Exception {
        TestUtil.activate();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -9);
        c.add(Calendar.MONTH, -1);
        // Going back one extra month puts the birthday clearly in the past, so the computed age is
        // 9 whole years, not 8 on the days before the birthday; Locale.US keeps the digits ASCII.
        String nineYearsAgo = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
        int classId = TestUtil.addClass("الصف الرابع");
        TestUtil.addStudent("سارة", "123456789", classId, null, "أنثى", nineYearsAgo, null);
        TestUtil.addStudent("عمر", "987654321", classId, null, "ذكر", null, null);

        MainActivityPerosn a = Robolectric.buildActivity(MainActivityPerosn.class).setup().get();
        RecyclerView rp = a.findViewById(R.id.rp);
        // The rows arrive after setup, so the test polls the adapter until both students are there
        // before touching view holders.
        TestUtil.waitUntil(() -> rp.getAdapter().getItemCount() == 2);
        // Robolectric does no layout pass of its own; measuring and laying out at 1080x1920 binds
        // the view holders, so findViewHolderForAdapterPosition returns rows rather than null.
        rp.measure(0, 0);
        rp.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder sara = rp.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder omar = rp.findViewHolderForAdapterPosition(1);
        // Position 0 is the first student added and position 1 the second, so the list keeps
        // insertion order here.
        assertEquals("سارة", ((TextView) sara.itemView.findViewById(R.id.tvStudentName)).getText().toString());
        assertEquals("أنثى • 9 سنة", ((TextView) sara.itemView.findViewById(R.id.tvGenderAge)).getText().toString());
        // The second student has no birth date, so the age part of the line is a dash instead of a
        // number.
        assertEquals("ذكر • —", ((TextView) omar.itemView.findViewById(R.id.tvGenderAge)).getText().toString());

        sara.itemView.performClick();
        assertEquals("Click: سارة", ShadowToast.getTextOfLatestToast());
        omar.itemView.performLongClick();
        assertEquals("Long Click: عمر", ShadowToast.getTextOfLatestToast());

        // The checkbox's click handler posts the dialog, which is why the main looper is idled
        // before getLatestDialog is read.
        sara.itemView.findViewById(R.id.checkPresent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast fires only after the positive button, so confirming is what records the
        // status.
        assertEquals("حالة سارة = حاضر", ShadowToast.getTextOfLatestToast());
    }
}
