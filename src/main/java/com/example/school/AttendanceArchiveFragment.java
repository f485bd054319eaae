/*
 * Shows a per-student attendance summary for one week or one calendar month, with chips to switch
 * between the two and arrow buttons to step backward or forward. The current period is held as two
 * yyyy-MM-dd strings, one per mode, so switching modes returns to wherever that mode was last
 * left. Each click changes the mode or shifts the active period. Then loadDataForCurrentMode
 * rebuilds the header labels, gives the adapter the list of days in the period, and swaps the
 * observed HomeViewModel LiveData for the new range. Only one LiveData is observed at a time, and
 * it is detached before any reload and when the view is destroyed.
 */
package com.example.school;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.school.databinding.FragmentAttendanceArchiveBinding;
import com.google.android.material.chip.Chip;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AttendanceArchiveFragment extends Fragment {

    // الأوضاع
    private static final int MODE_WEEK = 0;
    private static final int MODE_MONTH = 1;

    private FragmentAttendanceArchiveBinding binding;
    private HomeViewModel viewModel;

    private AttendanceArchiveAdapter adapter;

    /**
     * Chooses which start string the arrows shift and which query loads; it stays in step with the
     * checked chip because both chip listeners set it together.
     */
    private int currentMode = MODE_WEEK;
    /**
     * Kept as a string and parsed again on every shift or load, so it must always stay in
     * yyyy-MM-dd form.
     */
    private String currentWeekStartIso;   // يبدأ يوم السبت
    private String currentMonthStartIso;  // أول يوم في الشهر yyyy-MM-01

    // مصدر LiveData المراقَب حالياً
    private LiveData<List<StudentAttendanceSummary>> currentLiveData = null;

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentAttendanceArchiveBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The ViewModel is scoped to the activity, so this fragment gets the same HomeViewModel
        // instance the activity holds; init hands it the Room database before any summary query
        // runs.
        viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        viewModel.init(DataBaseClient.getINSTANCE(requireContext()).appDataBase());

        setupToolbar();
        adapter = new AttendanceArchiveAdapter();

        binding.recyclerArchive.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerArchive.setAdapter(adapter);

        // Must run before loadDataForCurrentMode, which parses these strings; both periods start
        // from today.
        initCurrentPeriods();   // ضبط بدايات الأسبوع/الشهر

        setupModeChips();
        setupPeriodButtons();
        loadDataForCurrentMode();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching before binding is cleared means no queued update from the old source reaches
        // the adapter or applyEmptyState for this view, and a recreated view starts with no stale
        // source.
        if (currentLiveData != null) {
            currentLiveData.removeObservers(getViewLifecycleOwner());
            currentLiveData = null;
        }
        binding = null;
    }

    private void setupToolbar() {
        binding.topAppBar.setTitle("أرشيف الحضور");
        binding.topAppBar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
    }

    // ================== الفترة بالأسبوع/الشهر ==================
    private void initCurrentPeriods() {
        Calendar now = Calendar.getInstance();

        // بداية الأسبوع (السبت)
        Calendar startWeek = (Calendar) now.clone();
        // Steps back one day at a time until Saturday, at most six steps; on a Tuesday it moves
        // back three days, and on a Saturday it does not move.
        while (startWeek.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
            startWeek.add(Calendar.DATE, -1);
        }
        currentWeekStartIso = formatIso(startWeek.getTime());

        // أول يوم في الشهر
        Calendar startMonth = (Calendar) now.clone();
        // Keeps today's year and month; the time of day does not matter because only the date part
        // is formatted.
        startMonth.set(Calendar.DAY_OF_MONTH, 1);
        currentMonthStartIso = formatIso(startMonth.getTime());
    }

    private String formatIso(Date d) {
        // A fixed locale keeps the digits and layout the same on every device, which the parsing
        // and string comparisons elsewhere rely on.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return sdf.format(d);
    }

    private void setupModeChips() {
        Chip chipWeek = binding.chipWeek;
        Chip chipMonth = binding.chipMonth;

        chipWeek.setOnClickListener(v -> {
            currentMode = MODE_WEEK;
            // Both chips are set by hand so that the checked state always matches currentMode.
            chipWeek.setChecked(true);
            chipMonth.setChecked(false);
            loadDataForCurrentMode();
        });

        chipMonth.setOnClickListener(v -> {
            currentMode = MODE_MONTH;
            chipMonth.setChecked(true);
            chipWeek.setChecked(false);
            loadDataForCurrentMode();
        });
    }

    private void setupPeriodButtons() {
        binding.btnPrevPeriod.setOnClickListener(v -> {
            shiftPeriod(-1);
            loadDataForCurrentMode();
        });
        binding.btnNextPeriod.setOnClickListener(v -> {
            shiftPeriod(+1);
            loadDataForCurrentMode();
        });
    }

    /**
     * Moves only the active mode's start and leaves the other mode's start alone. A delta of -1 in
     * week mode lands on the Saturday seven days earlier. In month mode the day is reset to 1
     * after adding months, so the result is always a month start.
     */
    private void shiftPeriod(int delta) {
        try {
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Calendar cal = Calendar.getInstance();
            if (currentMode == MODE_WEEK) {
                cal.setTime(s.parse(currentWeekStartIso));
                cal.add(Calendar.WEEK_OF_YEAR, delta);
                currentWeekStartIso = s.format(cal.getTime());
            } else {
                cal.setTime(s.parse(currentMonthStartIso));
                cal.add(Calendar.MONTH, delta);
                cal.set(Calendar.DAY_OF_MONTH, 1);
                currentMonthStartIso = s.format(cal.getTime());
            }
        } catch (Exception e) {
            if (isAdded()) {
                Toast.makeText(requireContext(), "خطأ في تغيير الفترة", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // ================== تحميل البيانات حسب الوضع ==================
    private void loadDataForCurrentMode() {
        // Click listeners can fire after the fragment is detached, and the calls below need a
        // context and a view lifecycle owner.
        if (!isAdded()) return; // آمان ضد DetachedFragment
        // The previous period's source is dropped first so that its updates cannot overwrite the
        // adapter with rows from the old range.
        if (currentLiveData != null) {
            currentLiveData.removeObservers(getViewLifecycleOwner());
            currentLiveData = null;
        }

        // Any exception from parsing or from wiring the query lands in the catch below, which
        // shows the empty view instead of propagating.
        try {
            if (currentMode == MODE_WEEK) {
                loadWeekly();
            } else {
                loadMonthly();
            }
        } catch (Exception e) {
            // آخر خطة دفاع: أظهر حالة فارغة
            applyEmptyState(true);
        }
    }

    private void loadWeekly() throws Exception {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        Date startDate = s.parse(currentWeekStartIso);
        // SimpleDateFormat.parse throws on malformed text, so this null check is only a second
        // guard.
        if (startDate == null) throw new IllegalStateException("Bad week start");

        Calendar endCal = Calendar.getInstance();
        endCal.setTime(startDate);
        // start is reformatted from the parsed date, and end is six days later, so the range runs
        // from Saturday through Friday.
        String start = s.format(endCal.getTime());
        endCal.add(Calendar.DATE, 6);
        String end = s.format(endCal.getTime());

        binding.tvModeTitle.setText("عرض السجل حسب: (أسبوع)");
        // "This week" only while the shown week holds today; the arrows move to other weeks.
        String today = s.format(new Date());
        // yyyy-MM-dd strings sort like dates because every field is zero-padded and fixed width,
        // so plain string comparison tests whether today falls inside the inclusive range.
        binding.tvPeriodLabel.setText(today.compareTo(start) >= 0 && today.compareTo(end) <= 0 ? "هذا الأسبوع" : "أسبوع آخر");
        binding.tvPeriodSub.setText("من " + start + " إلى " + end);

        List<String> dates = buildDates(start, end);
        // The adapter receives the seven day strings before any summary list is submitted to it.
        adapter.setDates(dates);

        // The query is keyed only on the week start; the end date shown in the label is computed
        // here and is not passed to it.
        currentLiveData = viewModel.getWeeklyAttendanceSummary(start);
        currentLiveData.observe(getViewLifecycleOwner(), list -> {
            // A null emission is treated as an empty list, so the empty view is shown.
            if (list == null) list = new ArrayList<>();
            adapter.submitList(list);
            applyEmptyState(list.isEmpty());
        });
    }

    private void loadMonthly() throws Exception {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        Date startDate = s.parse(currentMonthStartIso);
        if (startDate == null) throw new IllegalStateException("Bad month start");

        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        // Forced back to the 1st so that any stored start still yields the whole month.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String start = s.format(cal.getTime());
        cal.add(Calendar.MONTH, 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // The first of the next month minus one day gives the last day: a 30-day month ends on the
        // 30th, and February ends on the 28th or 29th.
        cal.add(Calendar.DATE, -1);
        String end = s.format(cal.getTime());

        binding.tvModeTitle.setText("عرض السجل حسب: (شهر)");
        // The visible month name uses the device locale, while the range strings stay in
        // Locale.US.
        String monthName = new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(s.parse(start));
        binding.tvPeriodLabel.setText(monthName);
        binding.tvPeriodSub.setText("من " + start + " إلى " + end);

        List<String> dates = buildDates(start, end);
        adapter.setDates(dates);

        // Keyed on the month start only, as in the weekly case.
        currentLiveData = viewModel.getMonthlyAttendanceSummary(start);
        currentLiveData.observe(getViewLifecycleOwner(), list -> {
            if (list == null) list = new ArrayList<>();
            adapter.submitList(list);
            applyEmptyState(list.isEmpty());
        });
    }

    /**
     * Lists every day from start to end with both ends included, one yyyy-MM-dd string per day; a
     * week gives 7 entries and a 31-day month gives 31, while a start after the end gives an empty
     * list.
     */
    private List<String> buildDates(String startIso, String endIso) throws Exception {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date d1 = s.parse(startIso);
        Date d2 = s.parse(endIso);
        if (d1 == null || d2 == null) return new ArrayList<>();

        Calendar cur = Calendar.getInstance();
        cur.setTime(d1);
        Calendar last = Calendar.getInstance();
        last.setTime(d2);

        List<String> out = new ArrayList<>();
        // Testing !after rather than before keeps the end day itself in the list.
        while (!cur.after(last)) {
            out.add(s.format(cur.getTime()));
            cur.add(Calendar.DATE, 1);
        }
        return out;
    }

    private void applyEmptyState(boolean isEmpty) {
        // Returns quietly once the view is gone, since this runs from observer callbacks and from
        // the catch path.
        if (binding == null) return;
        binding.tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.recyclerArchive.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
