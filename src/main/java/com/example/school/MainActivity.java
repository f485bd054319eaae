/*
 * Single-activity host: a fragment container driven by a bottom navigation bar, plus openScreen
 * for fragments that push other screens. On every resume it checks the locally stored licence. If
 * the licence is not active, it replaces the whole task with ActivationActivity. Each creation
 * schedules the periodic licence sync. The first creation may also show onboarding and ask for
 * notification permission.
 */
package com.example.school;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.example.school.databinding.ActivityMainBinding;
import com.example.school.gate.GateStore;

import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity {
    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A recreated activity (rotation, a new language) gets its screen and tab back from the
        // saved state.
        if (savedInstanceState == null) replaceFragment(new HomeDashboardFragment());

        // Pads the root by the system bar insets so content is not drawn under the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Each tab builds a fresh fragment and replaces the container without a back stack entry,
        // so Back does not step through tabs. Unknown items return false and are not selected.
        binding.bottomnav.setOnItemSelectedListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.nav_home) {
                replaceFragment(new HomeDashboardFragment());
            } else if (itemId == R.id.table_attence) {
                replaceFragment(new AttendanceSheetFragment());
            } else if (itemId == R.id.nav_student) {
                replaceFragment(new StudentFragment());
            } else if (itemId == R.id.nav_add) {
                replaceFragment(new AidDistributionFragment());
            } else if (itemId == R.id.nav_settings) {
                replaceFragment(new SettingsFragment());
            } else {
                return false;
            }
            return true;
        });
        // Done only on first creation; after recreation the bar keeps its restored selection.
        if (savedInstanceState == null) binding.bottomnav.setSelectedItemId(R.id.nav_home);

        if (savedInstanceState == null && ActivationPrefs.shouldShowOnboardingOnLaunch(this)) {
            // Posted so it runs on a later pass of the main thread, after the home fragment's
            // pending commit. It then replaces that fragment without a back stack entry.
            binding.main.post(() -> openScreen(new OnboardingFragment(), false));
        }

        scheduleLicenseSync();

        // MyApp's channels (the backup, the SMS progress) show nothing on Android 13+ without it.
        // Asked behind the gate: without a licence this screen closes at once (onResume).
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= 33 && GateStore.isActive(this)
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Registering here happens before the activity starts, as the result API needs. The
            // result is ignored, so a denial changes nothing in this screen.
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> { })
                    .launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    /**
     * Selecting the item fires the tab listener, which swaps the fragment; it does nothing before
     * the binding exists.
     */
    public void openBottomTab(int itemId) {
        if (binding == null || binding.bottomnav == null) return;
        binding.bottomnav.setSelectedItemId(itemId);
    }

    /**
     * With addToBackStack, Back returns to the previous screen; with false the screen replaces the
     * current one outright, as tabs do.
     */
    public void openScreen(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction tx = getSupportFragmentManager()
                .beginTransaction().replace(R.id.fragment_container, fragment);
        if (addToBackStack) tx.addToBackStack(null);
        tx.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a licence expired by LicenseSyncWorker while the app was in
        // the background closes this screen the next time it is shown.
        if (!GateStore.isActive(this)) {
            Intent i = new Intent(this, ActivationActivity.class);
            // CLEAR_TASK together with NEW_TASK removes this activity and any below it, so Back
            // cannot return past activation.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        }
    }

    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment).commit();
    }

    private void scheduleLicenseSync() {
        Constraints cons = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        PeriodicWorkRequest req = new PeriodicWorkRequest.Builder(
                LicenseSyncWorker.class,
                12, TimeUnit.HOURS
        )
                .setConstraints(cons)
                .build();

        // UPDATE changes the existing unique job in place instead of adding another, so calling
        // this on every creation does not stack copies. The job runs about every 12 hours, and
        // only while a network is connected.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                LicenseSyncWorker.UNIQUE_WORK_NAME,
                ExistingPeriodicWorkPolicy.UPDATE,
                req
        );
    }
}
