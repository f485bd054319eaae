/*
 * Adds a new student or edits an existing one. The form collects personal details, a birth date,
 * class and section, orphan status and three multi-select health categories (chronic diseases,
 * disabilities, war injuries); the selections are held as sets of normalized codes. Every database
 * read and write runs on a short-lived single-thread executor and hands its results back through
 * runOnUiThread, so lookup lists, the edited student, its saved codes and the class and section
 * lists can arrive in any order, and each arrival redraws what depends on it. In edit mode
 * fillForEdit must set selectedClassId and selectedSectionId before initClassAndSectionPickers
 * runs, and that method then loads the sections for the restored class. Saving validates every
 * field, builds the Student, checks whether another student has the same national ID and asks
 * before continuing, then writes the student and replaces its code rows inside one transaction.
 */
package com.example.school;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.school.databinding.AddstudentBinding;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the form state between callbacks: the loaded lookup lists, the selected class and section
 * ids, the selected code sets and, in edit mode, the Student that onSave updates in place instead
 * of creating a new one.
 */
public class AddStudentActivity extends AppCompatActivity {

    /**
     * Inflated in onCreate; every other method reaches the views through it.
     */
    private AddstudentBinding binding;

    // ===== بيانات أساسية =====
    private List<ClassSchool> classList = new ArrayList<>();
    /**
     * Sections of the class chosen most recently, replaced by each loadSectionsForClass; a
     * position in the section dropdown indexes this list.
     */
    private List<Section>     currentSections = new ArrayList<>();
    /**
     * Null means no class is chosen, which onSave rejects. It is set from the class_id extra, from
     * the edited student, or when the user picks a class.
     */
    private Integer selectedClassId   = null;
    /**
     * Null means no section is chosen. It is cleared whenever the user picks a different class, so
     * a section of the old class cannot be saved with the new one.
     */
    private Integer selectedSectionId = null;
    /**
     * Non-null only in edit mode, once loadStudentForEdit finds the row; it keeps its non-zero id,
     * so the save takes the update path.
     */
    private Student studentToEdit = null;

    // ===== القوائم الرئيسية =====
    private List<DiseaseType>     diseaseTypes     = new ArrayList<>();
    /**
     * Like the disease list, these start empty and are replaced by loadMastersFromDb; while they
     * are empty, chips show raw codes and buildSelectedNames yields null.
     */
    private List<DisabilityType>  disabilityTypes  = new ArrayList<>();
    private List<WarInjuryType>   warInjuryTypes   = new ArrayList<>();

    // ===== الاختيارات (نخزن codes) =====
    private final Set<String> selDiseaseCodes    = new HashSet<>();
    /**
     * Each set holds codes trimmed and upper-cased with Locale.ROOT, so comparisons with
     * OTHER_CODE and with codes from the lookup lists match regardless of how they were stored.
     */
    private final Set<String> selDisabilityCodes = new HashSet<>();
    /**
     * These sets are shared by reference with the pickers, the chip close icons and the save
     * transaction, so a change made through any of them is seen by all the others.
     */
    private final Set<String> selWarInjuryCodes  = new HashSet<>();
    /**
     * A selected code equal to this reveals its category's free-text Other field, and
     * buildSelectedNames leaves it out of the stored names.
     */
    private static final String OTHER_CODE = "OTHER";

    // ===== التاريخ =====
    private final SimpleDateFormat uiDate  = new SimpleDateFormat("d/M/yyyy", Locale.getDefault());
    /**
     * Stored birth dates use this fixed ISO pattern with Locale.US, so their layout does not
     * depend on the device locale; the UI format above parses what the user typed as
     * day/month/year.
     */
    private final SimpleDateFormat isoDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * With leniency off, parse rejects out-of-range parts instead of rolling them over; for
     * example, 31/4/2015 fails rather than becoming 1/5/2015.
     */
    public AddStudentActivity() { uiDate.setLenient(false); isoDate.setLenient(false); }

    /**
     * Wires the form and starts the background loads. The intent extras are copied into the
     * selected ids before either picker path can read them.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddstudentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // نصوص ثابتة
        if (binding.tvTitle != null) binding.tvTitle.setText("إضافة طالب جديد");
        // View binding leaves these fields null when the inflated layout lacks the view, hence the
        // checks.
        if (binding.btnBack != null) binding.btnBack.setOnClickListener(v -> finish());

        // Dropdowns ثابتة
        setAutoComplete(binding.etGender, R.array.gender_array);
        setAutoComplete(binding.etOrphanType, R.array.orphan_types);
        setAutoComplete(binding.etOrphanLivingWith, R.array.orphan_living_with);

        // The pickers stay disabled until loadMastersFromDb has the lookup lists and has attached
        // the click handlers.
        setPickersEnabled(false);

        // Missing extras default to -1 and only positive values are taken, so a missing or zero id
        // leaves the selection null.
        int paramClassId = getIntent().getIntExtra("class_id", -1);
        int paramSectionId = getIntent().getIntExtra("section_id", -1);
        if (paramClassId > 0) selectedClassId = paramClassId;
        if (paramSectionId > 0) selectedSectionId = paramSectionId;
        // Started before the edit/add branch, so the lookup lists load alongside the student or
        // class data.
        loadMastersFromDb();
        // A positive student_id switches to edit mode. The class and section pickers are then
        // built only after the student has filled selectedClassId and selectedSectionId; in add
        // mode they are built right away.
        int editId = getIntent().getIntExtra("student_id", -1);
        if (editId > 0) {
            loadStudentForEdit(editId);
        } else {
            initClassAndSectionPickers();
        }

        // مفاتيح إظهار الأقسام
        binding.swHasChronic.setOnCheckedChangeListener((b, isChecked) ->
                binding.sectionChronic.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        binding.swHasDisability.setOnCheckedChangeListener((b, isChecked) ->
                binding.sectionDisability.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        binding.swHasWarInjury.setOnCheckedChangeListener((b, isChecked) ->
                binding.sectionWarInjury.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        // اليتم
        binding.swIsOrphan.setOnCheckedChangeListener((b, isChecked) -> {
            // Unchecking also clears both orphan fields, so hidden values cannot come back; onSave
            // additionally stores null for them while the switch is off.
            if (isChecked) {
                binding.tilOrphanType.setVisibility(View.VISIBLE);
                binding.tilOrphanLivingWith.setVisibility(View.VISIBLE);
            } else {
                binding.tilOrphanType.setVisibility(View.GONE);
                binding.tilOrphanLivingWith.setVisibility(View.GONE);
                if (binding.etOrphanType.getText() != null) binding.etOrphanType.getText().clear();
                if (binding.etOrphanLivingWith.getText() != null) binding.etOrphanLivingWith.getText().clear();
            }
        });

        // تاريخ الميلاد
        View.OnClickListener dateListener = v -> openDatePickerIntoYMD();
        // Tapping any of the three date fields opens one date dialog that fills all three.
        binding.etDay.setOnClickListener(dateListener);
        binding.etMonth.setOnClickListener(dateListener);
        binding.etYear.setOnClickListener(dateListener);
        // Each edit of day, month or year recomputes the age preview, so one choice in the date
        // dialog triggers it three times, once per field.
        TextWatcher dateWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            @Override public void onTextChanged(CharSequence s, int a, int b, int c) {}
            @Override public void afterTextChanged(Editable s) { updateAgePreview(); }
        };
        binding.etDay.addTextChangedListener(dateWatcher);
        binding.etMonth.addTextChangedListener(dateWatcher);
        binding.etYear.addTextChangedListener(dateWatcher);

        // حفظ
        binding.btnSave.setOnClickListener(v -> onSave());
    }
    /**
     * Reads the student by id off the main thread. When found, it stores the student in
     * studentToEdit, then on the UI thread fills the form and only afterwards builds the class and
     * section pickers, so they can restore the student's ids. When no row matches, nothing further
     * runs; an exception shows a toast.
     */
    private void loadStudentForEdit(int studentId) {
        // Each load gets its own single-thread executor. Calling shutdown in finally only stops it
        // accepting new work, so the running task completes and the thread then ends.
        java.util.concurrent.ExecutorService io = java.util.concurrent.Executors.newSingleThreadExecutor();
        io.execute(() -> {
            try {
                AppDataBase db = DataBaseClient
                        .getINSTANCE(getApplicationContext()).appDataBase();

                Student s = db.studentDao().getById(studentId);
                if (s != null) {
                    this.studentToEdit = s; // ⬅️ حفظها لنستخدمها في onSave لاحقًا
                    runOnUiThread(() -> {
                        if (binding.tvTitle != null) {
                            binding.tvTitle.setText("تعديل بيانات طالب");
                        }
                        fillForEdit(s);
                        // بعد تكوين selectedClassId/selectedSectionId من fillForEdit:
                        initClassAndSectionPickers();
                    });
                }
            } catch (Exception ex) {
                runOnUiThread(() -> android.widget.Toast.makeText(
                        this, "فشل تحميل الطالب: " + ex.getMessage(), android.widget.Toast.LENGTH_LONG).show());
            } finally {
                io.shutdown();
            }
        });
    }
    /** يحمّل الأنواع من قاعدة البيانات ويربط أزرار الاختيار بها. */
    private void loadMastersFromDb() {
        // The handlers are attached here rather than in onCreate, so a picker can open only after
        // its lookup list exists. A null result from a DAO is replaced by an empty list.
        java.util.concurrent.ExecutorService io = java.util.concurrent.Executors.newSingleThreadExecutor();
        io.execute(() -> {
            AppDataBase db = DataBaseClient
                    .getINSTANCE(getApplicationContext()).appDataBase();
            java.util.List<DiseaseType>    diseases     = db.diseaseTypeDao().getAllForPicker();
            java.util.List<DisabilityType> disabilities = db.disabilityTypeDao().getAllForPicker();
            java.util.List<WarInjuryType>  warInjuries  = db.warInjuryTypeDao().getAllForPicker();

            // Everything below touches views or fields the UI reads, so it runs on the main
            // thread.
            runOnUiThread(() -> {
                setPickersEnabled(true);
                this.diseaseTypes    = (diseases     != null) ? diseases     : new ArrayList<>();
                this.disabilityTypes = (disabilities != null) ? disabilities : new ArrayList<>();
                this.warInjuryTypes  = (warInjuries  != null) ? warInjuries  : new ArrayList<>();

                // ====== أزرار الاختيار ======
                binding.btnPickChronicTypes.setOnClickListener(v ->
                        showMultiPicker("اختر الأمراض المزمنة",
                                toLabels(diseaseTypes), toCodes(diseaseTypes),
                                selDiseaseCodes, () -> {
                                    // After the user confirms, this redraws the chips and the
                                    // count, shows or hides the Other field, and turns the
                                    // category switch on when anything is selected; clearing every
                                    // selection leaves the switch as it was.
                                    renderChips(binding.chipsChronicSelected, diseaseTypes, selDiseaseCodes);
                                    binding.tvChronicCount.setText("(" + selDiseaseCodes.size() + " محدد)");
                                    toggleOtherField(binding.tilChronicOther, selDiseaseCodes.contains(OTHER_CODE));
                                    if (!selDiseaseCodes.isEmpty()) binding.swHasChronic.setChecked(true);
                                }));

                binding.btnPickDisabilityTypes.setOnClickListener(v ->
                        showMultiPicker("اختر أنواع الإعاقة",
                                toLabels(disabilityTypes), toCodes(disabilityTypes),
                                selDisabilityCodes, () -> {
                                    renderChips(binding.chipsDisabilitySelected, disabilityTypes, selDisabilityCodes);
                                    binding.tvDisabilityCount.setText("(" + selDisabilityCodes.size() + " محدد)");
                                    toggleOtherField(binding.tilDisabilityOther, selDisabilityCodes.contains(OTHER_CODE));
                                    if (!selDisabilityCodes.isEmpty()) binding.swHasDisability.setChecked(true);
                                }));

                binding.btnPickWarInjuryTypes.setOnClickListener(v ->
                        showMultiPicker("اختر إصابات الحرب",
                                toLabels(warInjuryTypes), toCodes(warInjuryTypes),
                                selWarInjuryCodes, () -> {
                                    renderChips(binding.chipsWarInjurySelected, warInjuryTypes, selWarInjuryCodes);
                                    binding.tvWarInjuryCount.setText("(" + selWarInjuryCodes.size() + " محدد)");
                                    toggleOtherField(binding.tilWarInjuryOther, selWarInjuryCodes.contains(OTHER_CODE));
                                    if (!selWarInjuryCodes.isEmpty()) binding.swHasWarInjury.setChecked(true);
                                }));

                // تهيئة الشرائح والعدادات
                renderChips(binding.chipsChronicSelected, diseaseTypes, selDiseaseCodes);
                // This first render matters in edit mode. If the student's codes arrived first,
                // they were drawn as raw codes, and this redraw replaces them with labels from the
                // lists just loaded.
                binding.tvChronicCount.setText("(" + selDiseaseCodes.size() + " محدد)");

                renderChips(binding.chipsDisabilitySelected, disabilityTypes, selDisabilityCodes);
                binding.tvDisabilityCount.setText("(" + selDisabilityCodes.size() + " محدد)");

                renderChips(binding.chipsWarInjurySelected, warInjuryTypes, selWarInjuryCodes);
                binding.tvWarInjuryCount.setText("(" + selWarInjuryCodes.size() + " محدد)");
            });
            // Called after the UI work is posted; that work still runs because it is queued on the
            // main thread, not on this executor.
            io.shutdown();
        });
    }

    private void setPickersEnabled(boolean enabled) {
        binding.btnPickChronicTypes.setEnabled(enabled);
        binding.btnPickDisabilityTypes.setEnabled(enabled);
        binding.btnPickWarInjuryTypes.setEnabled(enabled);
    }

    /**
     * Callback run after the picker dialog's confirm button.
     */
    private interface Runnable0 { void run(); }
    /** نافذة اختيار متعددة مع تحديد أولي */
    private void showMultiPicker(String title, String[] labels, String[] codes,
                                 Set<String> selectedCodes, Runnable0 onDone) {
        // labels and codes must be parallel arrays from the same list, as toLabels and toCodes
        // produce, so that index i names and identifies the same type. Each box starts ticked when
        // its normalized code is already in selectedCodes.
        boolean[] checked = new boolean[codes.length];
        for (int i=0;i<codes.length;i++) {
            checked[i] = selectedCodes.contains(normalizeCode(codes[i]));
        }

        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMultiChoiceItems(labels, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("تم", (d, w) -> {
                    // Only the confirm button writes back: the set is rebuilt from the ticked
                    // boxes, so cancelling keeps the previous selection. Because the set is the
                    // activity's own field, onSave sees the change directly.
                    selectedCodes.clear();
                    for (int i=0;i<codes.length;i++) if (checked[i]) selectedCodes.add(normalizeCode(codes[i]));
                    onDone.run();
                })
                .setNegativeButton("إلغاء", null)
                .show();
    }

    /** بناء Chips للمحدَّد (مع كود OTHER لو مُحدَّد) */
    private void renderChips(ChipGroup group, List<?> master, Set<String> selectedCodes) {
        // Rebuilds the group from scratch each time. Labels come from the lookup list through
        // reflection, with name fallbacks ending in the code itself, so a selected code missing
        // from the list shows as its code. Chip order follows the HashSet's iteration, not the
        // order of the list.
        group.removeAllViews();
        Map<String, String> codeToLabel = new HashMap<>();
        for (Object o : master) {
            String code = normalizeCode(tryGet(o, "getCode", "code"));
            String ar   = normalizeCode(tryGet(o, "getNameAr", "nameAr"));
            if (ar.isEmpty()) ar = normalizeCode(tryGet(o, "getArabicName", "arabicName"));
            if (ar.isEmpty()) ar = normalizeCode(tryGet(o, "getLabel", "label"));
            if (ar.isEmpty()) ar = code;
            codeToLabel.put(code, ar);
        }

        for (String code : selectedCodes) {
            String label = codeToLabel.getOrDefault(code, code);
            Chip chip = new Chip(this);
            chip.setText(label);
            chip.setCloseIconVisible(true);
            // Closing a chip removes its code from the shared set, so onSave no longer stores it.
            chip.setOnCloseIconClickListener(v -> {
                selectedCodes.remove(code);
                group.removeView(chip);
            });
            group.addView(chip);
        }
    }

    /**
     * Hiding an Other field also blanks its text, so onSave's textOrNull stores null for it and it
     * no longer counts towards the category flag.
     */
    private void toggleOtherField(TextInputLayout til, boolean show) {
        til.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            android.widget.EditText et = til.getEditText();
            if (et != null) et.setText("");
        }
    }

    // ===== Helpers (مواءمة الحقول) =====
    private static String[] toLabels(List<?> list) {
        // Uses the same name fallbacks as renderChips and ends in a dash, so the dialog never
        // shows an empty row.
        String[] out = new String[list.size()];
        for (int i=0;i<list.size();i++) {
            Object o = list.get(i);
            String ar = normalizeCode(tryGet(o, "getNameAr", "nameAr"));
            if (ar.isEmpty()) ar = normalizeCode(tryGet(o, "getArabicName", "arabicName"));
            if (ar.isEmpty()) ar = normalizeCode(tryGet(o, "getLabel", "label"));
            if (ar.isEmpty()) ar = "—";
            out[i] = ar;
        }
        return out;
    }
    /**
     * A type without a code gets its index instead; for example, the third item becomes "2". This
     * keeps codes aligned with labels, and such index codes are what enter the selected set.
     */
    private static String[] toCodes(List<?> list) {
        String[] out = new String[list.size()];
        for (int i=0;i<list.size();i++) {
            String code = normalizeCode(tryGet(list.get(i), "getCode", "code"));
            if (code.isEmpty()) code = String.valueOf(i);
            out[i] = code;
        }
        return out;
    }

    /** يحاول getter ثم الحقل المعطى عبر الانعكاس */
    private static String tryGet(Object o, String getter, String field) {
        // Tries a public no-argument method by name first, then a field declared directly on the
        // object's own class with access forced. Any failure in either step, and any null value,
        // yields an empty string, so callers treat a missing property and an empty one alike.
        try {
            Object value = o.getClass().getMethod(getter).invoke(o);
            return value == null ? "" : String.valueOf(value);
        } catch (Exception ignore) {
            try {
                Field f = o.getClass().getDeclaredField(field);
                f.setAccessible(true);
                Object v = f.get(o);
                return v == null ? "" : String.valueOf(v);
            } catch (Exception ex) {
                return "";
            }
        }
    }

    // ===== تعبئة التعديل =====
    private void fillForEdit(Student s) {
        // Copies the stored student into the form on the UI thread and sets the class and section
        // ids for the pickers built after it. The category codes load separately afterwards.
        binding.etName.setText(orEmpty(s.getName()));
        binding.etNationalId.setText(orEmpty(s.getNationalId()));
        binding.etPhone.setText(orEmpty(s.getPhone()));
        binding.etAltPhone.setText(orEmpty(s.getAltPhone()));
        binding.etPreAddress.setText(orEmpty(s.getPreDisplacementAddress()));
        binding.etPostAddress.setText(orEmpty(s.getPostDisplacementAddress()));

        // A stored ISO date is split into day, month and year fields, adding 1 to Calendar's
        // zero-based month; a value ending in -03-05 fills day 5 and month 3. A date the strict
        // ISO parser rejects leaves the fields empty.
        if (s.getBirthDate() != null && !s.getBirthDate().isEmpty()) {
            try {
                java.util.Date d = isoDate.parse(s.getBirthDate());
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTime(d);
                binding.etDay.setText(String.valueOf(c.get(java.util.Calendar.DAY_OF_MONTH)));
                binding.etMonth.setText(String.valueOf(c.get(java.util.Calendar.MONTH) + 1));
                binding.etYear.setText(String.valueOf(c.get(java.util.Calendar.YEAR)));
            } catch (java.text.ParseException ignored) {}
        }

        // The false argument sets the text without filtering, so the dropdown does not pop open
        // while the form is filled.
        if (s.getGender() != null) binding.etGender.setText(s.getGender(), false);
        // setChecked fires the orphan listener only when the state changes; the explicit
        // visibility calls below cover the unchanged case.
        binding.swIsOrphan.setChecked(s.isOrphan());
        if (s.isOrphan()) {
            binding.tilOrphanType.setVisibility(View.VISIBLE);
            binding.tilOrphanLivingWith.setVisibility(View.VISIBLE);
            if (s.getOrphanType() != null) binding.etOrphanType.setText(orEmpty(s.getOrphanType()), false);
            if (s.getOrphanLivingWith() != null) binding.etOrphanLivingWith.setText(orEmpty(s.getOrphanLivingWith()), false);
        } else {
            binding.tilOrphanType.setVisibility(View.GONE);
            binding.tilOrphanLivingWith.setVisibility(View.GONE);
        }

        // These must be set before initClassAndSectionPickers, which loadStudentForEdit calls
        // right after this method returns.
        selectedClassId   = s.getClassId();
        selectedSectionId = s.getSectionId();

        // Setting the switches also toggles their sections through the listeners registered in
        // onCreate.
        binding.swHasChronic.setChecked(s.isHasChronicDisease());
        binding.swHasDisability.setChecked(s.isHasDisability());
        binding.swHasWarInjury.setChecked(s.isHasWarInjury());

        binding.etChronicOther.setText(orEmpty(s.getChronicDiseaseOther()));
        binding.etDisabilityOther.setText(orEmpty(s.getDisabilityOther()));
        binding.etWarInjuryOther.setText(orEmpty(s.getWarInjuryOther()));
        binding.etNotes.setText(orEmpty(s.getNotes()));

        // ملء الاختيارات (مجموعات)
        java.util.concurrent.ExecutorService io = java.util.concurrent.Executors.newSingleThreadExecutor();
        // Reads the saved codes from the join rows by student id and replaces each selection
        // wholesale after normalization, since the pickers compare normalized codes.
        io.execute(() -> {
            AppDataBase db = DataBaseClient
                    .getINSTANCE(getApplicationContext()).appDataBase();

            java.util.List<String> dCodes = db.studentDao().getDiseaseCodesByStudentId(s.getId());
            java.util.List<String> dsCodes = db.studentDao().getDisabilityCodesByStudentId(s.getId());
            java.util.List<String> wCodes = db.studentDao().getWarInjuryCodesByStudentId(s.getId());

            runOnUiThread(() -> {
                selDiseaseCodes.clear();
                selDiseaseCodes.addAll(normalizeCodeSet(dCodes));

                selDisabilityCodes.clear();
                selDisabilityCodes.addAll(normalizeCodeSet(dsCodes));

                selWarInjuryCodes.clear();
                selWarInjuryCodes.addAll(normalizeCodeSet(wCodes));

                // شرائح العرض
                renderChips(binding.chipsChronicSelected, diseaseTypes, selDiseaseCodes);
                binding.tvChronicCount.setText("(" + selDiseaseCodes.size() + " محدد)");

                renderChips(binding.chipsDisabilitySelected, disabilityTypes, selDisabilityCodes);
                binding.tvDisabilityCount.setText("(" + selDisabilityCodes.size() + " محدد)");

                renderChips(binding.chipsWarInjurySelected, warInjuryTypes, selWarInjuryCodes);
                binding.tvWarInjuryCount.setText("(" + selWarInjuryCodes.size() + " محدد)");

                // أظهر الأقسام إن وُجدت اختيارات أو نص في حقل "أخرى"
                if (!selDiseaseCodes.isEmpty() || textNotEmpty(binding.etChronicOther)) {
                    // A category is forced on when it has codes or Other text, even if its stored
                    // flag was false. Visibility is also set directly, because setChecked fires no
                    // listener when the switch is already on.
                    binding.swHasChronic.setChecked(true);
                    binding.sectionChronic.setVisibility(View.VISIBLE);
                }
                if (!selDisabilityCodes.isEmpty() || textNotEmpty(binding.etDisabilityOther)) {
                    binding.swHasDisability.setChecked(true);
                    binding.sectionDisability.setVisibility(View.VISIBLE);
                }
                if (!selWarInjuryCodes.isEmpty() || textNotEmpty(binding.etWarInjuryOther)) {
                    binding.swHasWarInjury.setChecked(true);
                    binding.sectionWarInjury.setVisibility(View.VISIBLE);
                }

                // اظهار حقول "أخرى" عند وجود قيمة
                toggleOtherField(binding.tilChronicOther, selDiseaseCodes.contains(OTHER_CODE) || textNotEmpty(binding.etChronicOther));
                // As for chronic diseases above, an Other field is shown when OTHER is selected or
                // the field already holds text; otherwise toggleOtherField hides and blanks it.
                toggleOtherField(binding.tilDisabilityOther, selDisabilityCodes.contains(OTHER_CODE) || textNotEmpty(binding.etDisabilityOther));
                toggleOtherField(binding.tilWarInjuryOther, selWarInjuryCodes.contains(OTHER_CODE) || textNotEmpty(binding.etWarInjuryOther));
            });
            io.shutdown();
        });
    }

    // ===== حفظ صارم =====
    private void onSave() {
        // Reads every field, converting Arabic-Indic digits in the numeric ones to ASCII before
        // the checks. All checks run before returning, so every invalid field shows its error at
        // once, and each field that passes has its old error cleared.
        String name = binding.etName.getText().toString().trim();
        String nationalIdRaw = normalizeDigits(binding.etNationalId.getText().toString().trim());
        String day = normalizeDigits(binding.etDay.getText().toString().trim());
        String month = normalizeDigits(binding.etMonth.getText().toString().trim());
        String year = normalizeDigits(binding.etYear.getText().toString().trim());
        // Gender is taken from the dropdown's text as it stands; it is not checked against the
        // array.
        String gender = orEmpty(binding.etGender.getText() == null ? null : binding.etGender.getText().toString());
        String phone = normalizeDigits(binding.etPhone.getText() == null ? null : binding.etPhone.getText().toString().trim());
        String altPhone = normalizeDigits(binding.etAltPhone.getText() == null ? null : binding.etAltPhone.getText().toString().trim());
        String preAddress  = textOrNull(binding.etPreAddress);
        String postAddress = textOrNull(binding.etPostAddress);

        boolean ok = true;

        if (name.isEmpty()) { binding.etName.setError("يرجى إدخال الاسم"); ok = false; } else binding.etName.setError(null);

        // The national ID is optional, but if present it must be exactly nine ASCII digits after
        // normalization. For example, "١٢٣٤٥٦٧٨٩" passes as 123456789, while eight digits or any
        // letter fails.
        if (!nationalIdRaw.isEmpty() && !nationalIdRaw.matches("\\d{9}")) {
            binding.etNationalId.setError("رقم الهوية (اختياري) لكن إن كُتب يكون 9 أرقام"); ok = false;
        } else binding.etNationalId.setError(null);

        // Phones are optional, and only length is checked; any six or more characters pass.
        if (!phone.isEmpty() && phone.length() < 6) { binding.etPhone.setError("رقم الجوال قصير جداً"); ok = false; } else binding.etPhone.setError(null);
        if (!altPhone.isEmpty() && altPhone.length() < 6) { binding.etAltPhone.setError("رقم الجوال البديل قصير جداً"); ok = false; } else binding.etAltPhone.setError(null);

        // The birth date is all or nothing. Three empty fields store no date, three filled fields
        // must form a real, non-future date, and a partly filled date is an error. For example,
        // day "٥", month "3" and year "2015" are joined as "5/3/2015" and stored as "2015-03-05".
        String birthIso = null;
        if (day.isEmpty() && month.isEmpty() && year.isEmpty()) { clearDateError(); }
        else if (!day.isEmpty() && !month.isEmpty() && !year.isEmpty()) {
            clearDateError();
            birthIso = validateAndNormalizeBirth(day + "/" + month + "/" + year);
            if (birthIso == null) { setDateError("تاريخ غير صالح"); ok = false; }
        } else { setDateError("يرجى إكمال اليوم/الشهر/السنة"); ok = false; }

        // Class and section are required; they are set only through the pickers, the intent extras
        // or the edited student.
        if (selectedClassId == null)   { binding.tilClass.setError("يرجى اختيار الصف"); ok = false; } else binding.tilClass.setError(null);
        if (selectedSectionId == null) { binding.tilSection.setError("يرجى اختيار الشعبة"); ok = false; } else binding.tilSection.setError(null);

        // While any check fails, nothing is written and no dialog is shown.
        if (!ok) return;

        boolean isOrphan = binding.swIsOrphan.isChecked();

        // In edit mode the loaded Student is updated in place and keeps its id. Otherwise a new
        // one with id 0 is built, which later selects the insert path.
        Student student = (this.studentToEdit != null) ? this.studentToEdit : new Student();

        student.setName(name);
        // An empty national ID is stored as an empty string, not null;
        // checkAndConfirmDuplicateThenSave treats both as absent.
        student.setNationalId(nationalIdRaw.isEmpty() ? "" : nationalIdRaw);
        student.setBirthDate(birthIso);
        student.setGender(gender.isEmpty() ? null : gender);
        student.setClassId(selectedClassId != null ? selectedClassId : 0);
        student.setSectionId(selectedSectionId);
        student.setPhone(phone.isEmpty() ? null : phone);
        student.setAltPhone(altPhone.isEmpty() ? null : altPhone);
        student.setPreDisplacementAddress(preAddress);
        student.setPostDisplacementAddress(postAddress);

        student.setOrphan(isOrphan);
        // Orphan details are kept only while the switch is on; otherwise both are nulled.
        if (isOrphan) {
            student.setOrphanType(textOrNull(binding.etOrphanType));
            student.setOrphanLivingWith(textOrNull(binding.etOrphanLivingWith));
        } else { student.setOrphanType(null); student.setOrphanLivingWith(null); }

        // Each flag is true if its switch is on, any code is selected or its Other text is
        // non-blank, so a selection saved with the switch off still marks the category.
        student.setHasChronicDisease(binding.swHasChronic.isChecked() || !selDiseaseCodes.isEmpty() || textNotEmpty(binding.etChronicOther));
        student.setHasDisability(binding.swHasDisability.isChecked() || !selDisabilityCodes.isEmpty() || textNotEmpty(binding.etDisabilityOther));
        student.setHasWarInjury(binding.swHasWarInjury.isChecked() || !selWarInjuryCodes.isEmpty() || textNotEmpty(binding.etWarInjuryOther));

        // احتفظ بنص "أخرى" (إن وُجد) ولو لم تُفعل الميزة الرئيسية
        student.setChronicDiseaseOther(textOrNull(binding.etChronicOther));
        student.setDisabilityOther(textOrNull(binding.etDisabilityOther));
        student.setWarInjuryOther(textOrNull(binding.etWarInjuryOther));

        student.setNotes(textOrNull(binding.etNotes));

        // === حفظ الأسماء العربية المختارة في الحقول النصية للطالب ===
        String chronicNames     = buildSelectedNames(diseaseTypes,    selDiseaseCodes);
        // Besides the code rows, readable names of the selected types are stored on the student as
        // one text per category. OTHER is left out, and the value is null when no other selected
        // code maps to a name.
        String disabilityNames  = buildSelectedNames(disabilityTypes, selDisabilityCodes);
        String warInjuryNames   = buildSelectedNames(warInjuryTypes,  selWarInjuryCodes);

        student.setChronicDiseaseType(chronicNames);
        student.setDisabilityType(disabilityNames);
        student.setWarInjuryType(warInjuryNames);

        // === فحص تكرار الهوية ثم تأكيد المتابعة ===
        checkAndConfirmDuplicateThenSave(student);
    }
    /**
     * Runs the duplicate-ID check off the main thread. With no ID it saves at once; with one, it
     * counts other students holding that ID and saves directly when the count is zero. Otherwise
     * it asks on the UI thread, and only the continue button saves, on a new background executor
     * because dialog callbacks run on the main thread.
     */
    private void checkAndConfirmDuplicateThenSave(Student student) {
        java.util.concurrent.ExecutorService io = java.util.concurrent.Executors.newSingleThreadExecutor();
        io.execute(() -> {
            try {
                AppDataBase db = DataBaseClient
                        .getINSTANCE(getApplicationContext()).appDataBase();
                StudentDao dao = db.studentDao();

                // إن لم يُدخل رقم هوية → تابع مباشرة
                if (student.getNationalId() == null || student.getNationalId().trim().isEmpty()) {
                    actuallySaveStudent(dao, student);
                    return;
                }

                // Id 0 means the student is not inserted yet, so every row with the ID counts. An
                // edited student excludes its own row, which would otherwise always be found; for
                // example, editing student 7 whose ID no one else uses gives 0.
                int cnt = (student.getId() == 0)
                        ? dao.countByNationalId(student.getNationalId())
                        : dao.countByNationalIdExcept(student.getNationalId(), student.getId());

                if (cnt == 0) {
                    actuallySaveStudent(dao, student);
                } else {
                    // حوار في الخيط الرئيسي
                    runOnUiThread(() -> new AlertDialog.Builder(this)
                            .setTitle("هوية مكرّرة")
                            .setMessage("رقم الهوية مُستخدم لطالب/طلاب آخرين.\nهل تريد المتابعة والحفظ؟")
                            .setPositiveButton("متابعة", (d, w) -> {
                                // تنفيذ الحفظ في خيط خلفي جديد
                                java.util.concurrent.ExecutorService io2 = java.util.concurrent.Executors.newSingleThreadExecutor();
                                // The outer executor has been shut down by the time the user
                                // answers, so this save gets its own executor, shut down once the
                                // save ends, whether it succeeds or fails.
                                io2.execute(() -> {
                                    try { actuallySaveStudent(dao, student); }
                                    finally { io2.shutdown(); }
                                });
                            })
                            .setNegativeButton("إلغاء", null)
                            .show()
                    );
                }
            } catch (Exception ex) {
                runOnUiThread(() -> android.widget.Toast.makeText(
                        this, "فشل فحص التكرار: " + ex.getMessage(), android.widget.Toast.LENGTH_LONG).show());
            } finally {
                io.shutdown();
            }
        });
    }
    /**
     * Runs on a background thread. In one Room transaction it inserts or updates the student, then
     * deletes and re-inserts its disease, disability and war-injury code rows, so codes the user
     * removed do not remain. If any step throws, Room rolls the transaction back and the catch
     * reports the error without closing the screen.
     */
    private void actuallySaveStudent(StudentDao dao, Student student) {
        try {
            AppDataBase db = DataBaseClient
                    .getINSTANCE(getApplicationContext()).appDataBase();

            db.runInTransaction(() -> {
                if (student.getId() == 0) {
                    // The new row id is written back before the code rows are inserted, because
                    // those rows are keyed by the student's id.
                    long id = dao.insertStudent(student);
                    student.setId((int) id);
                } else {
                    dao.updateStudent(student);
                }

                dao.clearDiseases(student.getId());
                dao.clearDisabilities(student.getId());
                dao.clearWarInjuries(student.getId());

                // Each selection is copied into a new list before being passed to the DAO.
                dao.insertAllDiseaseCodes(student.getId(), new java.util.ArrayList<>(selDiseaseCodes));
                dao.insertAllDisabilityCodes(student.getId(), new java.util.ArrayList<>(selDisabilityCodes));
                dao.insertAllWarInjuryCodes(student.getId(), new java.util.ArrayList<>(selWarInjuryCodes));
            });

            // On success the caller receives RESULT_OK and the screen closes.
            runOnUiThread(() -> {
                android.widget.Toast.makeText(this, "تم حفظ بيانات الطالب بنجاح", android.widget.Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            });
        } catch (Exception ex) {
            runOnUiThread(() -> android.widget.Toast.makeText(
                    this, "فشل الحفظ: " + ex.getMessage(), android.widget.Toast.LENGTH_LONG).show());
        }
    }
    // ===== Helpers =====
    private void openDatePickerIntoYMD() {
        // Opens the system date dialog at the date already typed, with each blank or non-numeric
        // part falling back to today's. The typed month is one-based while the dialog's is
        // zero-based, so fields 5, 3 and 2015 open it at month index 2; the callback adds 1 back.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        int y = getIntOr(binding.etYear, cal.get(java.util.Calendar.YEAR));
        int m = getIntOr(binding.etMonth, cal.get(java.util.Calendar.MONTH) + 1) - 1;
        int d = getIntOr(binding.etDay, cal.get(java.util.Calendar.DAY_OF_MONTH));
        android.app.DatePickerDialog dlg = new android.app.DatePickerDialog(this, (view, year, month, day) -> {
            binding.etDay.setText(String.valueOf(day));
            binding.etMonth.setText(String.valueOf(month + 1));
            binding.etYear.setText(String.valueOf(year));
        }, y, m, d);
        dlg.show();
    }

    /**
     * Recomputes the age as years, months and days from the three fields. Any empty or non-numeric
     * field, impossible date or future date ends in the catch, which shows dashes instead.
     */
    private void updateAgePreview() {
        try {
            String yearStr = orEmpty(binding.etYear.getText() == null ? null : binding.etYear.getText().toString());
            String monthStr = orEmpty(binding.etMonth.getText() == null ? null : binding.etMonth.getText().toString());
            String dayStr   = orEmpty(binding.etDay.getText() == null ? null : binding.etDay.getText().toString());

            int y = Integer.parseInt(yearStr);
            int m = Integer.parseInt(monthStr);
            int d = Integer.parseInt(dayStr);

            java.util.Calendar dob = java.util.Calendar.getInstance();
            // With leniency off, getTime throws for an impossible date such as day 30 in month 2
            // instead of rolling it over. Its result is discarded; the call only triggers that
            // check.
            dob.setLenient(false);
            dob.set(y, m - 1, d, 0, 0, 0);
            dob.getTime();

            java.util.Calendar nowCal = java.util.Calendar.getInstance();
            if (dob.after(nowCal)) throw new IllegalArgumentException("DOB in future");

            // The differences are taken field by field and then borrowed. For example, born on the
            // 20th with today the 5th gives dd = -15, which borrows the length of the month before
            // today (31 gives 16) and takes one from mm.
            int yy = nowCal.get(java.util.Calendar.YEAR) - dob.get(java.util.Calendar.YEAR);
            int mm = nowCal.get(java.util.Calendar.MONTH) - dob.get(java.util.Calendar.MONTH);
            int dd = nowCal.get(java.util.Calendar.DAY_OF_MONTH) - dob.get(java.util.Calendar.DAY_OF_MONTH);
            // nowCal is moved back a month only after the three differences are taken, so the move
            // changes nothing except which month's length is added to dd. A birth day past that
            // month's end (the 31st seen on 1 March) counts the month as ended on its last day:
            // the birth day is added instead, so dd is today's day of the month.
            if (dd < 0) { nowCal.add(java.util.Calendar.MONTH, -1); dd += Math.max(nowCal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH), dob.get(java.util.Calendar.DAY_OF_MONTH)); mm--; }
            // A negative month difference borrows a year; for example, mm = -2 becomes 10 with yy
            // one less.
            if (mm < 0) { mm += 12; yy--; }
            // The total in months ignores the leftover days and is floored at zero.
            int ageInMonths = Math.max(0, yy * 12 + mm);

            binding.tvAgePreview.setText("العمر: " + Math.max(0, yy) + " سنة و " + mm + " شهر و " + dd + " يوم");
            // Looked up by id at run time, and skipped when the layout has no such view.
            android.widget.TextView tv = binding.getRoot().findViewById(R.id.tvAgeInMonths);
            if (tv != null) tv.setText("بالأشهر: " + ageInMonths);

        } catch (Exception ex) {
            binding.tvAgePreview.setText("العمر: —");
            android.widget.TextView tv = binding.getRoot().findViewById(R.id.tvAgeInMonths);
            if (tv != null) tv.setText("بالأشهر: —");
        }
    }

    /**
     * All three parts get the same message because the date is validated as one value.
     */
    private void setDateError(String message) {
        binding.etDay.setError(message);
        binding.etMonth.setError(message);
        binding.etYear.setError(message);
    }

    private void clearDateError() {
        binding.etDay.setError(null);
        binding.etMonth.setError(null);
        binding.etYear.setError(null);
    }

    /**
     * Turns a day/month/year string into the stored ISO form. It returns null when the strict UI
     * format rejects the string or the date is later than now; for example, "5/3/2015" yields
     * "2015-03-05".
     */
    private String validateAndNormalizeBirth(String uiInput) {
        try {
            java.util.Date date = uiDate.parse(uiInput);
            if (date == null) return null;
            java.util.Calendar today = java.util.Calendar.getInstance();
            java.util.Calendar picked = java.util.Calendar.getInstance();
            picked.setTime(date);
            if (picked.after(today)) return null;
            return isoDate.format(date);
        } catch (Exception ignored) { return null; }
    }

    /**
     * Fills a dropdown from a string-array resource and opens the list on tap or focus, so the
     * field acts like a picker.
     */
    private void setAutoComplete(android.widget.AutoCompleteTextView actv, int arrayResId) {
        android.widget.ArrayAdapter<CharSequence> adapter = android.widget.ArrayAdapter.createFromResource(
                this, arrayResId, android.R.layout.simple_list_item_1);
        actv.setAdapter(adapter);
        actv.setOnClickListener(v -> actv.showDropDown());
        actv.setOnFocusChangeListener((v, hasFocus) -> { if (hasFocus) actv.showDropDown(); });
    }

    /**
     * Returns the field's trimmed integer value, or d when the field is blank or not a number; for
     * example, "" or "x" gives d.
     */
    private static int getIntOr(android.widget.TextView tv, int d) {
        try {
            String t = tv.getText() == null ? "" : tv.getText().toString().trim();
            if (!t.isEmpty()) return Integer.parseInt(t);
        } catch (Exception ignored) {}
        return d;
    }

    private static String orEmpty(String s) { return s == null ? "" : s.trim(); }
    /**
     * The canonical form for codes: null becomes empty, and anything else is trimmed and
     * upper-cased with Locale.ROOT, so the result does not depend on the device locale; " other "
     * becomes "OTHER".
     */
    private static String normalizeCode(String s) { return s == null ? "" : s.trim().toUpperCase(java.util.Locale.ROOT); }
    /**
     * Applies the same normalization to a whole collection. A null source and null entries are
     * skipped, and entries that become equal after normalization collapse into one.
     */
    private static Set<String> normalizeCodeSet(Iterable<String> src) {
        Set<String> out = new HashSet<>();
        if (src != null) for (String s : src) if (s != null) out.add(s.trim().toUpperCase(Locale.ROOT));
        return out;
    }
    /**
     * Maps Arabic-Indic and Extended Arabic-Indic digits to ASCII by their offset from each
     * range's zero and leaves every other character unchanged; for example, "٠٥٩" becomes "059".
     * Null gives an empty string.
     */
    private static String normalizeDigits(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            if (c >= '٠' && c <= '٩') sb.append((char) ('0' + (c - '٠')));
            else if (c >= '۰' && c <= '۹') sb.append((char) ('0' + (c - '۰')));
            else sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Returns the trimmed text, or null when it is blank, so empty optional fields are stored as
     * null.
     */
    private static String textOrNull(android.widget.TextView tv) {
        String t = tv.getText() == null ? "" : tv.getText().toString().trim();
        return t.isEmpty() ? null : t;
    }
    private static boolean textNotEmpty(android.widget.TextView tv) {
        return !(tv.getText() == null ? "" : tv.getText().toString().trim()).isEmpty();
    }
    /**
     * Loads all classes off the main thread, then builds the class dropdown, labelling an unnamed
     * class with its id. A user pick sets selectedClassId, clears the section and loads that
     * class's sections. If a class id is already set, its label is shown and its sections load,
     * which lets the section picker restore selectedSectionId.
     */
    private void initClassAndSectionPickers() {
        java.util.concurrent.ExecutorService io =
                java.util.concurrent.Executors.newSingleThreadExecutor();
        io.execute(() -> {
            try {
                AppDataBase db = DataBaseClient
                        .getINSTANCE(getApplicationContext()).appDataBase();

                java.util.List<com.example.school.ClassSchool> cls = db.classSchoolDao().getAllClassesSync();
                runOnUiThread(() -> {
                    classList = (cls != null) ? cls : new java.util.ArrayList<>();

                    // --- الصفوف ---
                    java.util.List<String> classLabels = new java.util.ArrayList<>();
                    for (ClassSchool c : classList) {
                        if (c == null) continue;
                        String name = c.getClassName();
                        if (name == null || name.trim().isEmpty()) name = "صف #" + c.getClassid();
                        classLabels.add(name);
                    }
                    android.widget.ArrayAdapter<String> classAdapter =
                            new android.widget.ArrayAdapter<>(this,
                                    android.R.layout.simple_list_item_1, classLabels);
                    binding.etClass.setAdapter(classAdapter);

                    // فتح القائمة عند النقر/التركيز
                    binding.etClass.setOnClickListener(v -> binding.etClass.showDropDown());
                    binding.etClass.setOnFocusChangeListener((v, hasFocus) -> {
                        if (hasFocus) binding.etClass.showDropDown();
                    });

                    // عند اختيار صف
                    binding.etClass.setOnItemClickListener((parent, view, position, id) -> {
                        // The dropdown position indexes classList directly, so the labels must
                        // stay in the same order as the list.
                        if (position >= 0 && position < classList.size()) {
                            selectedClassId = classList.get(position).getClassid();
                            // مهم: امسح أي اختيار سابق للشعبة عند تغيير الصف
                            selectedSectionId = null;
                            binding.etSection.setText("");
                            loadSectionsForClass(selectedClassId);
                        }
                    });

                    // استرجاع الاختيار السابق (أوضاع التعديل)
                    if (selectedClassId != null) {
                        // Passing false sets the text without filtering or opening the list; if
                        // the id is not among the loaded classes, the field stays empty.
                        int idx = findClassIndexById(selectedClassId);
                        if (idx >= 0 && idx < classLabels.size()) {
                            binding.etClass.setText(classLabels.get(idx), false);
                            loadSectionsForClass(selectedClassId);
                        }
                    }
                });
            } catch (Exception ex) {
                runOnUiThread(() -> android.widget.Toast.makeText(
                        this, "فشل تحميل الصفوف: " + ex.getMessage(), android.widget.Toast.LENGTH_LONG).show());
            } finally {
                io.shutdown();
            }
        });
    }
    /**
     * Linear search that returns the list position of the class with that id, or -1 when there is
     * none.
     */
    private int findClassIndexById(int classId) {
        for (int i=0;i<classList.size();i++) {
            ClassSchool c = classList.get(i);
            if (c != null && c.getClassid() == classId) return i;
        }
        return -1;
    }

    /**
     * Loads the sections of one class off the main thread, replaces currentSections, and rebuilds
     * the section dropdown and its handlers. A pick stores that section's id, and a preset
     * selectedSectionId is shown only when it is among this class's sections.
     */
    private void loadSectionsForClass(int classId) {
        java.util.concurrent.ExecutorService io = java.util.concurrent.Executors.newSingleThreadExecutor();
        io.execute(() -> {
            try {
                AppDataBase db = DataBaseClient
                        .getINSTANCE(getApplicationContext()).appDataBase();


                java.util.List<com.example.school.Section> secs = db.sectionDao().getSectionsForClassSync(classId);

                runOnUiThread(() -> {
                    currentSections = (secs != null) ? secs : new java.util.ArrayList<>();

                    java.util.List<String> sectionLabels = new java.util.ArrayList<>();
                    for (Section s : currentSections) {
                        if (s == null) continue;
                        String name = s.getSectionName();
                        if (name == null || name.trim().isEmpty()) name = "شعبة #" + s.getId();
                        sectionLabels.add(name);
                    }
                    android.widget.ArrayAdapter<String> secAdapter =
                            new android.widget.ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sectionLabels);
                    binding.etSection.setAdapter(secAdapter);
                    // إظهار القائمة عند النقر/التركيز
                    binding.etSection.setOnClickListener(v -> binding.etSection.showDropDown());
                    binding.etSection.setOnFocusChangeListener((v, hasFocus) -> { if (hasFocus) binding.etSection.showDropDown(); });

                    // مستمع اختيار الشعبة
                    binding.etSection.setOnItemClickListener((parent, view, position, id) -> {
                        if (position >= 0 && position < currentSections.size()) {
                            selectedSectionId = currentSections.get(position).getId();
                        }
                    });

                    // استرجاع الاختيار إن وُجد
                    if (selectedSectionId != null) {
                        int sIdx = findSectionIndexById(selectedSectionId);
                        if (sIdx >= 0 && sIdx < sectionLabels.size()) {
                            binding.etSection.setText(sectionLabels.get(sIdx), false);
                        }
                    }
                });
            } catch (Exception ex) {
                runOnUiThread(() -> android.widget.Toast.makeText(
                        this, "فشل تحميل الشعب: " + ex.getMessage(), android.widget.Toast.LENGTH_LONG).show());
            } finally {
                io.shutdown();
            }
        });
    }
    /** يبني قائمة الأسماء العربية للمختار، ولا يدرج OTHER */
    private String buildSelectedNames(java.util.List<?> master, java.util.Set<String> selectedCodes) {
        // Returns null when the lookup list or the selection is empty, as happens if the save runs
        // before loadMastersFromDb finishes.
        if (master == null || master.isEmpty() || selectedCodes == null || selectedCodes.isEmpty()) return null;

        // خريطة code -> arabicLabel
        java.util.Map<String, String> codeToLabel = new java.util.HashMap<>();
        for (Object o : master) {
            String code = normalizeCode(tryGet(o, "getCode", "code"));
            String ar   = normalizeCode(tryGet(o, "getNameAr", "nameAr"));
            if (ar.isEmpty()) ar = normalizeCode(tryGet(o, "getArabicName", "arabicName"));
            if (ar.isEmpty()) ar = normalizeCode(tryGet(o, "getLabel", "label"));
            if (ar.isEmpty()) ar = code;
            codeToLabel.put(code, ar);
        }

        // Codes with no entry in the lookup list are skipped here, whereas renderChips shows them
        // as codes. Names are joined with an Arabic comma and a space, so two selected types give
        // "A، B", in the HashSet's iteration order.
        java.util.List<String> parts = new java.util.ArrayList<>();
        for (String code : selectedCodes) {
            if (code == null || OTHER_CODE.equalsIgnoreCase(code)) continue; // لا ندرج "أخرى"
            String label = codeToLabel.get(code);
            if (label != null && !label.trim().isEmpty()) parts.add(label.trim());
        }

        if (parts.isEmpty()) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) sb.append("، ");
            sb.append(parts.get(i));
        }
        return sb.toString();
    }
    /**
     * The same search over currentSections, so it finds only sections of the class whose sections
     * were loaded last.
     */
    private int findSectionIndexById(int sectionId) {
        for (int i=0;i<currentSections.size();i++) {
            Section s = currentSections.get(i);
            if (s != null && s.getId() == sectionId) return i;
        }
        return -1;
    }


}
