/*
 * Runs the settings screen. It stores school info in Prefs, seeds default classes, opens other
 * screens and switches the app language. Its Excel jobs go through document launchers registered
 * in onCreate: each launcher's callback receives the chosen Uri and passes the work to the
 * single-thread executor io. Background results come back through toast and dialog, which post to
 * the UI thread and drop the message if the fragment is gone. openActionsDone and the pending
 * export selection are saved with the instance state, so a recreated screen neither repeats its
 * opening actions nor loses a pending export.
 */
package com.example.school;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.example.school.databinding.DialogSchoolInfoBinding;
import com.example.school.databinding.FragmentSettingBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Settings: school info, default classes, classes screen, manual student, about, language, and the
 * Excel jobs (import template, student import, student and aid exports, SMS to a file's numbers).
 * <p>
 * Opened by the settings tab; by StudentFragment after it sets the fragment results
 * "export_selection" and "export_applied_keys"; by AidDistributionFragment with the ARG_AID_*
 * arguments; and by the setup assistant through {@link #newInstance(String)} with an action that
 * runs once when the screen opens.
 */
public class SettingsFragment extends Fragment {

    /**
     * Only the two ACTION_ values below trigger anything in runOpenActionsOnce; any other value,
     * or no value, does nothing.
     */
    public static final String ARG_ACTION = "action";
    public static final String ACTION_DOWNLOAD_TEMPLATE = "download_template";
    public static final String ACTION_IMPORT_STUDENTS = "import_students";

    /** Aid list export (AidDistributionFragment): the shown students' ids, the aid type and day. */
    public static final String ARG_AID_STUDENT_IDS = "aid_student_ids";
    /**
     * exportAids reads this with a default of -1 when it is absent.
     */
    public static final String ARG_AID_TYPE_ID = "aid_type_id";
    public static final String ARG_AID_DATE = "aid_date";

    /**
     * Used both as the type of each created document and as the only type the open-document
     * pickers offer.
     */
    private static final String XLSX_MIME =
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    /**
     * Keys for onSaveInstanceState; onCreate reads them back before the launchers are registered.
     */
    private static final String STATE_OPEN_ACTIONS_DONE = "open_actions_done";
    private static final String STATE_EXPORT_IDS = "export_ids";
    private static final String STATE_EXPORT_FILE_NAME = "export_file_name";

    /** Valid only between onCreateView and onDestroyView. */
    private FragmentSettingBinding b;
    /**
     * Has one thread, so the file jobs run one at a time in the order they were submitted.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    /** The action and the aid export of the arguments run once, not on every view. */
    private boolean openActionsDone = false;
    /**
     * From StudentFragment's "export_selection": the students to export, in the order shown, and
     * the suggested file name. Null ids means all students.
     */
    private ArrayList<Integer> exportIds = null;
    /**
     * Null or blank means startStudentsExport builds a time-stamped name instead.
     */
    private String exportFileName = null;

    /**
     * Each CreateDocument launcher takes a suggested file name; its callback gets the chosen Uri,
     * or null if the user cancelled.
     */
    private ActivityResultLauncher<String> templateLauncher;
    private ActivityResultLauncher<String> exportStudentsLauncher;
    private ActivityResultLauncher<String> exportAidsLauncher;
    /**
     * These OpenDocument launchers take the list of MIME types the picker may offer.
     */
    private ActivityResultLauncher<String[]> importLauncher;
    private ActivityResultLauncher<String[]> smsExcelLauncher;
    private ActivityResultLauncher<String> smsPermissionLauncher;

    /**
     * The action is stored in the arguments and runs on the first view only; see
     * runOpenActionsOnce.
     */
    public static SettingsFragment newInstance(String action) {
        SettingsFragment f = new SettingsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ACTION, action);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring these here means an export selection made before recreation still applies when
        // the save dialog's result arrives.
        if (savedInstanceState != null) {
            openActionsDone = savedInstanceState.getBoolean(STATE_OPEN_ACTIONS_DONE, false);
            exportIds = savedInstanceState.getIntegerArrayList(STATE_EXPORT_IDS);
            exportFileName = savedInstanceState.getString(STATE_EXPORT_FILE_NAME);
        }

        // Every launcher is registered on every onCreate, because the Activity Result API needs
        // registration before the fragment starts; a result delivered after recreation then
        // reaches these new callbacks.
        templateLauncher = registerForActivityResult(
                new ActivityResultContracts.CreateDocument(XLSX_MIME), this::writeTemplate);
        exportStudentsLauncher = registerForActivityResult(
                new ActivityResultContracts.CreateDocument(XLSX_MIME), this::exportStudents);
        exportAidsLauncher = registerForActivityResult(
                new ActivityResultContracts.CreateDocument(XLSX_MIME), this::exportAids);
        importLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocument(), this::importStudents);
        smsExcelLauncher = registerForActivityResult(
                new ActivityResultContracts.OpenDocument(), this::askSmsMessage);
        // Continues startExcelSms: if the permission is granted, the file picker opens straight
        // away; if refused, only a toast is shown.
        smsPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), granted -> {
                    // The result can arrive after the fragment is detached, and requireContext
                    // would then throw.
                    if (!isAdded()) return;
                    if (granted) {
                        smsExcelLauncher.launch(new String[]{XLSX_MIME});
                    } else {
                        Toast.makeText(requireContext(), "تم رفض إذن إرسال الرسائل.", Toast.LENGTH_SHORT).show();
                    }
                });

        // StudentFragment sets this on its parent manager, which is this fragment's too. It
        // arrives once this fragment is started.
        getParentFragmentManager().setFragmentResultListener("export_selection", this, (key, result) -> {
            // Ids may be null, which exports all students. A new selection replaces any earlier
            // one and opens the save dialog at once.
            exportIds = result.getIntegerArrayList("ids");
            exportFileName = result.getString("suggested_filename");
            startStudentsExport();
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        b = FragmentSettingBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every button only starts a flow; the work happens in the methods and launcher callbacks
        // below.
        b.btnEditSchoolInfo.setOnClickListener(v -> showSchoolInfoDialog());
        b.btnSeedClasses.setOnClickListener(v -> seedDefaultClasses());
        b.btnManageClasses.setOnClickListener(v -> openClassesScreen());
        b.btnAddStudentManual.setOnClickListener(v ->
                startActivity(new Intent(requireContext(), AddStudentActivity.class)));
        b.btnAbout.setOnClickListener(v ->
                startActivity(new Intent(requireContext(), AboutActivity.class)));
        b.btnLangAr.setOnClickListener(v -> switchLanguage("ar"));
        b.btnLangEn.setOnClickListener(v -> switchLanguage("en"));

        b.btnDownloadImportTemplate.setOnClickListener(v -> downloadTemplate());
        b.btnImportExcel.setOnClickListener(v -> pickImportFile());
        b.btnExportExcel.setOnClickListener(v -> startStudentsExport());
        b.btnImportExcelPhone.setOnClickListener(v -> startExcelSms());

        // Called after the listeners are set; the flag makes it a no-op on later views of the same
        // fragment and after recreation.
        runOpenActionsOnce();
    }

    /**
     * Consumes the opening arguments once. The flag is set before the arguments are read, so even
     * a fragment without arguments counts as done. The action and the aid export are independent,
     * so a bundle that holds both starts both.
     */
    private void runOpenActionsOnce() {
        if (openActionsDone) return;
        openActionsDone = true;
        Bundle args = getArguments();
        if (args == null) return;

        String action = args.getString(ARG_ACTION);
        if (ACTION_DOWNLOAD_TEMPLATE.equals(action)) {
            downloadTemplate();
        } else if (ACTION_IMPORT_STUDENTS.equals(action)) {
            pickImportFile();
        }

        if (args.containsKey(ARG_AID_STUDENT_IDS)) {
            // The suggested name uses the same clampDate10 form that exportAids later compares
            // each row's date against, as "aids_" + that value + ".xlsx".
            String date = AidTargetDao.clampDate10(args.getString(ARG_AID_DATE));
            exportAidsLauncher.launch("aids_" + date + ".xlsx");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_OPEN_ACTIONS_DONE, openActionsDone);
        // Only non-null values are stored. A missing key reads back as null in onCreate, which has
        // the same meaning: all students, or a time-stamped name.
        if (exportIds != null) outState.putIntegerArrayList(STATE_EXPORT_IDS, exportIds);
        if (exportFileName != null) outState.putString(STATE_EXPORT_FILE_NAME, exportFileName);
    }

    // ───────────────────────── بيانات المدرسة ─────────────────────────

    private void showSchoolInfoDialog() {
        if (!isAdded()) return;
        Context ctx = requireContext();
        // The fields are prefilled with the saved values, so saving without edits keeps them
        // unchanged.
        DialogSchoolInfoBinding d = DialogSchoolInfoBinding.inflate(getLayoutInflater());
        d.etSchoolName.setText(Prefs.getSchoolName(ctx));
        d.etPrincipalName.setText(Prefs.getPrincipalName(ctx));
        d.etSchoolPhone.setText(Prefs.getSchoolPhone(ctx));

        new MaterialAlertDialogBuilder(ctx)
                .setTitle("بيانات المدرسة")
                .setView(d.getRoot())
                .setPositiveButton("حفظ", (dialog, which) -> {
                    // Values are trimmed by text(); empty fields are saved as empty strings.
                    Prefs.setSchoolName(ctx, text(d.etSchoolName));
                    Prefs.setPrincipalName(ctx, text(d.etPrincipalName));
                    Prefs.setSchoolPhone(ctx, text(d.etSchoolPhone));
                    Toast.makeText(ctx, "تم حفظ بيانات المدرسة.", Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton("إلغاء", null)
                .show();
    }

    /**
     * Returns "" when the field has no text, and trimmed text otherwise.
     */
    private static String text(EditText et) {
        return et.getText() == null ? "" : et.getText().toString().trim();
    }

    // ───────────────────────── الصفوف والطلاب ─────────────────────────

    private void seedDefaultClasses() {
        if (!isAdded()) return;
        // The current label is kept so it can be put back when seeding finishes.
        CharSequence label = b.btnSeedClasses.getText();
        // The button stays disabled while seeding runs, so a second tap cannot start another
        // seeding.
        b.btnSeedClasses.setEnabled(false);
        b.btnSeedClasses.setText("جاري التعبئة...");
        // The callback comes on the main thread, possibly after this view is gone.
        SchoolSeeder.seedDefaultClassesAndSections(requireContext(), success -> {
            // b is null once the view is destroyed; the button is restored only while a view
            // exists.
            if (b != null) {
                b.btnSeedClasses.setEnabled(true);
                b.btnSeedClasses.setText(label);
            }
            if (!isAdded()) return;
            Toast.makeText(
                    requireContext(),
                    success ? "تمت إضافة الصفوف والشعب الافتراضية." : "الصفوف والشعب موجودة مسبقًا، لم يتم التكرار.",
                    Toast.LENGTH_LONG
            ).show();
        });
    }

    /**
     * Does nothing when the host activity is not MainActivity.
     */
    private void openClassesScreen() {
        if (!(requireActivity() instanceof MainActivity)) return;
        ((MainActivity) requireActivity()).openScreen(new SchoolFragment(), true);
    }

    // ───────────────────────── اللغة ─────────────────────────

    /**
     * Sets the app's language through appcompat: from Android 13 the system keeps it, and below
     * that appcompat stores it (autoStoreLocales in the manifest) and applies it at each start.
     */
    private void switchLanguage(String tag) {
        if (!isAdded()) return;
        String done = "ar".equals(tag) ? "تم تغيير لغة التطبيق إلى العربية." : "تم تغيير لغة التطبيق إلى الإنجليزية.";
        Toast.makeText(requireContext(), done, Toast.LENGTH_SHORT).show();
        // The toast is shown first because this call can recreate the activities once the locale
        // changes.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tag));
    }

    // ───────────────────────── Excel: قالب الاستيراد ─────────────────────────

    private void downloadTemplate() {
        // The name is only a suggestion; the user picks the final name and place.
        templateLauncher.launch("students_import_template.xlsx");
    }

    private void writeTemplate(@Nullable Uri uri) {
        // A null Uri means the user cancelled the picker.
        if (uri == null || !isAdded()) return;
        // The resolver is taken on the main thread, because requireContext throws once the
        // fragment is detached, which can happen before the task runs.
        ContentResolver cr = requireContext().getContentResolver();
        io.execute(() -> {
            // Both resources close on every path. The template holds one sheet with only the
            // header row.
            try (Workbook wb = new XSSFWorkbook(); OutputStream out = openOut(cr, uri)) {
                StudentSheet.writeHeader(wb.createSheet(StudentSheet.SHEET_NAME));
                wb.write(out);
                toast("تم حفظ قالب الاستيراد. املأ الصفوف تحت العناوين ثم استورده.");
            } catch (Exception e) {
                toast("تعذّر حفظ القالب: " + e.getMessage());
            }
        });
    }

    // ───────────────────────── Excel: استيراد الطلاب ─────────────────────────

    private void pickImportFile() {
        importLauncher.launch(new String[]{XLSX_MIME});
    }

    /**
     * Uses two try blocks so that a file that cannot be parsed and a failure during the import
     * each show a different message.
     */
    private void importStudents(@Nullable Uri uri) {
        if (uri == null || !isAdded()) return;
        ContentResolver cr = requireContext().getContentResolver();
        AppDataBase db = DataBaseClient.getINSTANCE(requireContext()).appDataBase();
        io.execute(() -> {
            Workbook wb;
            try (InputStream in = cr.openInputStream(uri)) {
                // A provider that returns no stream is reported the same way as an invalid file.
                if (in == null) throw new IllegalStateException("no stream");
                wb = WorkbookFactory.create(in);
            } catch (Exception e) {
                dialog("تعذّر الاستيراد", "الملف المختار ليس ملف Excel صالحًا (.xlsx).");
                return;
            }
            // The workbook is closed after the import, whether it succeeds or fails.
            try (Workbook w = wb) {
                dialog("نتيجة الاستيراد", importFromWorkbook(w, db));
            } catch (Exception e) {
                dialog("تعذّر الاستيراد", "حدث خطأ أثناء حفظ الطلاب: " + e.getMessage());
            }
        });
    }

    /** Reads the first sheet by its header row (StudentSheet.HEADERS) and returns the summary. */
    private String importFromWorkbook(Workbook wb, AppDataBase db) {
        if (wb.getNumberOfSheets() == 0) return "الملف لا يحتوي على أي ورقة.";
        Sheet sheet = wb.getSheetAt(0);
        // Formats each cell as it is displayed, using US number symbols.
        DataFormatter fmt = new DataFormatter(Locale.US);

        // Header text -> its column in this file.
        Map<Integer, Integer> col = new HashMap<>();
        Row header = sheet.getRow(0);
        if (header != null) {
            // getLastCellNum is one past the last cell index, and -1 for a row without cells, in
            // which case the loop does not run.
            for (int c = 0; c < header.getLastCellNum(); c++) {
                int known = StudentSheet.HEADERS.indexOf(fmt.formatCellValue(header.getCell(c)).trim());
                // Maps a header's index in StudentSheet.HEADERS to its column in this file; "Name"
                // in column C maps the name index to 2. The file's column order does not matter,
                // unknown headers are ignored, and for a repeated header the first column wins.
                if (known >= 0 && !col.containsKey(known)) col.put(known, c);
            }
        }
        // Only the name column is required; any other column that is absent reads as "" for every
        // row.
        if (!col.containsKey(StudentSheet.COL_NAME)) {
            return "لم يُعثر على عمود «" + StudentSheet.HEADERS.get(StudentSheet.COL_NAME)
                    + "» في الصف الأول. استخدم قالب الاستيراد.";
        }

        StudentDao dao = db.studentDao();
        // Classes and sections are loaded once, so that each row needs no lookup query.
        // sectionClass maps a section id to its class id.
        Set<Integer> classIds = new HashSet<>();
        for (ClassSchool c : db.classSchoolDao().getAllClassesSync()) classIds.add(c.getClassid());
        Map<Integer, Integer> sectionClass = new HashMap<>();
        for (Section s : db.sectionDao().getAllSectionsSync()) sectionClass.put(s.getId(), s.getClassId());

        List<Student> toAdd = new ArrayList<>();
        // Rows are inserted only after the loop, so this set catches national ids repeated within
        // the file, while the DAO lookup catches ids already saved.
        Set<String> nationalIdsInFile = new HashSet<>();
        int noName = 0, duplicate = 0, noClass = 0;

        // Row 0 is the header, and getLastRowNum is inclusive. Rows that are missing or blank are
        // skipped without being counted.
        for (int r = 1; r <= sheet.getLastRowNum(); r++) {
            Row row = sheet.getRow(r);
            if (row == null || isBlankRow(row, fmt)) continue;

            String name = cell(row, col, StudentSheet.COL_NAME, fmt);
            if (name.isEmpty()) { noName++; continue; }

            // Digits are normalised first, so an id written in Arabic-Indic digits matches the
            // same id in ASCII.
            String nationalId = digits(cell(row, col, StudentSheet.COL_NATIONAL_ID, fmt));
            // An empty national id is never a duplicate, so any number of students without one are
            // all kept.
            if (!nationalId.isEmpty()
                    && (nationalIdsInFile.contains(nationalId) || dao.findByNationalIdSync(nationalId) != null)) {
                duplicate++;
                continue;
            }

            // Student.classId must name an existing class (foreign key).
            Integer classId = toInt(cell(row, col, StudentSheet.COL_CLASS_ID, fmt));
            // The class id must parse as an integer and name a loaded class; otherwise the row is
            // skipped and counted as noClass.
            if (classId == null || !classIds.contains(classId)) { noClass++; continue; }
            Integer sectionId = toInt(cell(row, col, StudentSheet.COL_SECTION_ID, fmt));
            // A section that is unknown or belongs to another class is dropped, but the row is
            // still imported. For example, section 7 of class 3 on a row for class 2 becomes null.
            if (sectionId != null && !classId.equals(sectionClass.get(sectionId))) sectionId = null;

            Student s = new Student();
            s.setName(name);
            s.setNationalId(nationalId);
            // The birth-date text has its digits normalised, then goes through
            // StudentSheet.normDate; a blank result is stored as null.
            s.setBirthDate(orNull(StudentSheet.normDate(digits(cell(row, col, StudentSheet.COL_BIRTH_DATE, fmt)))));
            s.setGender(orNull(cell(row, col, StudentSheet.COL_GENDER, fmt)));
            s.setClassId(classId);
            s.setSectionId(sectionId);
            s.setPhone(orNull(digits(cell(row, col, StudentSheet.COL_PHONE, fmt))));
            s.setAltPhone(orNull(digits(cell(row, col, StudentSheet.COL_ALT_PHONE, fmt))));
            s.setSchoolname(orNull(cell(row, col, StudentSheet.COL_SCHOOL_NAME, fmt)));
            s.setAdminstorname(orNull(cell(row, col, StudentSheet.COL_ADMIN_NAME, fmt)));
            // isYes decides orphan status; the orphan detail columns are read only when it is
            // true, and stay unset otherwise.
            boolean orphan = isYes(cell(row, col, StudentSheet.COL_IS_ORPHAN, fmt));
            s.setOrphan(orphan);
            if (orphan) {
                s.setOrphanType(orNull(cell(row, col, StudentSheet.COL_ORPHAN_TYPE, fmt)));
                s.setOrphanLivingWith(orNull(cell(row, col, StudentSheet.COL_LIVING_WITH, fmt)));
            }
            // The health columns hold names, kept in the type fields as AddStudentActivity does.
            String diseases = orNull(cell(row, col, StudentSheet.COL_DISEASES, fmt));
            String disabilities = orNull(cell(row, col, StudentSheet.COL_DISABILITIES, fmt));
            String warInjuries = orNull(cell(row, col, StudentSheet.COL_WAR_INJURIES, fmt));
            // Each has-flag is true exactly when its column holds non-blank text.
            s.setHasChronicDisease(diseases != null);
            s.setChronicDiseaseType(diseases);
            s.setHasDisability(disabilities != null);
            s.setDisabilityType(disabilities);
            s.setHasWarInjury(warInjuries != null);
            s.setWarInjuryType(warInjuries);
            s.setPreDisplacementAddress(orNull(cell(row, col, StudentSheet.COL_PRE_ADDRESS, fmt)));
            s.setPostDisplacementAddress(orNull(cell(row, col, StudentSheet.COL_POST_ADDRESS, fmt)));
            s.setNotes(orNull(cell(row, col, StudentSheet.COL_NOTES, fmt)));

            // The id is recorded only once the row is accepted, so a skipped row does not mark a
            // later row with the same id as a duplicate.
            if (!nationalId.isEmpty()) nationalIdsInFile.add(nationalId);
            toAdd.add(s);
        }

        // All accepted rows are inserted in one call after the loop, so an exception while reading
        // rows saves none of them.
        if (!toAdd.isEmpty()) dao.insertAllStudents(toAdd);

        // The skipped total is the sum of the three counters. For example, 10 rows with 2 unnamed
        // and 1 duplicate report 7 added and 3 skipped.
        StringBuilder m = new StringBuilder();
        m.append("تمت إضافة: ").append(toAdd.size()).append('\n');
        m.append("تم تخطي: ").append(noName + duplicate + noClass);
        if (noName > 0) m.append("\n• بدون اسم: ").append(noName);
        if (duplicate > 0) m.append("\n• رقم وطني موجود مسبقًا: ").append(duplicate);
        if (noClass > 0) m.append("\n• رقم صف غير موجود: ").append(noClass);
        return m.toString();
    }

    /**
     * Returns "" for a column that is not in the file or a cell that does not exist. A cell
     * formatted as a date always becomes yyyy-MM-dd, whatever its display format.
     */
    private static String cell(Row row, Map<Integer, Integer> col, int key, DataFormatter fmt) {
        Integer c = col.get(key);
        if (c == null) return "";
        Cell cell = row.getCell(c);
        if (cell == null) return "";
        if (cell.getCellType() == CellType.NUMERIC && DateUtil.isCellDateFormatted(cell)) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cell.getDateCellValue());
        }
        return fmt.formatCellValue(cell).trim();
    }

    private static boolean isBlankRow(Row row, DataFormatter fmt) {
        // Only existing cells are checked, and a row whose cells hold only whitespace counts as
        // blank.
        for (Cell c : row) if (!fmt.formatCellValue(c).trim().isEmpty()) return false;
        return true;
    }

    /** Arabic-Indic and Persian digits to ASCII. */
    private static String digits(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch >= '\u0660' && ch <= '\u0669') ch = (char) ('0' + (ch - '\u0660'));
            else if (ch >= '\u06F0' && ch <= '\u06F9') ch = (char) ('0' + (ch - '\u06F0'));
            sb.append(ch);
        }
        return sb.toString();
    }

    @Nullable
    private static Integer toInt(String s) {
        s = digits(s);
        // A trailing ".0", as in "12.0", is removed so the text parses as 12. Blank text, other
        // decimals and values outside the int range return null.
        if (s.endsWith(".0")) s = s.substring(0, s.length() - 2);
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return null; }
    }

    private static boolean isYes(String s) {
        String v = s.trim().toLowerCase(Locale.ROOT);
        // The input is trimmed and lowercased first, so "Yes", " TRUE " and "1" are all accepted.
        return v.equals(StudentSheet.YES) || v.equals("yes") || v.equals("true") || v.equals("1");
    }

    @Nullable
    private static String orNull(String s) {
        // Blank and null both become null, and any other value is returned trimmed.
        return (s == null || s.trim().isEmpty()) ? null : s.trim();
    }

    // ───────────────────────── Excel: تصدير الطلاب ─────────────────────────

    private void startStudentsExport() {
        if (!isAdded()) return;
        String name = exportFileName;
        if (name == null || name.trim().isEmpty()) {
            // A default name follows the pattern students_yyyy_MM_dd_HH_mm.xlsx, using the current
            // time.
            name = "students_" + new SimpleDateFormat("yyyy_MM_dd_HH_mm", Locale.US).format(new Date()) + ".xlsx";
        }
        exportStudentsLauncher.launch(name);
    }

    private void exportStudents(@Nullable Uri uri) {
        if (uri == null || !isAdded()) return;
        ContentResolver cr = requireContext().getContentResolver();
        AppDataBase db = DataBaseClient.getINSTANCE(requireContext()).appDataBase();
        // The ids are copied on the main thread, so a new selection arriving later does not change
        // an export that is already running.
        List<Integer> ids = exportIds == null ? null : new ArrayList<>(exportIds);
        io.execute(() -> {
            try {
                StudentDao dao = db.studentDao();
                // Null ids exports all students. An empty id list finds no one and ends with the
                // no-students toast.
                List<StudentWithAge> students = ids == null ? dao.getAllStudentsWithAgeSync() : studentsInOrder(dao, ids);
                if (students == null || students.isEmpty()) {
                    toast("لا يوجد طلاب لتصديرهم.");
                    return;
                }
                try (Workbook wb = new XSSFWorkbook(); OutputStream out = openOut(cr, uri)) {
                    Sheet sheet = wb.createSheet(StudentSheet.SHEET_NAME);
                    StudentSheet.writeHeader(sheet);
                    int r = 1;
                    // Data rows start at 1, directly under the header written at row 0.
                    for (StudentWithAge s : students) StudentSheet.writeRow(sheet.createRow(r++), s, dao);
                    wb.write(out);
                }
                toast("تم تصدير " + students.size() + " طالب/ة إلى ملف Excel.");
            } catch (Exception e) {
                toast("تعذّر التصدير: " + e.getMessage());
            }
        });
    }

    /** The students of ids, in the order of ids; the ids are queried in chunks (SQLite limit). */
    private static List<StudentWithAge> studentsInOrder(StudentDao dao, List<Integer> ids) {
        Map<Integer, StudentWithAge> byId = new HashMap<>();
        for (int i = 0; i < ids.size(); i += 500) {
            List<StudentWithAge> part = dao.getStudentsWithAgeByIds(ids.subList(i, Math.min(ids.size(), i + 500)));
            if (part != null) for (StudentWithAge s : part) if (s != null) byId.put(s.id, s);
        }
        List<StudentWithAge> out = new ArrayList<>();
        for (Integer id : ids) {
            StudentWithAge s = id == null ? null : byId.remove(id);
            if (s != null) out.add(s);
        }
        return out;
    }

    // ───────────────────────── Excel: تصدير قائمة المساعدات ─────────────────────────

    private void exportAids(@Nullable Uri uri) {
        Bundle args = getArguments();
        // The aid data comes from this fragment's arguments, read again here rather than kept in
        // fields.
        if (uri == null || !isAdded() || args == null) return;
        ArrayList<Integer> ids = args.getIntegerArrayList(ARG_AID_STUDENT_IDS);
        int aidTypeId = args.getInt(ARG_AID_TYPE_ID, -1);
        String date = AidTargetDao.clampDate10(args.getString(ARG_AID_DATE));
        ContentResolver cr = requireContext().getContentResolver();
        AppDataBase db = DataBaseClient.getINSTANCE(requireContext()).appDataBase();
        io.execute(() -> {
            try {
                // The type's rows for that day and those students, in the order they were shown.
                Map<Integer, AidExportRow> byStudent = new HashMap<>();
                // All of the type's rows are loaded and filtered by day in memory. If a student
                // has several rows on that day, the later row in the query result replaces the
                // earlier.
                for (AidExportRow row : db.aidDistributionDao().getForExportByType(aidTypeId)) {
                    if (row != null && date.equals(AidTargetDao.clampDate10(row.aidDate))) byStudent.put(row.studentId, row);
                }
                List<AidExportRow> rows = new ArrayList<>();
                // Follows the order of ids, and removing each row keeps any student from appearing
                // twice.
                if (ids != null) for (Integer id : ids) {
                    AidExportRow row = id == null ? null : byStudent.remove(id);
                    if (row != null) rows.add(row);
                }
                if (rows.isEmpty()) {
                    toast("لا توجد سجلات مساعدات للطلاب المعروضين في هذا اليوم.");
                    return;
                }
                try (Workbook wb = new XSSFWorkbook(); OutputStream out = openOut(cr, uri)) {
                    writeAidSheet(wb.createSheet("Aids"), rows);
                    wb.write(out);
                }
                toast("تم تصدير " + rows.size() + " سجل مساعدة إلى ملف Excel.");
            } catch (Exception e) {
                toast("تعذّر التصدير: " + e.getMessage());
            }
        });
    }

    /**
     * Writes 14 columns, in the same order as the header array. The received column is always
     * filled with YES or NO; the paid column and the amount column are blank when the row has no
     * fee, and the amount is stored as a number.
     */
    private static void writeAidSheet(Sheet sheet, List<AidExportRow> rows) {
        String[] headers = {"ID الطالب", "اسم الطالب", "الرقم الوطني", "الهاتف", "الجنس",
                "تاريخ الميلاد", "العمر (سنة)", "الصف", "الشعبة", "نوع المساعدة", "تاريخ المساعدة",
                "تم الاستلام", "تم دفع الرسوم", "الرسوم"};
        Row h = sheet.createRow(0);
        for (int i = 0; i < headers.length; i++) h.createCell(i).setCellValue(headers[i]);
        int r = 1;
        for (AidExportRow a : rows) {
            Row row = sheet.createRow(r++);
            row.createCell(0).setCellValue(a.studentId);
            row.createCell(1).setCellValue(n2e(a.studentName));
            row.createCell(2).setCellValue(n2e(a.nationalId));
            row.createCell(3).setCellValue(n2e(a.phone));
            row.createCell(4).setCellValue(n2e(a.gender));
            row.createCell(5).setCellValue(n2e(a.birthDate));
            // A missing age gives an empty cell rather than 0.
            row.createCell(6).setCellValue(a.age == null ? "" : String.valueOf(a.age));
            row.createCell(7).setCellValue(n2e(a.className));
            row.createCell(8).setCellValue(n2e(a.sectionName));
            row.createCell(9).setCellValue(n2e(a.aidName));
            row.createCell(10).setCellValue(n2e(a.aidDate));
            row.createCell(11).setCellValue(a.received ? StudentSheet.YES : StudentSheet.NO);
            row.createCell(12).setCellValue(a.hasFee ? (a.paidFee ? StudentSheet.YES : StudentSheet.NO) : "");
            if (a.hasFee) row.createCell(13).setCellValue(a.feeAmount);
            else row.createCell(13).setCellValue("");
        }
    }

    /**
     * Turns null into "", so that each text cell holds a string.
     */
    private static String n2e(String s) { return s == null ? "" : s; }

    // ───────────────────────── SMS لأرقام ملف Excel ─────────────────────────

    private void startExcelSms() {
        if (!isAdded()) return;
        // Without the permission, the picker opens from the permission callback in onCreate
        // instead of here.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.SEND_SMS)
                != PackageManager.PERMISSION_GRANTED) {
            smsPermissionLauncher.launch(Manifest.permission.SEND_SMS);
            return;
        }
        smsExcelLauncher.launch(new String[]{XLSX_MIME});
    }

    private void askSmsMessage(@Nullable Uri uri) {
        if (uri == null || !isAdded()) return;
        // The worker reads the file later, possibly after this screen is gone.
        try {
            // A failure is ignored, and the job is still queued.
            requireContext().getContentResolver()
                    .takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (Exception ignored) {}

        EditText input = new EditText(requireContext());
        input.setHint("اكتب الرسالة هنا");
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        input.setMinLines(3);

        new MaterialAlertDialogBuilder(requireContext())
                .setTitle("أدخل الرسالة")
                .setView(input)
                .setPositiveButton("إرسال", (dialog, which) -> {
                    String msg = input.getText() == null ? "" : input.getText().toString().trim();
                    // An empty message only shows a toast; the dialog still closes, since its
                    // buttons dismiss it.
                    if (msg.isEmpty()) {
                        Toast.makeText(requireContext(), "الرسالة فارغة.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    enqueueExcelSms(uri, msg);
                })
                .setNegativeButton("إلغاء", null)
                .show();
    }

    private void enqueueExcelSms(Uri uri, String message) {
        // The application context is used because the worker and this task can outlive the
        // fragment.
        Context app = requireContext().getApplicationContext();
        io.execute(() -> {
            // Read here only to say at once when the file has no numbers; the worker reads it
            // again through the same helper.
            Pair<List<ExcelSmsHelper.ExcelContact>, ExcelSmsHelper.ParseReport> pair =
                    ExcelSmsHelper.readContactsWithReport(app, uri);
            // A null contact list counts as no numbers.
            int count = pair.first == null ? 0 : pair.first.size();
            if (count == 0) {
                dialog("لا توجد أرقام", "لم يُعثر على أرقام هواتف صالحة في الملف. تأكد من وجود عمود للهاتف.");
                return;
            }
            // The name is built from the Uri and the message, so the same file sent with the same
            // text gives the same name. With KEEP, a matching job that is still pending or running
            // is left as it is, so a repeated send does not queue the job again.
            String workName = "sms-batch-excel-"
                    + Integer.toHexString((uri + "\n#MSG#" + message).hashCode());
            // The worker receives the work name, the message, the file Uri as a string, and 2500
            // as K_DELAY_MS.
            Data input = new Data.Builder()
                    .putString(AllInOneSmsWorker.K_WORK_NAME, workName)
                    .putString(AllInOneSmsWorker.K_MSG, message)
                    .putString(AllInOneSmsWorker.KEY_EXCEL_URI, uri.toString())
                    .putLong(AllInOneSmsWorker.K_DELAY_MS, 2500L)
                    .build();
            OneTimeWorkRequest req = new OneTimeWorkRequest.Builder(AllInOneSmsWorker.class)
                    .setInputData(input).addTag("bulk_sms_excel").build();
            WorkManager.getInstance(app).enqueueUniqueWork(workName, ExistingWorkPolicy.KEEP, req);
            toast("بدأ إرسال الرسائل بالخلفية إلى " + count + " رقم.");
        });
    }

    // ───────────────────────── أدوات ─────────────────────────

    private static OutputStream openOut(ContentResolver cr, Uri uri) throws Exception {
        // A provider that gives no stream raises an exception, which the caller's catch reports in
        // its toast.
        OutputStream out = cr.openOutputStream(uri);
        if (out == null) throw new IllegalStateException("تعذّر فتح الملف للكتابة");
        return out;
    }

    /** Shows a toast from a background task, if this fragment is still shown. */
    private void toast(String msg) {
        // getActivity is null after detach. isAdded is checked again on the UI thread, because the
        // fragment can detach between the post and the run.
        FragmentActivity a = getActivity();
        if (a == null) return;
        a.runOnUiThread(() -> {
            if (isAdded()) Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show();
        });
    }

    /** Shows a message dialog from a background task, if this fragment is still shown. */
    private void dialog(String title, String msg) {
        FragmentActivity a = getActivity();
        if (a == null) return;
        a.runOnUiThread(() -> {
            if (!isAdded()) return;
            new MaterialAlertDialogBuilder(requireContext())
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton("موافق", null)
                    .show();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that late callbacks, such as the one in seedDefaultClasses, stop touching the
        // old views.
        b = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets a file being written finish; its message is dropped if the screen is gone.
        io.shutdown();
    }
}
