/*
 * Shows a dialog of extra student filters: an orphan switch and type, a notes text match, and
 * three health switches, each with a multi-select list of codes. The three selected-code lists are
 * shared state: the pickers write them, buildFiltersBundleOrShowErrors copies them, and clearAll
 * empties them. The Filter button packs everything into a Bundle, and the Clear button resets the
 * form and sends an empty Bundle. Either way the result goes to the parent FragmentManager under
 * "student_filters_applied" and the dialog closes. Setup runs in onCreateView only after the
 * binding is inflated, because every setup step reads it.
 */
package com.example.school;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.school.databinding.DialogExtraFiltersBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class StudentFilterDialogFragment extends DialogFragment {

    private DialogExtraFiltersBinding binding;

    // اختيارات الأكواد
    private final List<String> selectedDiseaseCodes = new ArrayList<>();
    private final List<String> selectedDisabilityCodes = new ArrayList<>();
    private final List<String> selectedWarInjuryCodes = new ArrayList<>();

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the Material3 alert-dialog theme overlay to the dialog window.
        setStyle(DialogFragment.STYLE_NORMAL, com.google.android.material.R.style.ThemeOverlay_Material3_MaterialAlertDialog);
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogExtraFiltersBinding.inflate(inflater, container, false);
        // These calls need binding to be assigned first, and they must run before the view is
        // returned.
        setupDropdowns();
        setupExpanders();
        setupHealthSwitches();
        wireButtons();
        return binding.getRoot();
    }

    // الدروب داون
    private void setupDropdowns() {
        // Opens the list on focus. The click listener reopens it when the field already has focus,
        // since no new focus change occurs then.
        onFocusShow(binding.spOrphanType);


        setAutoComplete(binding.spOrphanType, R.array.orphan_types);

    }

    private void onFocusShow(MaterialAutoCompleteTextView v) {
        v.setOnFocusChangeListener((view, hasFocus) -> { if (hasFocus) v.showDropDown(); });
        v.setOnClickListener(view -> v.showDropDown());
    }

    private void setAutoComplete(MaterialAutoCompleteTextView v, int arrayRes) {
        // Fills the dropdown from a string-array resource, one plain text row per entry.
        v.setAdapter(ArrayAdapter.createFromResource(requireContext(), arrayRes, android.R.layout.simple_list_item_1));
        v.setOnItemClickListener((parent, view, position, id) -> hideKeyboard(v));
    }

    // السويتشات الصحية
    private void setupHealthSwitches() {
        // Each switch enables or disables its pick button and its summary text. These listeners
        // fire only on later changes, so the current state is also applied below.
        binding.swHasDisease.setOnCheckedChangeListener((button, isChecked) -> {
            binding.btnPickDiseases.setEnabled(isChecked);
            binding.tvDiseasesSelected.setEnabled(isChecked);
        });
        binding.swHasDisability.setOnCheckedChangeListener((button, isChecked) -> {
            binding.btnPickDisabilities.setEnabled(isChecked);
            binding.tvDisabilitiesSelected.setEnabled(isChecked);
        });
        binding.swHasWarInjury.setOnCheckedChangeListener((button, isChecked) -> {
            binding.btnPickWarInjuries.setEnabled(isChecked);
            binding.tvWarInjuriesSelected.setEnabled(isChecked);
        });

        // حالة ابتدائية
        binding.btnPickDiseases.setEnabled(binding.swHasDisease.isChecked());
        binding.tvDiseasesSelected.setEnabled(binding.swHasDisease.isChecked());
        binding.btnPickDisabilities.setEnabled(binding.swHasDisability.isChecked());
        binding.tvDisabilitiesSelected.setEnabled(binding.swHasDisability.isChecked());
        binding.btnPickWarInjuries.setEnabled(binding.swHasWarInjury.isChecked());
        binding.tvWarInjuriesSelected.setEnabled(binding.swHasWarInjury.isChecked());
    }

    // الأكورديونات
    private void setupExpanders() {
        // The headers expand or collapse their bodies.
        binding.studentsHeader.setOnClickListener(v -> toggleSection(binding.StudentsBody, binding.ivStudentsArrow));
        binding.healthHeader.setOnClickListener(v -> toggleSection(binding.healthBody, binding.ivHealthArrow));
    }

    private void toggleSection(@NonNull View body, @NonNull ImageView arrow) {
        // GONE and INVISIBLE both count as closed. The arrow turns to 180 degrees when a body
        // opens and back to 0 when it closes, over 150 ms.
        boolean isOpen = body.getVisibility() == View.VISIBLE;
        body.setVisibility(isOpen ? View.GONE : View.VISIBLE);
        arrow.animate().rotation(isOpen ? 0f : 180f).setDuration(150).start();
    }

    // الأزرار
    private void wireButtons() {
        binding.btnPickDiseases.setOnClickListener(v -> {
            // Also checked here, so a click with the switch off only shows a toast.
            if (!binding.swHasDisease.isChecked()) { toast("شغّل السويتش أولاً"); return; }
            openMultiPicker("الأمراض المزمنة", StaticHealthTypes.diseases(),
                    selectedDiseaseCodes, binding.tvDiseasesSelected);
        });
        binding.btnPickDisabilities.setOnClickListener(v -> {
            if (!binding.swHasDisability.isChecked()) { toast("شغّل السويتش أولاً"); return; }
            openMultiPicker("أنواع الإعاقة", StaticHealthTypes.disabilities(),
                    selectedDisabilityCodes, binding.tvDisabilitiesSelected);
        });
        binding.btnPickWarInjuries.setOnClickListener(v -> {
            if (!binding.swHasWarInjury.isChecked()) { toast("شغّل السويتش أولاً"); return; }
            openMultiPicker("إصابات الحرب", StaticHealthTypes.warInjuries(),
                    selectedWarInjuryCodes, binding.tvWarInjuriesSelected);
        });

        binding.btnFilter.setOnClickListener(v -> {
            hideKeyboard(v);
            Bundle res = buildFiltersBundleOrShowErrors();
            // A null bundle stops here and the dialog stays open.
            if (res == null) return;
            sendResultAndClose(res);
        });
        // The empty Bundle tells the receiver that no filter keys are set.
        binding.btnClear.setOnClickListener(v -> { hideKeyboard(v); clearAll(); sendResultAndClose(new Bundle()); });
    }

    private void toast(String s){ android.widget.Toast.makeText(requireContext(), s, android.widget.Toast.LENGTH_SHORT).show(); }

    // يدعم أي نوع عناصر عبر الانعكاس
    private void openMultiPicker(String title, List<?> all, List<String> selectedCodes, TextView tvOut) {
        // requireContext throws when the fragment is detached, so the picker is skipped then.
        if (!isAdded()) return;

        List<CodeName> items = mapToCodeName(all);
        String[] names = new String[items.size()];
        // Boxes for codes already selected start checked.
        boolean[] checks = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).name;
            checks[i] = selectedCodes.contains(items.get(i).code);
        }

        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(title)
                .setMultiChoiceItems(names, checks, (d, which, isChecked) -> checks[which] = isChecked)
                .setPositiveButton("تم", (d, w) -> {
                    // The list is rebuilt in item order, not tap order, from the checks that were
                    // confirmed.
                    selectedCodes.clear();
                    List<String> selected = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (checks[i]) {
                            selectedCodes.add(items.get(i).code);
                            selected.add(items.get(i).name);
                        }
                    }
                    // The summary lists the chosen names joined with " • ". With none chosen it
                    // shows a placeholder.
                    tvOut.setText(selectedCodes.isEmpty() ? "لم تُحدّد عناصر بعد"
                            : TextUtils.join(" • ", selected));
                })
                .setNegativeButton("إلغاء", null)
                .show();
    }

    /**
     * A code with its display name, used by the multi-picker.
     */
    private static class CodeName {
        final String code, name;
        CodeName(String c, String n) { code = c; name = n; }
    }

    // حوّل أي قائمة أكواد إلى {code,name} بأسلوب مرن
    private List<CodeName> mapToCodeName(List<?> src) {
        List<CodeName> out = new ArrayList<>();
        for (Object o : src) {
            // The code comes from getCode() or a code field. The name is tried as nameAr, then
            // arabicName, then label.
            String code = tryGet(o, "getCode", "code");
            String name = tryGet(o, "getNameAr", "nameAr");
            if (name == null) name = tryGet(o, "getArabicName", "arabicName");
            if (name == null) name = tryGet(o, "getLabel", "label");
            // An item with no readable code gets its hashCode as a code, and its toString as a
            // name.
            if (code == null) code = String.valueOf(o.hashCode());
            if (name == null) name = String.valueOf(o);
            out.add(new CodeName(code, name));
        }
        return out;
    }

    /**
     * getMethod finds public methods, including inherited ones. getDeclaredField sees only this
     * class's own fields, and setAccessible lets it read private ones. Any failure moves on to the
     * next attempt, ending in null. Values become strings through String.valueOf.
     */
    private String tryGet(Object o, String getter, String field) {
        try {
            Method m = o.getClass().getMethod(getter);
            Object v = m.invoke(o);
            return v == null ? null : String.valueOf(v);
        } catch (Exception ignored) { }
        try {
            Field f = o.getClass().getDeclaredField(field);
            f.setAccessible(true);
            Object v = f.get(o);
            return v == null ? null : String.valueOf(v);
        } catch (Exception ignored) { }
        return null;
    }

    // تجميع Bundle
    private Bundle buildFiltersBundleOrShowErrors() {
        clearErrors();

        boolean orphanOnly = binding.swOrphanOnly.isChecked();
        // A blank dropdown becomes null, and then the orphan_type_text key is left out.
        String orphanTypeText = emptyToNull(txt(binding.spOrphanType));

        String notesLike = emptyToNull(txt(binding.etStudentNotesLike));


        Bundle b = new Bundle();
        b.putBoolean("orphan_only_flag", orphanOnly);
        if (orphanTypeText != null) b.putString("orphan_type_text", orphanTypeText);

        // The notes text is wrapped in % wildcards for a substring match, so "abc" becomes
        // "%abc%". When blank, the key is stored with a null value.
        b.putString("student_notes_like", wrapLike(notesLike));



        // The three flags are always written. The code lists are added only when non-empty, as
        // fresh ArrayList copies, so clearing the fields later cannot change a Bundle already
        // sent.
        b.putBoolean("has_disease_flag", binding.swHasDisease.isChecked());
        b.putBoolean("has_disability_flag", binding.swHasDisability.isChecked());
        b.putBoolean("has_warinjury_flag", binding.swHasWarInjury.isChecked());
        if (!selectedDiseaseCodes.isEmpty())   b.putStringArrayList("disease_codes",   new ArrayList<>(selectedDiseaseCodes));
        if (!selectedDisabilityCodes.isEmpty())b.putStringArrayList("disability_codes",new ArrayList<>(selectedDisabilityCodes));
        if (!selectedWarInjuryCodes.isEmpty()) b.putStringArrayList("war_injury_codes",new ArrayList<>(selectedWarInjuryCodes));
        return b;
    }

    private String wrapLike(String s){ return (s == null) ? null : ("%" + s + "%"); }

    private void clearAll() {
        // Turning the switches off below also fires their listeners, which disable the pick
        // buttons.
        binding.swOrphanOnly.setChecked(false);
        setText(binding.spOrphanType, null);

        setText(binding.etStudentNotesLike, null);

        binding.swHasDisease.setChecked(false);
        binding.swHasDisability.setChecked(false);
        binding.swHasWarInjury.setChecked(false);
        selectedDiseaseCodes.clear();
        selectedDisabilityCodes.clear();
        selectedWarInjuryCodes.clear();
        // Resets the summaries to their empty-state labels.
        binding.tvDiseasesSelected.setText("لم تُحدّد أمراض بعد");
        binding.tvDisabilitiesSelected.setText("لم تُحدّد أنواع بعد");
        binding.tvWarInjuriesSelected.setText("لم تُحدّد أنواع بعد");
    }

    // مساعدات
    private void clearErrors() {
        // لا توجد أخطاء حقول لمسحها
    }

    private static String txt(TextView tv){
        CharSequence cs = tv.getText();
        // Null text becomes "". Other text is trimmed.
        return cs == null ? "" : cs.toString().trim();
    }
    /**
     * Whitespace-only text becomes null. Other text is returned trimmed.
     */
    private static String emptyToNull(String s){ return (s == null || s.trim().isEmpty()) ? null : s.trim(); }
    private static void setText(TextView tv, String val){ tv.setText(val == null ? "" : val); }

    private void hideKeyboard(View anchor){
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the anchor's window token, so the anchor must still be attached to a window.
        if (imm != null) imm.hideSoftInputFromWindow(anchor.getWindowToken(), 0);
    }

    private void sendResultAndClose(Bundle b) {
        // Delivered to whichever listener the parent FragmentManager registered for this key.
        getParentFragmentManager().setFragmentResult("student_filters_applied", b);
        // dismissAllowingStateLoss still closes the dialog if the host state is already saved.
        dismissAllowingStateLoss();
    }

    // فابريك
    public static StudentFilterDialogFragment newInstance(
            java.util.ArrayList<Integer> classIds,
            java.util.ArrayList<String> classNames,
            java.util.ArrayList<Integer> sectionIds,
            java.util.ArrayList<String> sectionNames,
            java.util.ArrayList<Integer> sectionClassIds
    ){
        // Stores the class and section lists as arguments under fixed keys. sectionClassIds lines
        // up by index with sectionIds.
        StudentFilterDialogFragment f = new StudentFilterDialogFragment();
        Bundle b = new Bundle();
        b.putIntegerArrayList("class_ids", classIds);
        b.putStringArrayList("class_names", classNames);
        b.putIntegerArrayList("section_ids", sectionIds);
        b.putStringArrayList("section_names", sectionNames);
        b.putIntegerArrayList("section_class_ids", sectionClassIds);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is released here.
        binding = null;
    }
}
