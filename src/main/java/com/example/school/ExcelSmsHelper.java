/*
 * Reads contacts from the first sheet of a spreadsheet opened through the content resolver. It
 * finds the phone column by header keyword or, failing that, by scanning cell contents, and the
 * optional name column by header keyword. Each row after row 0 is checked and normalized, every
 * rejection is tallied in a ParseReport with up to ten raw values sampled, and accepted contacts
 * are then deduplicated by phone, keeping the first in sheet order. An exception while opening or
 * parsing is swallowed, and the result holds whatever was collected by then.
 */
package com.example.school;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Parses a contacts spreadsheet (first sheet) into a list of contacts.
 */
public class ExcelSmsHelper {

    /**
     * The name is empty when no name column is found, and the phone is already normalized.
     */
    public static class ExcelContact {
        public final String name;
        public final String phone;
        public ExcelContact(String n, String p) {
            this.name = n;
            this.phone = p;
        }
    }

    /** Diagnostics of an import. */
    public static class ParseReport {
        /**
         * Set to the last row index, which counts the rows after the header, blank or missing ones
         * included. It stays 0 when no phone column is found or reading fails before the loop
         * ends.
         */
        public int totalRows;
        /**
         * Counted before deduplication, so distinct contacts equal valid minus duplicates.
         */
        public int valid;
        public int duplicates;
        public int empty;
        public int invalidLen;
        public int invalidPrefix;
        public int other;
        /** Sample of rejected raw values (at most 10). */
        public final List<String> samples = new ArrayList<>();
    }

    /** Returns the parsed contacts together with the parse report. */
    public static android.util.Pair<List<ExcelContact>, ParseReport> readContactsWithReport(Context ctx, Uri uri) {
        ParseReport rep = new ParseReport();
        List<ExcelContact> out = new ArrayList<>();
        try (InputStream in = ctx.getContentResolver().openInputStream(uri);
             Workbook wb = WorkbookFactory.create(in)) {
            Sheet sheet = wb.getSheetAt(0);
            DataFormatter fmt = new DataFormatter(java.util.Locale.getDefault());
            int lastRow = sheet.getLastRowNum();
            int phoneCol = detectPhoneColumn(sheet, fmt);
            int nameCol = detectNameColumn(sheet, fmt);
            // Without a phone column, the list is empty and every report counter stays zero.
            if (phoneCol < 0) return new android.util.Pair<>(out, rep);
            // Row 0 is always skipped as a header, even when the phone column was found by
            // content.
            for (int r = 1; r <= lastRow; r++) {
                Row row = sheet.getRow(r);
                if (row == null) { rep.other++; continue; }
                String rawPhone = toAscii(fmt.formatCellValue(row.getCell(phoneCol))).trim();
                if (rawPhone.isEmpty()) { rep.empty++; continue; }
                String digits = rawPhone.replaceAll("[^0-9]", "");
                if (digits.length() < 9) { rep.invalidLen++; sample(rep, "قصير: " + rawPhone); continue; }
                // The digits 123456789012 pass the nine-digit check but normalize to empty, and
                // with ten or more digits they count as invalidPrefix; 123456789 fails the check
                // above as invalidLen.
                String phone = normalizePhone(digits);
                if (phone.isEmpty()) {
                    if (digits.matches("\\d{10,}")) { rep.invalidPrefix++; sample(rep, "بادئة: " + rawPhone); }
                    else { rep.invalidLen++; sample(rep, "طول: " + rawPhone); }
                    continue;
                }
                String name = nameCol >= 0
                        ? toAscii(fmt.formatCellValue(row.getCell(nameCol))).trim() : "";
                out.add(new ExcelContact(name, phone));
                rep.valid++;
            }
            rep.totalRows = lastRow;
            LinkedHashMap<String, ExcelContact> seen = new LinkedHashMap<>();
            for (ExcelContact c : out) {
                if (!seen.containsKey(c.phone)) seen.put(c.phone, c);
                else rep.duplicates++;
            }
            out = new ArrayList<>(seen.values());
        } catch (Exception ignored) {}
        return new android.util.Pair<>(out, rep);
    }

    private static void sample(ParseReport rep, String s) {
        if (rep.samples.size() < 10) rep.samples.add(s);
    }

    private static int detectPhoneColumn(Sheet sheet, DataFormatter fmt) {
        Row header = sheet.getRow(0);
        // getLastCellNum is one past the last cell index, and with no header row the scans cover
        // the first 12 columns.
        short last = header != null ? header.getLastCellNum() : 12;
        // 1) Look for a header cell naming the phone column.
        if (header != null) {
            for (int c = 0; c < last; c++) {
                String h = toAscii(fmt.formatCellValue(header.getCell(c))).trim()
                        .replace(" ", "").toLowerCase(java.util.Locale.ROOT);
                if (h.contains("phone") || h.contains("هاتف") || h.contains("رقم")
                        || h.contains("mobile")) return c;
            }
        }
        // 2) Analyze the data rows and find the column that mostly contains phone numbers.
        int lastRow = sheet.getLastRowNum();
        // The first column from the left with at least five phone-like values, and more of them
        // than other values, wins; missing rows count against it.
        for (int c = 0; c < last; c++) {
            int phoneLike = 0, others = 0;
            for (int r = 1; r <= lastRow; r++) {
                Row row = sheet.getRow(r);
                if (row == null) { others++; continue; }
                String v = toAscii(fmt.formatCellValue(row.getCell(c))).trim().replaceAll("[^0-9]", "");
                if (looksLikePhone(v)) phoneLike++; else others++;
            }
            if (phoneLike >= 5 && phoneLike > others) return c;
        }
        return -1;
    }

    private static int detectNameColumn(Sheet sheet, DataFormatter fmt) {
        Row header = sheet.getRow(0);
        if (header == null) return -1;
        for (int c = 0; c < header.getLastCellNum(); c++) {
            String h = toAscii(fmt.formatCellValue(header.getCell(c))).trim()
                    .replace(" ", "").toLowerCase(java.util.Locale.ROOT);
            if (h.contains("name") || h.contains("اسم")) return c;
        }
        return -1;
    }

    private static boolean looksLikePhone(String d) {
        // Any 10 or 11 digits match, which already covers the 05 form, and the two prefixed forms
        // add 12 and 14 digit strings.
        return d.matches("05\\d{8}") || d.matches("\\d{10,11}")
                || d.matches("9705\\d{8}") || d.matches("009705\\d{8}");
    }

    /** Returns a valid local number (05xxxxxxxy / 10-11 digits), else empty string. */
    private static String normalizePhone(String d) {
        // Example: 970591234567 drops 970 to give 591234567, gains a leading 0 to give 0591234567,
        // and is returned; any other 10 or 11 digit string is returned unchanged.
        if (d.startsWith("00970")) d = d.substring(5);
        else if (d.startsWith("970")) d = d.substring(3);
        if (d.startsWith("5")) d = "0" + d; // 59xxxxxxx -> 059xxxxxxx
        if (d.matches("05\\d{8}") || d.matches("\\d{10,11}")) return d;
        return "";
    }

    /** Converts Arabic-Indic digits (٠–٩, ۰–۹) to Western digits (0–9). */
    private static String toAscii(String s) {
        if (s == null) return "";
        StringBuilder b = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            // Each digit range is contiguous, so subtracting its zero and adding '0' maps it to
            // 0-9, and other characters pass through unchanged.
            if (ch >= '٠' && ch <= '٩') ch = (char) (ch - '٠' + '0');
            else if (ch >= '۰' && ch <= '۹') ch = (char) (ch - '۰' + '0');
            b.append(ch);
        }
        return b.toString();
    }
}
