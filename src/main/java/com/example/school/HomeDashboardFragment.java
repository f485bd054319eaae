/*
 * Shows the home dashboard: the school name, today's date key, total students, and today's
 * present, absent and excused counts with an attendance rate. The statistics are read on one
 * background thread each time the fragment resumes and posted back to the UI thread. They are
 * dropped there if the view is already gone. Buttons and cards either switch a bottom tab or push
 * a new screen through MainActivity, so they do nothing under any other host.
 */
package com.example.school;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.school.databinding.FragmentHomeDashboardBinding;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomeDashboardFragment extends Fragment {
    /**
     * View binding, set in onCreateView and cleared in onDestroyView; background callbacks check
     * it for null before touching views.
     */
    private FragmentHomeDashboardBinding b;
    private AppDataBase db;
    /**
     * One thread per fragment instance runs the dashboard queries in order; it is shut down in
     * onDestroy.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        b = FragmentHomeDashboardBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        db = DataBaseClient.getINSTANCE(requireContext()).appDataBase();

        // A null or blank stored name falls back to the default label through safe.
        b.tvSchoolName.setText(safe(Prefs.getSchoolName(requireContext()), "مدرستي"));
        b.tvTodayDate.setText(DateKeys.todayKey());

        b.btnStartAttendance.setOnClickListener(v -> openQuickAttendanceScreen());
        b.btnOpenStudents.setOnClickListener(v -> openBottomTab(R.id.nav_student));
        b.btnOpenSettings.setOnClickListener(v -> openBottomTab(R.id.nav_settings));
        b.btnOpenClasses.setOnClickListener(v -> openClassesScreen());

        // The setup guide button stays visible only until onboarding is marked done.
        boolean onboardingDone = ActivationPrefs.isOnboardingDone(requireContext());
        b.btnOpenSetupGuide.setVisibility(onboardingDone ? View.GONE : View.VISIBLE);
        b.btnOpenSetupGuide.setOnClickListener(v -> openSetupGuide());

        b.cardTotalStudents.setOnClickListener(v -> openBottomTab(R.id.nav_student));
        b.cardAttendanceRate.setOnClickListener(v -> openBottomTab(R.id.table_attence));

        // Each count card opens the quick attendance screen filtered to its status; the plain
        // start button passes null for no filter.
        b.cardPresentToday.setOnClickListener(v -> openQuickAttendanceScreen(QuickAttendanceFragment.FILTER_PRESENT));
        b.cardAbsentToday.setOnClickListener(v -> openQuickAttendanceScreen(QuickAttendanceFragment.FILTER_ABSENT));
        b.cardExcusedToday.setOnClickListener(v -> openQuickAttendanceScreen(QuickAttendanceFragment.FILTER_EXCUSED));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the numbers each time the user comes back from another screen.
        loadDashboardStats();
    }

    private void loadDashboardStats() {
        // Taken once on the UI thread so all three counts use the same date key.
        String today = DateKeys.todayKey();

        io.execute(() -> {
            try {
                List<Student> students = db.studentDao().getAllStudentsSync();
                // A null list counts as zero students.
                int totalStudents = students == null ? 0 : students.size();

                int presentCount = db.attendanceDao().countByDateAndStatusSync(today, "حاضر");
                int absentCount = db.attendanceDao().countByDateAndStatusSync(today, "غائب");
                int excusedCount = db.attendanceDao().countByDateAndStatusSync(today, "مأذون");

                int totalMarked = presentCount + absentCount + excusedCount;
                // The rate covers only marked students, not the whole roster. For example, 18
                // present, 5 absent and 2 excused give 1800 / 25 = 72, shown as "72%". With
                // nothing marked the rate is 0 instead of a division by zero.
                int ratePercent = totalMarked == 0 ? 0 : Math.round((presentCount * 100f) / totalMarked);

                // requireActivity throws once the fragment is detached, so nothing is posted if
                // the fragment left while the queries ran.
                if (!isAdded()) return;
                requireActivity().runOnUiThread(() -> {
                    // The view may be destroyed between posting and running, and that nulls the
                    // binding.
                    if (b == null) return;
                    b.tvTotalStudents.setText(String.valueOf(totalStudents));
                    b.tvPresentToday.setText(String.valueOf(presentCount));
                    b.tvAbsentToday.setText(String.valueOf(absentCount));
                    b.tvExcusedToday.setText(String.valueOf(excusedCount));
                    b.tvAttendanceRate.setText(String.format(Locale.US, "%d%%", ratePercent));
                });
            } catch (Exception e) {
                if (!isAdded()) return;
                requireActivity().runOnUiThread(() -> {
                    if (b == null) return;
                    b.tvTotalStudents.setText("—");
                    b.tvPresentToday.setText("—");
                    b.tvAbsentToday.setText("—");
                    b.tvExcusedToday.setText("—");
                    b.tvAttendanceRate.setText("—");
                });
            }
        });
    }

    private void openBottomTab(int itemId) {
        if (!(requireActivity() instanceof MainActivity)) return;
        ((MainActivity) requireActivity()).openBottomTab(itemId);
    }

    private void openClassesScreen() {
        if (!(requireActivity() instanceof MainActivity)) return;
        ((MainActivity) requireActivity()).openScreen(new SchoolFragment(), true);
    }

    private void openSetupGuide() {
        if (!(requireActivity() instanceof MainActivity)) return;
        ((MainActivity) requireActivity()).openScreen(new OnboardingFragment(), true);
    }

    private void openQuickAttendanceScreen() {
        openQuickAttendanceScreen(null);
    }

    private void openQuickAttendanceScreen(String statusFilter) {
        if (!(requireActivity() instanceof MainActivity)) return;
        ((MainActivity) requireActivity()).openScreen(QuickAttendanceFragment.newInstance(statusFilter), true);
    }

    /**
     * Returns the trimmed value, or the fallback when the value is null or blank; for example "  A
     * " becomes "A" and "   " becomes the fallback.
     */
    private String safe(String value, String fallback) {
        if (value == null) return fallback;
        String trimmed = value.trim();
        return trimmed.isEmpty() ? fallback : trimmed;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that later background callbacks see null rather than a binding for a
        // destroyed view.
        b = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts a running query and drops any queued ones.
        io.shutdownNow();
    }
}
