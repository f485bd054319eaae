/*
 * Runs a screen where the user picks an aid type, filters students by whether they received or
 * paid for that type on its date, searches within the result, and exports the ids of the students
 * shown. Picking a type sets selectedAidTypeId and currentDate, builds a new adapter, re-runs the
 * chosen filter query and recomputes the fee total. Each filter result is sorted, kept in
 * lastFilterResult and then narrowed by the current search text, so typing filters locally without
 * a new query. Only one students query and one paid-count query are observed at a time, because
 * the old one is detached first. Selection state must be set before applyFilter or
 * calculateTotalPaidFees run, since both return early while the id is -1 or the date is null.
 */
package com.example.school;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.school.databinding.FragmentAidDistributionBinding;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class AidDistributionFragment extends Fragment {
    /**
     * Valid only between onCreateView and onDestroyView, where it is set to null.
     */
    private FragmentAidDistributionBinding binding;
    private HomeViewModel viewModel;

    /**
     * -1 means no aid type is selected yet; the fee, filter and export paths check this value.
     */
    private int selectedAidTypeId = -1;
    /**
     * Holds the first 10 characters of the selected type's createdAt and is passed to every
     * per-date query and to the adapter.
     */
    private String currentDate;

    /**
     * Replaced each time a type is selected, so it is always bound to one aid type and date.
     */
    private StudentAidAdapter adapter;
    /**
     * Set by the add dialog and cleared once the type list has picked it, so it affects only the
     * next selection.
     */
    private Integer recentlyAddedAidId = null;
    /**
     * Kept in the same order as the spinner entries, so a spinner position indexes this list
     * directly.
     */
    private final List<AidType> aidTypesCache = new ArrayList<>();
    private LiveData<Integer> paidCountLiveData;
    private LiveData<List<StudentWithAge>> currentStudentsLiveData;

    // ====== حالة البحث/الفرز ======
    private String stickyQuery = "";
    /**
     * Sorted rows from the last filter query, before the search text is applied; search always
     * starts from this list.
     */
    private final List<StudentWithAge> lastFilterResult = new ArrayList<>();
    private final Collator collator = Collator.getInstance(new Locale("ar"));

    // ====== أدوات تطبيع التواريخ ======
    private static String date10(String iso) { return AidTargetDao.clampDate10(iso); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAidDistributionBinding.inflate(inflater, container, false);
        // ViewModelProvider(this) scopes the ViewModel to this fragment; init then receives the
        // app database on each view creation.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        AppDataBase db = DataBaseClient.getINSTANCE(requireContext()).appDataBase();
        viewModel.init(db);

        setupAddAidTypeDialog();
        setupAidTypeSpinner();
        setupFilterSpinner();
        setupSearch();

        binding.btnExportAids.setOnClickListener(v -> openAidsExport());

        return binding.getRoot();
    }

    private void setupAidTypeSpinner() {
        viewModel.getAidTypesLiveData().observe(getViewLifecycleOwner(), aidTypes -> {
            aidTypesCache.clear();
            if (aidTypes != null) aidTypesCache.addAll(aidTypes);

            List<String> displayList = new ArrayList<>();
            for (AidType at : aidTypesCache)
                displayList.add(at.name + " (" + at.createdAt + ")");

            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    requireContext(), android.R.layout.simple_spinner_item, displayList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.spPreviousAids.setAdapter(adapter);

            // An empty list leaves the earlier selection and adapter in place.
            if (!aidTypesCache.isEmpty()) {
                int indexToSelect = -1;
                if (recentlyAddedAidId != null) {
                    for (int i = 0; i < aidTypesCache.size(); i++) {
                        if (aidTypesCache.get(i).id == recentlyAddedAidId) {
                            indexToSelect = i;
                            break;
                        }
                    }
                }
                // Falls back to the last entry when there is no recent id or it is not in the
                // list; with three types and no recent id this picks index 2.
                if (indexToSelect == -1) indexToSelect = aidTypesCache.size() - 1;

                // The spinner may also call the item-selected listener for this position, which
                // repeats the same steps for the same type.
                binding.spPreviousAids.setSelection(indexToSelect);

                AidType selected = aidTypesCache.get(indexToSelect);
                selectedAidTypeId = selected.id;
                // Both fields must be set before the calls below, because each of them returns
                // early otherwise.
                currentDate = date10(selected.createdAt);

                recreateAdapterWithAidType(selected);
                applyFilter(binding.spStudentAid.getSelectedItemPosition());
                calculateTotalPaidFees();
                // Cleared only after a non-empty list, so a recent id set before the list loads
                // can still be picked on a later emission.
                recentlyAddedAidId = null;
            }
        });

        viewModel.loadAidTypesFromDb();

        binding.spPreviousAids.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignores positions outside the cache, for example when the spinner reports a
                // position the cache no longer has.
                if (position >= 0 && position < aidTypesCache.size()) {
                    AidType selected = aidTypesCache.get(position);
                    selectedAidTypeId = selected.id;
                    currentDate = date10(selected.createdAt);
                    calculateTotalPaidFees();
                    recreateAdapterWithAidType(selected);
                    applyFilter(binding.spStudentAid.getSelectedItemPosition());
                }
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    private void setupAddAidTypeDialog() {
        binding.btnAddAidType.setOnClickListener(v -> {
            AddAidTypeDialogFragment dialog = new AddAidTypeDialogFragment();
            dialog.setOnAidTypeAddedListener(aidType -> {
                // Lets the next type-list emission select the new type instead of the default last
                // entry.
                recentlyAddedAidId = aidType.id;
                viewModel.loadAidTypesFromDb();
                // The button's context, not requireContext: the save can end after a rotation has
                // detached this fragment.
                Toast.makeText(v.getContext(), "تم إضافة نوع المساعدة.", Toast.LENGTH_SHORT).show();
            });
            dialog.show(getParentFragmentManager(), "AddAidDialog");
        });
    }

    // ===== الرسوم =====
    private void calculateTotalPaidFees() {
        // Nothing is shown until a type with a date is selected.
        if (selectedAidTypeId == -1 || currentDate == null) return;

        AidType aidType = getSelectedAidType();
        // For a missing or fee-free type, shows a dash and detaches any earlier count so that
        // query cannot overwrite the dash.
        if (aidType == null || !aidType.hasFee) {
            binding.tvUnpaidFees.setText("إجمالي الرسوم المدفوعة: —");
            if (paidCountLiveData != null) {
                paidCountLiveData.removeObservers(getViewLifecycleOwner());
                paidCountLiveData = null;
            }
            return;
        }

        // Detaches the previous type's count first; otherwise two queries could write the label in
        // turn.
        if (paidCountLiveData != null) {
            paidCountLiveData.removeObservers(getViewLifecycleOwner());
            paidCountLiveData = null;
        }
        final double feeValue = aidType.feeAmount;
        paidCountLiveData = viewModel.getPaidCountForAid(selectedAidTypeId, currentDate);
        paidCountLiveData.observe(getViewLifecycleOwner(), paidCount -> {
            int count = (paidCount == null) ? 0 : paidCount;
            // Total is the paid count times the fee; 3 payments at a fee of 5.0 show 15.0, and a
            // null count counts as 0.
            double totalFees = count * feeValue;
            binding.tvUnpaidFees.setText("إجمالي الرسوم المدفوعة: " + totalFees + " شيكل");
        });
    }

    private AidType getSelectedAidType() {
        // Linear search of the cache; returns null when the selected id is no longer in the list.
        for (AidType at : aidTypesCache) if (at.id == selectedAidTypeId) return at;
        return null;
    }

    // ===== البحث =====
    private void setupSearch() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored so that updateAdapterWith applies the same text to later query results.
                stickyQuery = (s == null) ? "" : s.toString().trim();
                // A copy, so filtering never changes lastFilterResult and clearing the text brings
                // the full result back.
                List<StudentWithAge> base = new ArrayList<>(lastFilterResult);
                List<StudentWithAge> result = applySearchTo(base, stickyQuery);
                // The adapter may not exist yet if the user types before any type has loaded.
                ensureAdapter();
                if (adapter != null) adapter.updateList(result);
            }
            @Override public void afterTextChanged(Editable s) {}
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });
    }

    /**
     * Both the query and each field go through this method, so variant spellings compare equal;
     * for example 'أحمد' and 'احمد' both become 'احمد'.
     */
    private static String normalizeArabicSearch(String s) {
        if (s == null) return "";
        // شيل الحركات
        s = s.trim().replaceAll("[\\u0610-\\u061A\\u064B-\\u065F\\u0670\\u06D6-\\u06ED]", "");
        // طبّع الحروف
        s = s
                .replace('أ','ا').replace('إ','ا').replace('آ','ا').replace('ٱ','ا')
                .replace('ؤ','و').replace('ئ','ي').replace("ء","")
                .replace('ى','ي').replace('ة','ه')
                .replace('ی','ي').replace('ک','ك');
        // Lower-casing affects only Latin letters, which makes matches on national ids
        // case-insensitive.
        s = s.toLowerCase(Locale.ROOT);
        // الأرقام العربية والفارسية إلى أرقام لاتينية
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Arabic-Indic and Extended Arabic-Indic digits map to ASCII; '٣' (U+0663) becomes
            // '3'.
            if (c >= '\u0660' && c <= '\u0669') c = (char) (c - '\u0660' + '0');
            else if (c >= '\u06F0' && c <= '\u06F9') c = (char) (c - '\u06F0' + '0');
            sb.append(c);
        }
        // التطويل والاتجاه والمحارف غير المرئية
        s = sb.toString()
                .replace("\u0640","") // تطويل
                .replace("\u200C","") // ZWNJ
                .replace("\u200F","") // RLM
                .replace("\u202A","")
                .replace("\u202B","")
                .replace("\u202C","");
        // فحّط الفواصل والرموز الشائعة
        s = s.replaceAll("[\\s_\\-\\/\\.]+", "");
        // Spaces, underscores, hyphens, slashes and dots are removed, so a query of '123-456'
        // matches a stored '123 456'.
        return s;
    }

    private List<StudentWithAge> applySearchTo(List<StudentWithAge> base, String q) {
        String normalizedQuery = normalizeArabicSearch(q);
        List<StudentWithAge> out = new ArrayList<>();
        // A query that is empty after normalizing, such as only spaces or marks, keeps every row.
        if (normalizedQuery.isEmpty()) { out.addAll(base); return out; }

        for (StudentWithAge sw : base) {
            if (sw == null) continue;
            String name = normalizeArabicSearch(sw.name);
            String nid  = normalizeArabicSearch(sw.nationalId);
            // A substring match on either the normalized name or the normalized national id keeps
            // the row.
            if (name.contains(normalizedQuery) || nid.contains(normalizedQuery)) out.add(sw);
        }
        return out;
    }

    private void setupFilterSpinner() {
        // The order of filterOptions must match the cases 0 to 4 in applyFilter and
        // currentAidFilterKey.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                requireContext(), R.array.filterOptions, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spStudentAid.setAdapter(adapter);

        binding.spStudentAid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                applyFilter(position);
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    private void applyFilter(int position) {
        // Filter changes made before a type is selected are ignored; the type observer calls this
        // again later with the spinner's position.
        if (selectedAidTypeId == -1 || currentDate == null) return;

        // Detaches the previous query so that its later emissions cannot replace the list for the
        // new filter.
        if (currentStudentsLiveData != null) {
            currentStudentsLiveData.removeObservers(getViewLifecycleOwner());
            currentStudentsLiveData = null;
        }

        // 0 all students, 1 received, 2 not received, 3 paid, 4 unpaid; the last four are limited
        // to the selected type and date.
        switch (position) {
            case 0:
                currentStudentsLiveData = viewModel.getStudentsWithAge();
                break;
            case 1:
                currentStudentsLiveData = viewModel.getStudentsReceivedWithAge(selectedAidTypeId, currentDate);
                break;
            case 2:
                currentStudentsLiveData = viewModel.getStudentsNotReceivedWithAge(selectedAidTypeId, currentDate);
                break;
            case 3:
                currentStudentsLiveData = viewModel.getStudentsByPaymentStatusWithAge(selectedAidTypeId, currentDate, true);
                break;
            case 4:
                currentStudentsLiveData = viewModel.getStudentsByPaymentStatusWithAge(selectedAidTypeId, currentDate, false);
                break;
            default:
                currentStudentsLiveData = viewModel.getStudentsWithAge();
                break;
        }

        if (currentStudentsLiveData != null) {
            // Every emission, including ones after database changes, goes through sorting and
            // search in updateAdapterWith.
            currentStudentsLiveData.observe(getViewLifecycleOwner(), this::updateAdapterWith);
        }
    }

    private void ensureAdapter() {
        // Creates an adapter only when none exists; a type selection replaces it through
        // recreateAdapterWithAidType instead.
        if (adapter != null) return;
        AidType selected = getSelectedAidType();
        // Without a matching type in the cache, no adapter is created and the update is dropped.
        if (selected == null) {
            Toast.makeText(requireContext(), "تعذّر العثور على نوع المساعدة المحدد", Toast.LENGTH_SHORT).show();
            return;
        }
        adapter = new StudentAidAdapter(new ArrayList<>(), selected, currentDate, viewModel, getViewLifecycleOwner());
        // After an aid action in a row, the fee total and the current filter are recomputed so
        // counts and membership stay current.
        adapter.setOnAidActionListener(() -> {
            calculateTotalPaidFees();
            applyFilter(binding.spStudentAid.getSelectedItemPosition());
        });
        binding.familyAidRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.familyAidRecycler.setAdapter(adapter);
    }

    private void recreateAdapterWithAidType(AidType aidType) {
        if (aidType == null) return;
        // Always replaces the current adapter; it starts empty and is filled by the next filter
        // emission.
        adapter = new StudentAidAdapter(new ArrayList<>(), aidType, currentDate, viewModel, getViewLifecycleOwner());
        adapter.setOnAidActionListener(() -> {
            calculateTotalPaidFees();
            applyFilter(binding.spStudentAid.getSelectedItemPosition());
        });
        binding.familyAidRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.familyAidRecycler.setAdapter(adapter);
    }

    // ===== الترتيب العربي الثابت =====
    private void sortStudentsInPlace(List<StudentWithAge> list) {
        // PRIMARY strength ignores differences of accent and case, so names that differ only in
        // those fall through to the tie-breaks.
        collator.setStrength(Collator.PRIMARY);
        Collections.sort(list, new Comparator<StudentWithAge>() {
            @Override public int compare(StudentWithAge A, StudentWithAge B) {
                // Null entries or names sort as an empty string, ahead of other names.
                String aN = (A != null && A.name != null) ? A.name : "";
                String bN = (B != null && B.name != null) ? B.name : "";
                int c = collator.compare(aN, bN); // عربي
                if (c != 0) return c;

                String aNid = (A != null && A.nationalId != null) ? A.nationalId : "";
                String bNid = (B != null && B.nationalId != null) ? B.nationalId : "";
                // Two students with the same name are ordered by national id, then by id, so
                // repeated queries give the same order.
                c = aNid.compareToIgnoreCase(bNid); // كسر تعادل بالهوية
                if (c != 0) return c;

                // A null entry compares as id -1.
                return Integer.compare(A == null ? -1 : A.id, B == null ? -1 : B.id); // ثم id
            }
        });
    }

    private void updateAdapterWith(List<StudentWithAge> students) {
        if (students == null) students = new ArrayList<>();

        // عربي ثابت ومحلي
        List<StudentWithAge> sorted = new ArrayList<>(students);
        sortStudentsInPlace(sorted);

        // Kept before the search is applied, so the search watcher can narrow it again later.
        lastFilterResult.clear();
        lastFilterResult.addAll(sorted);

        List<StudentWithAge> searched = applySearchTo(sorted, stickyQuery);
        ensureAdapter();
        if (adapter != null) adapter.updateList(searched);
    }

    private void openAidsExport() {
        // Export needs a selected type with a date and a built list; each missing piece shows its
        // own message.
        if (selectedAidTypeId == -1 || currentDate == null) {
            Toast.makeText(requireContext(), "اختاري نوع المساعدة أولاً", Toast.LENGTH_SHORT).show();
            return;
        }
        if (adapter == null) {
            Toast.makeText(requireContext(), "لا توجد قائمة لعرضها/تصديرها", Toast.LENGTH_SHORT).show();
            return;
        }

        Bundle args = new Bundle();

        // Uses the rows currently shown, after filter and search, not the full query result.
        ArrayList<Integer> ids = collectVisibleStudentIds();
        if (ids.isEmpty()) {
            Toast.makeText(requireContext(), "لا توجد بيانات لتصديرها!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The target fragment receives the shown ids, the type id and the 10-character date under
        // SettingsFragment's keys.
        args.putIntegerArrayList(SettingsFragment.ARG_AID_STUDENT_IDS, ids);
        args.putInt(SettingsFragment.ARG_AID_TYPE_ID, selectedAidTypeId);
        args.putString(SettingsFragment.ARG_AID_DATE, currentDate);

        SettingsFragment settingsFragment = new SettingsFragment();
        settingsFragment.setArguments(args);
        // If commit throws IllegalStateException, as it does once the activity state has been
        // saved, it retries with commitAllowingStateLoss so navigation still takes place.
        try {
            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, settingsFragment)
                    .addToBackStack(null)
                    .commit();
        } catch (IllegalStateException e) {
            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, settingsFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }
    private ArrayList<Integer> collectVisibleStudentIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        if (adapter == null) return ids;
        List<StudentWithAge> currentShown = adapter.getCurrentListSafe();
        if (currentShown != null) {
            // Null rows are skipped, so the id count can be lower than the row count.
            for (StudentWithAge s : currentShown) if (s != null) ids.add(s.id);
        }
        return ids;
    }

    private String currentAidFilterKey() {
        // Uses the same position mapping as applyFilter; any other position maps to "ALL".
        int pos = binding.spStudentAid.getSelectedItemPosition();
        switch (pos) {
            case 1: return "RECEIVED";
            case 2: return "NOT_RECEIVED";
            case 3: return "PAID";
            case 4: return "UNPAID";
            default: return "ALL";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches both observed queries while the view lifecycle owner is still available.
        if (paidCountLiveData != null) { paidCountLiveData.removeObservers(getViewLifecycleOwner()); paidCountLiveData = null; }
        if (currentStudentsLiveData != null) { currentStudentsLiveData.removeObservers(getViewLifecycleOwner()); currentStudentsLiveData = null; }
        // Releasing the binding keeps the fragment from holding the destroyed view hierarchy.
        binding = null;
    }
}
