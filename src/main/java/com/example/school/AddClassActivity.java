/*
 * Lets the user list, filter, add, rename and delete the sections of one class, chosen by the
 * "classId" intent extra, and save them with Room. Section rows are read on a single background
 * executor into sectionList, the in-memory working copy that the dialogs edit on the UI thread.
 * refreshSections builds the filtered view that the recycler shows from that list. Adds and edits
 * reach the database only when the save button writes the whole list in one transaction, while
 * deleting an already-saved section removes its row at once. Returning to the screen rereads the
 * class and closes the screen if the class no longer exists.
 */
package com.example.school;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.school.databinding.ActivityAddClassschoolBinding;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddClassActivity extends AppCompatActivity {

    private static final boolean DELETE_FROM_DB_ON_SAVE = false;

    private ActivityAddClassschoolBinding binding;
    /**
     * One worker thread, so database tasks run one at a time in the order they were queued; a
     * delete queued before a save finishes before it.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    /**
     * Stays -1 when the intent has no "classId", and onCreate then closes the screen before wiring
     * any view.
     */
    private int classId = -1;

    /**
     * Working copy of every section of the class, unsaved ones included; the dialogs and loaders
     * change it on the UI thread, and a save gives inserted sections their new ids from io.
     */
    private final List<Section> sectionList = new ArrayList<>();
    /**
     * Subset of sectionList that matches sectionQuery, rebuilt from scratch by each
     * refreshSections call.
     */
    private final List<Section> filteredSectionList = new ArrayList<>();
    private SectionEditAdapter sectionAdapter;
    /**
     * Trimmed search text; when empty, every section is shown.
     */
    private String sectionQuery = "";

    private final Set<Integer> deletedSectionIds = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddClassschoolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        classId = getIntent().getIntExtra("classId", -1);
        // The early return skips all setup, so no listener can run with an invalid class id.
        if (classId == -1) {
            Toast.makeText(this, "لا يمكن فتح شاشة الشُّعب بدون صف محدد.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // setupRecycler must run before anything calls refreshSections, because that method uses
        // sectionAdapter; the search watcher and both loaders call it.
        setupHeader();
        setupRecycler();
        setupButtons();

        // Both loads run on io and post their results back, so the list stays empty until the
        // sections arrive.
        loadClassData(classId);
        loadSections(classId);

        // ✅ لا تسمح بتعديل اسم الصف من شاشة الشعب (تصميم فقط)
        lockClassFields();
    }

    @Override
    protected void onRestart() {
        // Rereads only the class, not the sections, so unsaved edits in sectionList survive a trip
        // to the details screen; if the class was deleted there, loadClassData closes this screen.
        super.onRestart();
        loadClassData(classId);
    }

    private void setupHeader() {
        binding.btnBack.setOnClickListener(v -> finish());
        binding.tvTitle.setText("إدارة شُعب الصف");
        // The class itself is deleted in its details screen, which reads the same "classId".
        binding.deleteClassBtn.setOnClickListener(v -> startActivity(
                new Intent(this, ClassDetailsActivity.class).putExtra("classId", classId)));
    }

    private void lockClassFields() {
        // ✅ بدون لمس أي موديل بيانات — فقط تعطيل الإدخال
        if (binding.etClassName != null) {
            // The field still receives the name that loadClassData sets; it just cannot be focused
            // or edited.
            binding.etClassName.setEnabled(false);
            binding.etClassName.setFocusable(false);
            binding.etClassName.setClickable(false);
        }
    }

    private void setupRecycler() {
        // Taps come back with the Section object itself, so the dialogs act on the very entries
        // held in sectionList.
        sectionAdapter = new SectionEditAdapter(new SectionEditAdapter.OnSectionActionListener() {
            @Override public void onEdit(Section section) { showSectionDialog(section); }
            @Override public void onDelete(Section section) { confirmDeleteSection(section); }
        });

        binding.recyclerSections.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerSections.setAdapter(sectionAdapter);

        // Runs before the loaded data arrives and shows the empty state with a count of zero.
        refreshSections();
    }

    private void setupButtons() {
        // null tells showSectionDialog to create a new section instead of editing one.
        binding.btnAddSection.setOnClickListener(v -> showSectionDialog(null));

        // ✅ زر "حفظ الصف" يعمل فقط: حفظ الشُّعب (بدون حذف من الداتابيز)
        binding.btnSaveClass.setOnClickListener(v -> saveSectionsNoDeleteOld());

        if (binding.etSectionSearch != null) {
            binding.etSectionSearch.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every keystroke refilters the list; a null text counts as an empty query.
                    sectionQuery = (s == null) ? "" : s.toString().trim();
                    refreshSections();
                }
                @Override public void afterTextChanged(Editable s) {}
            });
        }
    }

    // ================= Loaders =================

    private void loadClassData(int classId) {
        // The class is read on io, and the text field is set back on the UI thread, since views
        // may only be touched there.
        io.execute(() -> {
            ClassSchool cls = DataBaseClient
                    .getINSTANCE(getApplicationContext())
                    .appDataBase()
                    .classSchoolDao()
                    .getById(classId);

            // A class that is gone (deleted in its details screen) closes the editor.
            if (cls == null) {
                runOnUiThread(this::finish);
                return;
            }

            runOnUiThread(() -> binding.etClassName.setText(cls.getClassName()));
        });
    }

    private void loadSections(int classId) {
        io.execute(() -> {
            List<Section> sections = DataBaseClient
                    .getINSTANCE(getApplicationContext())
                    .appDataBase()
                    .sectionDao()
                    .getSectionsForClassSync(classId);

            // Replaces the working list wholesale on the UI thread; a null result leaves it empty.
            runOnUiThread(() -> {
                sectionList.clear();
                deletedSectionIds.clear();
                if (sections != null) sectionList.addAll(sections);
                refreshSections();
            });
        });
    }

    // ================= UI helpers =================

    private void refreshSections() {
        // A section is kept when the normalized query is empty or is contained in its normalized
        // name; for example, the query "شعبة أ" normalizes to "ا", so a section named "أ" matches.
        filteredSectionList.clear();
        String q = normalize(sectionQuery);

        for (Section s : sectionList) {
            // Null entries are skipped and never shown.
            if (s == null) continue;
            String n = normalize(s.getSectionName());
            if (q.isEmpty() || n.contains(q)) filteredSectionList.add(s);
        }

        // Hands over a fresh copy so the adapter never holds filteredSectionList itself, which the
        // next call clears.
        sectionAdapter.submitList(new ArrayList<>(filteredSectionList));

        if (binding.tvSectionsMeta != null) {
            // The count covers all sections, not only the ones the filter shows.
            binding.tvSectionsMeta.setText(sectionList.size() + " شعبة");
        }
        if (binding.tvSectionsEmpty != null) {
            // The empty message follows the filtered list, so it also appears when a search
            // matches nothing.
            binding.tvSectionsEmpty.setVisibility(filteredSectionList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private void confirmDeleteSection(Section section) {
        new AlertDialog.Builder(this)
                .setMessage("حذف هذه الشعبة نهائيًا؟")
                .setPositiveButton("حذف", (d, w) -> {
                    if (section == null) return;

                    int secId = section.getId();
                    // Removes the very row the user chose; unsaved rows all carry id 0.
                    sectionList.remove(section);
                    // The list and its view change at once, before any database work is queued.
                    refreshSections();

                    // الشعبة المحفوظة مسبقًا تُحذف من قاعدة البيانات مباشرة
                    if (secId > 0) {
                        // Queued on io straight away, without waiting for the save button, so the
                        // delete stands even if the user leaves without saving. Ids of 0 or less
                        // were never stored, so only the list changes for them.
                        io.execute(() -> DataBaseClient
                                .getINSTANCE(getApplicationContext())
                                .appDataBase()
                                .sectionDao()
                                .deleteById(secId));
                    }
                })
                .setNegativeButton("إلغاء", null)
                .show();
    }

    // ================= Save =================

    /**
     * ✅ زر "حفظ الصف" = يحفظ الشُّعب فقط
     * ✅ لا يحذف الصف، ولا يحذف الطلاب، ولا يحذف الاستحقاقات
     */
    private void saveSectionsNoDeleteOld() {
        // The list as it stands at the tap: the dialogs keep changing sectionList on this thread
        // while the save runs on io.
        List<Section> toSave = new ArrayList<>(sectionList);
        // Every write runs inside one transaction, so a failure in any update or insert rolls all
        // of them back.
        io.execute(() -> {
            AppDataBase db = DataBaseClient.getINSTANCE(getApplicationContext()).appDataBase();
            SectionDao sectionDao = db.sectionDao();
            // Ids of the rows inserted, given to their sections once the transaction commits.
            java.util.Map<Section, Integer> insertedIds = new java.util.IdentityHashMap<>();

            try {
                db.runInTransaction(() -> {
                    // Upsert للي في الشاشة
                    for (Section sec : toSave) {
                        // Null entries are passed over, as in refreshSections.
                        if (sec == null) continue;
                        // Each section is bound to this screen's class before it is written,
                        // whatever classId it held before.
                        sec.setClassId(classId);

                        // A positive id means the row already exists and is updated in place; any
                        // other id is inserted, and the rowid that Room returns is narrowed to
                        // int.
                        if (sec.getId() > 0) {
                            sectionDao.update(sec);
                        } else {
                            insertedIds.put(sec, (int) sectionDao.insert(sec));
                        }
                    }
                });
                // A second save (a double tap queues one) then updates these rows instead of
                // inserting them again.
                insertedIds.forEach(Section::setId);

                // The screen closes only after the transaction has committed and the new ids have
                // been assigned.
                runOnUiThread(() -> {
                    Toast.makeText(this, "تم حفظ الشُّعب ✅ (بدون حذف القديم)", Toast.LENGTH_SHORT).show();
                    finish();
                });

            } catch (Exception e) {
                // A failure rolls back the transaction and assigns no ids, so the screen stays
                // open and a retry inserts the new sections again.
                e.printStackTrace();
                runOnUiThread(() -> Toast.makeText(this, "فشل الحفظ: " + e.getMessage(), Toast.LENGTH_LONG).show());
            }
        });
    }

    // ================= Validation / Dialog =================

    private boolean isSectionNameExists(String name, Section ignoreSection) {
        // Compares normalized names ignoring case, so "شعبة أ" and "ا" count as the same name. The
        // section being edited is skipped by identity, which lets it keep its own name.
        String n = normalize(name);
        for (Section s : sectionList) {
            if (s == ignoreSection) continue;
            if (normalize(s.getSectionName()).equalsIgnoreCase(n)) return true;
        }
        return false;
    }

    private String normalize(String s) {
        if (s == null) return "";
        // Trims the text, folds the three hamza and madda forms of alef into plain alef and
        // removes "شعبة" wherever it occurs, so " إ " becomes "ا"; null becomes empty.
        return s.trim()
                .replace('أ', 'ا')
                .replace('إ', 'ا')
                .replace('آ', 'ا')
                .replace("شعبة", "")
                .trim();
    }

    private void showSectionDialog(Section toEdit) {
        View v = getLayoutInflater().inflate(R.layout.dialog_edit_section, null, false);

        TextInputEditText etName = v.findViewById(R.id.etSectionName);
        TextInputEditText etNotes = v.findViewById(R.id.etSectionNotes);
        TextView tvPreview = v.findViewById(R.id.tvSectionPreview);

        if (toEdit != null) {
            etName.setText(toEdit.getSectionName());
            etNotes.setText(toEdit.getNotes());
            if (tvPreview != null) tvPreview.setText("سيتم حفظ الشعبة: " + toEdit.getSectionName());
        } else {
            if (tvPreview != null) tvPreview.setText("سيتم حفظ الشعبة: —");
        }

        // The positive button gets no listener here, because a builder listener would dismiss the
        // dialog even when validation fails; the real listener is attached in the show listener,
        // once the button exists.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(toEdit == null ? "إضافة شعبة" : "تعديل شعبة")
                .setView(v)
                .setPositiveButton("حفظ", null)
                .setNegativeButton("إلغاء", (d, w) -> d.dismiss())
                .create();

        dialog.setOnShowListener(d -> {
            Button okBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            okBtn.setOnClickListener(btn -> {
                // Both texts are trimmed, and a null text is treated as empty.
                String name = etName.getText() == null ? "" : etName.getText().toString().trim();
                String notes = etNotes.getText() == null ? "" : etNotes.getText().toString().trim();

                // Each failed check sets an error on the field and returns, which keeps the dialog
                // open.
                if (name.isEmpty()) { etName.setError("يرجى إدخال اسم الشعبة"); return; }
                if (isSectionNameExists(name, toEdit)) { etName.setError("اسم الشعبة موجود مسبقًا"); return; }

                // A new section is only appended to the list, and its row is written on save. An
                // edit changes the listed object in place, so nothing in sectionList has to be
                // replaced.
                if (toEdit == null) {
                    Section s = new Section();
                    s.setSectionName(name);
                    // Empty notes are stored as null.
                    s.setNotes(notes.isEmpty() ? null : notes);
                    sectionList.add(s);
                } else {
                    toEdit.setSectionName(name);
                    toEdit.setNotes(notes.isEmpty() ? null : notes);
                }

                refreshSections();
                dialog.dismiss();
            });
        });

        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the worker: a running task is interrupted, and tasks still queued are not run.
        io.shutdownNow();
    }
}
