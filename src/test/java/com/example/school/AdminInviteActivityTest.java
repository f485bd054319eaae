/*
 * Drives the admin invite screen under Robolectric, pressing its buttons and reading the toast
 * each press leaves. One test generates, copies and saves a code; the other walks through the
 * checks on the code, the duration and the custom day count. Both tests activate the app before
 * building the activity, and every save that passes the local checks ends in the same refusal
 * toast.
 */
package com.example.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 32: admin invite codes (AdminInviteActivity, registered; nothing in the app starts it). */
@RunWith(AppTestRunner.class)
public class AdminInviteActivityTest {

    /**
     * Clicks the view, runs the main looper's pending work so posted handlers finish, then returns
     * the newest toast text. A click that shows no toast would return the text of an earlier one.
     */
    private static String click(AdminInviteActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void generateCopyAndSaveWhichTheLicenceServerRefuses() {
        TestUtil.activate();
        AdminInviteActivity a = Robolectric.buildActivity(AdminInviteActivity.class).setup().get();
        EditText code = a.findViewById(R.id.etCode);

        click(a, R.id.btnGenerate);
        String generated = code.getText().toString();
        // Ten characters drawn from A–Z and 2–9, leaving out I, O, 0 and 1.
        assertTrue(generated, generated.matches("[A-HJ-NP-Z2-9]{10}"));

        assertEquals("تم نسخ الكود", click(a, R.id.btnCopy));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(generated, cm.getPrimaryClip().getItemAt(0).getText().toString());

        assertEquals("فشل: رفض خادم التراخيص الطلب", click(a, R.id.btnSave));
    }

    @Test
    public void emptyCodeMissingDurationAndBadCustomDaysGiveTheirMessages() {
        TestUtil.activate();
        AdminInviteActivity a = Robolectric.buildActivity(AdminInviteActivity.class).setup().get();
        RadioGroup durations = a.findViewById(R.id.rgDurations);
        EditText days = a.findViewById(R.id.etCustomDays);

        assertEquals("لا يوجد كود لنسخه", click(a, R.id.btnCopy));
        assertEquals("اكتبي/ولّدي كوداً أولاً", click(a, R.id.btnSave));

        ((EditText) a.findViewById(R.id.etCode)).setText("abcdefghjk");
        durations.clearCheck();
        assertEquals("مدة غير صحيحة", click(a, R.id.btnSave));

        durations.check(R.id.rbCustom);
        assertEquals(View.VISIBLE, a.findViewById(R.id.customDaysRow).getVisibility());
        // Empty text, zero, and a 20-digit number above Long.MAX_VALUE (19 digits) must each be
        // refused. Ten days then gets as far as the server refusal.
        for (String bad : new String[] {"", "0", "99999999999999999999"}) {
            days.setText(bad);
            assertEquals(bad, "مدة غير صحيحة", click(a, R.id.btnSave));
        }
        days.setText("10");
        assertEquals("فشل: رفض خادم التراخيص الطلب", click(a, R.id.btnSave));

        durations.check(R.id.rbYear);
        assertEquals(View.GONE, a.findViewById(R.id.customDaysRow).getVisibility());
    }
}
