/*
 * Shows the first-run setup screen. Its buttons seed default classes, open settings screens for
 * downloading the template or importing students, open quick attendance, finish setup or skip it.
 * Finishing and opening attendance record the done flag in ActivationPrefs, while skipping records
 * only a dismissed flag. Navigation goes through MainActivity, so with any other host activity the
 * navigation calls do nothing.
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

import com.example.school.databinding.FragmentOnboardingBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class OnboardingFragment extends Fragment {

    /**
     * View binding, valid only between onCreateView and onDestroyView and null outside that span.
     */
    private FragmentOnboardingBinding b;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        b = FragmentOnboardingBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        b.btnSeedClasses.setOnClickListener(v -> seedDefaultClasses());
        b.btnDownloadTemplate.setOnClickListener(v -> openSettingsAction(SettingsFragment.ACTION_DOWNLOAD_TEMPLATE));
        b.btnImportStudents.setOnClickListener(v -> openSettingsAction(SettingsFragment.ACTION_IMPORT_STUDENTS));
        b.btnOpenAttendance.setOnClickListener(v -> {
            // The done flag is stored before the screen changes, so it is already saved when this
            // fragment's view goes away.
            markDone();
            openScreen(new QuickAttendanceFragment(), true);
        });
        b.btnFinishSetup.setOnClickListener(v -> {
            markDone();
            openHome();
        });
        b.btnSkipSetup.setOnClickListener(v -> confirmSkip());
    }

    private void seedDefaultClasses() {
        if (!isAdded()) return;
        // The button stays disabled until the seeder callback re-enables it, so repeated taps
        // cannot start a second seed.
        b.btnSeedClasses.setEnabled(false);
        b.btnSeedClasses.setText("جاري التعبئة...");
        // The callback may arrive off the main thread, so its UI work is posted with
        // runOnUiThread. The isAdded check keeps requireActivity from throwing once the fragment
        // is detached. A false result shows the already-exists message.
        SchoolSeeder.seedDefaultClassesAndSections(requireContext(), success -> {
            if (!isAdded()) return;
            requireActivity().runOnUiThread(() -> {
                b.btnSeedClasses.setEnabled(true);
                b.btnSeedClasses.setText("تعبئة الصفوف الافتراضية");
                Toast.makeText(
                        requireContext(),
                        success ? "تمت إضافة الصفوف والشعب الافتراضية." : "الصفوف والشعب موجودة مسبقًا، لم يتم التكرار.",
                        Toast.LENGTH_LONG
                ).show();
            });
        });
    }

    private void confirmSkip() {
        if (!isAdded()) return;
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle("تخطي إعداد البداية؟")
                .setMessage("يمكنك الرجوع لهذا المساعد لاحقًا من الرئيسية عبر زر أكمل إعداد التطبيق.")
                .setPositiveButton("تخطي", (dialog, which) -> {
                    // The dialog click can arrive after the fragment is detached, so the context
                    // is checked first. Skipping sets only the dismissed flag and leaves the done
                    // flag as it was.
                    if (getContext() != null) ActivationPrefs.setOnboardingDismissed(requireContext(), true);
                    openHome();
                })
                .setNegativeButton("رجوع", null)
                .show();
    }

    private void openSettingsAction(String action) {
        openScreen(SettingsFragment.newInstance(action), true);
    }

    /**
     * requireActivity throws if the fragment is no longer attached. A host other than MainActivity
     * silently stays on this screen.
     */
    private void openHome() {
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).openBottomTab(R.id.nav_home);
        }
    }

    private void openScreen(Fragment fragment, boolean addToBackStack) {
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).openScreen(fragment, addToBackStack);
        }
    }

    private void markDone() {
        if (getContext() != null) ActivationPrefs.setOnboardingDone(requireContext(), true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view be garbage collected while the fragment
        // instance lives on, for example on the back stack.
        b = null;
    }
}
