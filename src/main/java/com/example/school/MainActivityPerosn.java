/*
 * Standalone activity that lists students with their ages in a RecyclerView fed by HomeViewModel's
 * LiveData. The row listener only shows toasts for clicks, calls, messages and attendance changes,
 * and it ignores selection. The view model gets the database through init before its list is
 * observed, and every emission is copied into the adapter.
 */
package com.example.school;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.school.databinding.ActivityMainPerosnBinding;

import java.util.ArrayList;
import java.util.List;

public class MainActivityPerosn extends AppCompatActivity {
    ActivityMainPerosnBinding binding;
    private HomeViewModel vm;
    StudentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainPerosnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Initialize adapter and pass listener
        adapter = new StudentAdapter();

        // Every callback only shows a toast built from the student's name; none of them writes
        // data.
        adapter.setStudentListener(new IStudent() {
            @Override
            public void onStudentClick(StudentWithAge item) {
                Toast.makeText(MainActivityPerosn.this, "Click: " + item.name, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStudentLongClick(StudentWithAge item) {
                Toast.makeText(MainActivityPerosn.this, "Long Click: " + item.name, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAttendanceChanged(StudentWithAge item, Boolean state, Boolean excused) {
                // A null state picks the not-recorded label and TRUE picks the present label.
                // Otherwise excused chooses between the excused and unexcused absence labels, so
                // excused is ignored unless state is false.
                String st = (state == null) ? "غير مسجَّل" :
                        (Boolean.TRUE.equals(state) ? "حاضر"
                                : (Boolean.TRUE.equals(excused) ? "غياب مأذون" : "غياب غير مأذون"));
                Toast.makeText(MainActivityPerosn.this,
                        "حالة " + item.name + " = " + st,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStudentCall(StudentWithAge item) {
                Toast.makeText(MainActivityPerosn.this, "اتصال بـ " + item.name, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStudentMessage(StudentWithAge item) {
                Toast.makeText(MainActivityPerosn.this, "ارسال رسالة إلى " + item.name, Toast.LENGTH_SHORT).show();
            }

            // Left empty, so selecting a student has no effect in this screen.
            @Override
            public void onStudentSelected(StudentWithAge s) {

            }
        });

        // RecyclerView
        binding.rp.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that its own size does not depend on the adapter contents, which
        // spares a full relayout when items change.
        binding.rp.setHasFixedSize(true);
        binding.rp.setAdapter(adapter);

        // ViewModel + Data
        vm = new ViewModelProvider(this).get(HomeViewModel.class);
        AppDataBase db = DataBaseClient.getINSTANCE(this).appDataBase();
        vm.init(db);

        // Observing with this activity as owner stops delivery once the activity is destroyed.
        vm.getStudentsWithAge().observe(this, this::showStudents);
    }

    /**
     * The copy means the adapter never holds the same list object that the view model emitted.
     */
    private void showStudents(List<StudentWithAge> students) {
        // submitList lazem تكون لستة جديدة
        adapter.submitList(new ArrayList<>(students));
    }
}
