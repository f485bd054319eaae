/*
 * Produces and checks six-digit activation codes derived from the calendar date. The daily code
 * uses the yyyyMMdd date and the monthly code uses yyyyMM. Each is an HMAC-SHA256 of a tagged
 * message under the fixed key SECRET, with SALT appended. verifyDaily accepts codes from a
 * trailing window of days, while verifyMonthly accepts only the current month's code.
 */
package com.example.school;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class LicenseManager {
    private static final String SECRET = "CHANGE_ME_HMAC_SECRET";
    private static final String SALT   = "RafahAidApp";

    /**
     * The 256-bit digest is read as a positive number, reduced modulo 1,000,000 and zero-padded to
     * six digits, so a remainder of 4217 becomes "004217".
     */
    private static String hmac(String key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] h = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        BigInteger n = new BigInteger(1, h);
        BigInteger mod = n.mod(BigInteger.valueOf(1_000_000));
        return String.format(Locale.US, "%06d", mod.intValue());
    }

    /** كود يومي ستة أرقام */
    public static String dailyCode(Calendar c) {
        // Locale.US keeps the date digits independent of the device locale, so every device builds
        // the same message for the same day.
        String date = new SimpleDateFormat("yyyyMMdd", Locale.US).format(c.getTime());
        String msg = "D|" + date + "|" + SALT;
        // Any crypto failure yields the empty string instead of an exception.
        try { return hmac(SECRET, msg); } catch (Exception e) { return ""; }
    }

    /** كود شهري ستة أرقام */
    public static String monthlyCode(Calendar c) {
        String ym = new SimpleDateFormat("yyyyMM", Locale.US).format(c.getTime());
        String msg = "M|" + ym + "|" + SALT;
        try { return hmac(SECRET, msg); } catch (Exception e) { return ""; }
    }

    /** يقبل كود أي يوم من آخر windowDays أيام بدءًا من اليوم */
    public static boolean verifyDaily(String input, int windowDays) {
        if (input == null) return false;
        Calendar now = Calendar.getInstance();
        // Checks today first, then steps back one day per pass. A window of 3 on the 10th tries
        // the 10th, 9th and 8th, and a window of 0 or less accepts nothing.
        for (int i=0; i<windowDays; i++) {
            if (input.equals(dailyCode(now))) return true;
            now.add(Calendar.DAY_OF_MONTH, -1);
        }
        return false;
    }

    public static boolean verifyMonthly(String input) {
        if (input == null) return false;
        // There is no window here, so last month's code fails as soon as the month changes.
        return input.equals(monthlyCode(Calendar.getInstance()));
    }

    /**
     * Uses the same pattern as the daily message date, so the value lines up with dailyCode for
     * today.
     */
    public static String todayYMD() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(Calendar.getInstance().getTime());
    }

    public static String thisMonthYM() {
        return new SimpleDateFormat("yyyyMM", Locale.US).format(Calendar.getInstance().getTime());
    }
}
