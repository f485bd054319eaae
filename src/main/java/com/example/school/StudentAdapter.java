/*
 * Shows a list of students as cards in a RecyclerView, each with a row number, name, gender and
 * age, class/section label and three attendance chips. The owner supplies rows with submitList and
 * supplies lookup maps and attendance maps through the setters, and each setter rebinds every row.
 * Binding goes from onBindViewHolder to bindFull to bindAttendance, which either draws one
 * read-only badge or sets up editable chips. In editable mode, a chip tap opens a confirmation
 * dialog; on yes it writes into the attendance and excused maps, which are the map objects the
 * caller passed in, and then reports the change to the IStudent listener.
 */
package com.example.school;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.example.school.databinding.ItemstudentBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Rows are diffed by DIFF_CALLBACK and keyed by getItemId, which needs setHasStableIds in the
 * constructor.
 */
public class StudentAdapter extends ListAdapter<StudentWithAge, StudentAdapter.StudentViewHolder> {

    private static final DiffUtil.ItemCallback<StudentWithAge> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<StudentWithAge>() {
                @Override
                public boolean areItemsTheSame(@NonNull StudentWithAge oldItem, @NonNull StudentWithAge newItem) {
                    // Unsaved students (id zero or below) have no usable key, so two of them count
                    // as the same item only if they are the same instance; two new students both
                    // with id 0 stay separate rows.
                    if (oldItem.id <= 0 && newItem.id <= 0) return oldItem == newItem;
                    return oldItem.id == newItem.id;
                }

                @Override
                public boolean areContentsTheSame(@NonNull StudentWithAge oldItem, @NonNull StudentWithAge newItem) {
                    // Age and attendance are not compared: age is derived at bind time, and
                    // attendance changes arrive through setters that rebind everything.
                    return eq(oldItem.name, newItem.name)
                            && eq(oldItem.gender, newItem.gender)
                            && eq(oldItem.birthDate, newItem.birthDate)
                            && oldItem.classId == newItem.classId
                            && safeEqInt(oldItem.sectionId, newItem.sectionId);
                }

                // Null-safe equality: two nulls are equal, null and a value are not.
                private boolean eq(String a, String b) {
                    return a == null ? b == null : a.equals(b);
                }

                // Same null-safe rule as eq, for the nullable section id.
                private boolean safeEqInt(Integer a, Integer b) {
                    return a == null ? b == null : a.equals(b);
                }
            };

    /**
     * Optional; every callback site checks it for null, so taps work without it but report
     * nothing.
     */
    private IStudent studentListener;
    private boolean attendanceEditable = true;

    /**
     * Keys are student ids; contains(s.id) in bindFull decides the highlight.
     */
    private Set<Integer> selectedIds = Collections.emptySet();
    private Map<Integer, Boolean> excusedStates = new HashMap<>();
    private Map<Integer, String> classNameById = new HashMap<>();
    private Map<Integer, String> sectionNameById = new HashMap<>();

    // ✅ حفظ حالة الحضور/الغياب لإرجاع الألوان عند الرجوع
    private Map<Integer, Boolean> attendanceStates = new HashMap<>();

    // IdentityHashMap for temp ids
    private final Map<StudentWithAge, Long> tempIds = new IdentityHashMap<>();
    /**
     * Counts down -1, -2, and so on, so ids given to unsaved rows stay negative and cannot match
     * the positive ids of saved rows.
     */
    private long nextTempId = -1;

    public StudentAdapter() {
        super(DIFF_CALLBACK);
        setHasStableIds(true);
    }

    public void setStudentListener(IStudent listener) { this.studentListener = listener; }

    public void setAttendanceEditable(boolean editable) {
        this.attendanceEditable = editable;
        notifyDataSetChanged();
    }

    public void setSelectedStudentIds(Set<Integer> ids) {
        // The given set is stored as is, not copied; null becomes an empty set so bindFull can
        // call contains without checks.
        this.selectedIds = ids == null ? Collections.emptySet() : ids;
        notifyDataSetChanged();
    }

    public void setExcusedStates(Map<Integer, Boolean> map) {
        this.excusedStates = (map == null) ? new HashMap<>() : map;
        notifyDataSetChanged();
    }

    public void setClassNameMap(Map<Integer, String> map) {
        this.classNameById = (map == null) ? new HashMap<>() : map;
        notifyDataSetChanged();
    }

    public void setSectionNameMap(Map<Integer, String> map) {
        this.sectionNameById = (map == null) ? new HashMap<>() : map;
        notifyDataSetChanged();
    }

    // ✅ حفظ حالة الحضور/الغياب
    public void setAttendanceStates(Map<Integer, Boolean> map) {
        // Stored by reference: the confirm callbacks write into this same map, so the caller's map
        // sees each confirmed change.
        this.attendanceStates = (map == null) ? new HashMap<>() : map;
        notifyDataSetChanged();
    }

    @Nullable
    public Boolean getAttendanceForStudent(int studentId) {
        // Returns null both when the student has no entry and when the entry was cleared by
        // putting null.
        return attendanceStates.get(studentId);
    }

    @Override
    public long getItemId(int position) {
        // Saved students use their database id; unsaved ones get a temporary id tied to the object
        // instance, so the same instance keeps the same id across calls. For example, two unsaved
        // students asked for in turn get -1 and then -2; entries are kept for the adapter's
        // lifetime.
        StudentWithAge s = getItem(position);
        if (s == null) return RecyclerView.NO_ID;

        if (s.id > 0) return s.id;

        Long tid = tempIds.get(s);
        if (tid == null) {
            tid = nextTempId--;
            tempIds.put(s, tid);
        }
        return tid;
    }

    // Row numbers come from the position, so a new list rebinds every row: ListAdapter does not
    // rebind rows that only moved.
    @Override
    public void onCurrentListChanged(@NonNull List<StudentWithAge> previousList, @NonNull List<StudentWithAge> currentList) {
        notifyItemRangeChanged(0, currentList.size());
    }

    @NonNull
    @Override
    public StudentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemstudentBinding binding = ItemstudentBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new StudentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentViewHolder holder, int position) {
        StudentWithAge s = getItem(position);
        if (s == null) return;
        // The position is passed on because the row number shown is the position, not anything
        // stored in the student.
        bindFull(holder, s, position);
    }

    /**
     * Fills one card; position 0 is labelled "1.", position 4 "5.". Every view and listener is set
     * on each call because recycled holders still carry the previous row's values.
     */
    private void bindFull(@NonNull StudentViewHolder holder, @NonNull StudentWithAge s, int adapterPos0based) {
        // 1. البيانات الأساسية
        holder.binding.tvIndex.setText((adapterPos0based + 1) + ".");
        holder.binding.tvStudentName.setText(safe(s.name));

        // Blank or whitespace-only gender falls back to a fixed label; otherwise the trimmed text
        // is shown.
        String gender = isEmpty(s.gender) ? "غير محدد" : s.gender.trim();
        // A stored age wins; otherwise it is computed from the birth date, and when neither yields
        // a number a dash is shown.
        Integer ageVal = (s.age != null) ? s.age : calcAgeFromBirth(s.birthDate);
        String ageText = (ageVal == null) ? "—" : (ageVal + " سنة");
        holder.binding.tvGenderAge.setText(gender + " • " + ageText);

        // 2. الصف والشعبة
        String className = classNameById.get(s.classId);
        String sectionName = (s.sectionId != null) ? sectionNameById.get(s.sectionId) : null;

        // Only when both names are missing does a single fallback label appear; with one missing,
        // "?" fills its slot, for example a known class with no section shows "ClassName/?".
        if (isEmpty(className) && isEmpty(sectionName)) {
            holder.binding.tvGradeClass.setText("غير محدد");
        } else {
            String c = isEmpty(className) ? "?" : className.trim();
            String sec = isEmpty(sectionName) ? "?" : sectionName.trim();
            holder.binding.tvGradeClass.setText(c + "/" + sec);
        }

        // 3. إعداد checkboxes/chips
        bindAttendance(holder, s);

        // 4. تطبيق لون الاختيار
        boolean isSelected = selectedIds != null && selectedIds.contains(s.id);
        applySelectionColor(holder, isSelected);

        // 5. معالجة الضغط العادي للطالب
        MaterialCardView card = holder.binding.cardRoot;
        // Falls back to the binding root when cardRoot is null; applySelectionColor uses the same
        // choice so clicks and highlight land on one view.
        View clickTarget = (card != null) ? card : holder.binding.getRoot();

        // Re-registered on every bind so the lambda captures this row's student, not the one a
        // recycled view showed before.
        clickTarget.setOnClickListener(v -> {
            if (studentListener != null) studentListener.onStudentClick(s);
        });

        // ✅ 6. معالجة الضغط المطوّل
        clickTarget.setOnLongClickListener(v -> {
            if (studentListener != null) {
                studentListener.onStudentLongClick(s);
            }
            // Returns true so the long press counts as handled even when no listener is set.
            return true;
        });
    }

    private void bindAttendance(@NonNull StudentViewHolder holder, @NonNull StudentWithAge s) {
        final CheckBox cbPresent = holder.binding.checkPresent;
        final CheckBox cbAbsent = holder.binding.checkAbsent;
        final CheckBox cbExcused = holder.binding.checkExcused;

        // Read-only mode returns before new handlers are set, so clearing here keeps a recycled
        // view from keeping the editable handlers of an earlier row.
        cbPresent.setOnClickListener(null);
        cbAbsent.setOnClickListener(null);
        cbExcused.setOnClickListener(null);

        // Handlers capture only the id and read the maps at tap time, since the maps may change
        // between binding and the tap.
        final int studentId = s.id;

        // ✅ قراءة حالة الحضور/الغياب لهذا الطالب
        Boolean savedState = attendanceStates.get(studentId);
        Boolean savedExcused = excusedStates.get(studentId);

        // Read-only rows show one non-interactive badge; editable rows show all three chips with
        // click handlers.
        if (!attendanceEditable) {
            // ✅ في وضع القراءة: عرض ملوّن بناءً على الحالة المحفوظة
            bindReadOnlyAttendance(cbPresent, cbAbsent, cbExcused, savedState, savedExcused);
            return;
        }

        // وضع الكتابة: chips تفاعلية
        prepareEditableChip(cbPresent, "حاضر");
        prepareEditableChip(cbAbsent, "غائب");
        prepareEditableChip(cbExcused, "مأذون");

        // ✅ إظهار الحالة المحفوظة عند إعادة الربط
        applyAttendanceUi(cbPresent, cbAbsent, cbExcused, savedState, savedExcused);

        // ✅ اضغط حاضر => سؤال ثم حفظ
        cbPresent.setOnClickListener(v -> {
            // Current values are read again here, not taken from bind time, because earlier
            // confirmed taps may have changed them.
            Boolean currentState = attendanceStates.get(studentId);
            Boolean currentExcused = excusedStates.get(studentId);

            // Present toggles: any state other than present (absent, excused or none) becomes
            // present, while an already present student is cleared to null, meaning no record.
            boolean makePresent = !Boolean.TRUE.equals(currentState);

            String message;
            Boolean newAttendanceState;

            if (makePresent) {
                message = "هل أنت متأكد من تسجيل الطالب حاضر؟";
                newAttendanceState = true;
            } else {
                message = "هل أنت متأكد من إزالة علامة الحضور لهذا الطالب؟";
                newAttendanceState = null;
            }

            // The chip flips its own checked state before the click handler runs; reapplying the
            // stored state undoes that flip until the user answers.
            applyAttendanceUi(cbPresent, cbAbsent, cbExcused, currentState, currentExcused);

            // The yes action saves and notifies; the no action redraws the state from before the
            // tap.
            askConfirm(holder, message, () -> {
                // حفظ الحالة الجديدة
                attendanceStates.put(studentId, newAttendanceState);
                // Whether the student becomes present or is cleared, the excused entry is removed
                // here.
                if (newAttendanceState == null) {
                    excusedStates.remove(studentId);
                } else if (newAttendanceState) {
                    excusedStates.remove(studentId);
                }

                applyAttendanceUi(cbPresent, cbAbsent, cbExcused, newAttendanceState, null);

                if (studentListener != null) {
                    // The listener gets the new attendance value and null for excused, matching
                    // what was just drawn.
                    studentListener.onAttendanceChanged(s, newAttendanceState, null);
                }
            }, () -> {
                applyAttendanceUi(cbPresent, cbAbsent, cbExcused, currentState, currentExcused);
            });
        });

        // ✅ اضغط غائب => سؤال ثم حفظ
        cbAbsent.setOnClickListener(v -> {
            Boolean currentState = attendanceStates.get(studentId);
            Boolean currentExcused = excusedStates.get(studentId);

            // Turns into plain absent unless the student is already plain absent. For example
            // (false, true), an excused student, gives makeAbsent true and becomes (false, false);
            // (false, false) gives false and is cleared.
            boolean makeAbsent = !Boolean.FALSE.equals(currentState) || Boolean.TRUE.equals(currentExcused);

            String message;
            Boolean newAttendanceState;
            Boolean newExcusedState;

            if (makeAbsent) {
                message = "هل أنت متأكد من تسجيل الطالب غائب؟";
                newAttendanceState = false;
                newExcusedState = false;
            } else {
                message = "هل تريد إزالة علامة الغياب عن هذا الطالب؟";
                newAttendanceState = null;
                newExcusedState = null;
            }

            // When clearing, the tap's own unchecking is left on screen until the answer;
            // cancelling redraws the old state.
            if (makeAbsent) {
                applyAttendanceUi(cbPresent, cbAbsent, cbExcused, currentState, currentExcused);
            }

            askConfirm(holder, message, () -> {
                // حفظ الحالة الجديدة
                attendanceStates.put(studentId, newAttendanceState);
                // Absent stores excused explicitly as false; clearing removes the entry, so both
                // maps end with no value.
                if (newExcusedState != null) {
                    excusedStates.put(studentId, newExcusedState);
                } else {
                    excusedStates.remove(studentId);
                }

                applyAttendanceUi(cbPresent, cbAbsent, cbExcused, newAttendanceState, newExcusedState);

                if (studentListener != null) {
                    studentListener.onAttendanceChanged(s, newAttendanceState, newExcusedState);
                }
            }, () -> {
                applyAttendanceUi(cbPresent, cbAbsent, cbExcused, currentState, currentExcused);
            });
        });

        // ✅ اضغط مأذون => سؤال ثم حفظ
        cbExcused.setOnClickListener(v -> {
            Boolean currentState = attendanceStates.get(studentId);
            Boolean currentExcused = excusedStates.get(studentId);

            // Becomes excused absence unless already (false, true); for example a present student
            // (true, null) becomes (false, true), and an excused one is cleared.
            boolean makeExcused = !(Boolean.FALSE.equals(currentState) && Boolean.TRUE.equals(currentExcused));

            String message;
            Boolean newAttendanceState;
            Boolean newExcusedState;

            if (makeExcused) {
                message = "هل أنت متأكد من تسجيل الطالب غياب مأذون؟";
                newAttendanceState = false;
                newExcusedState = true;
            } else {
                message = "هل تريد إزالة الغياب المأذون عن هذا الطالب؟";
                newAttendanceState = null;
                newExcusedState = null;
            }

            // Same as for absent: only the switching case reverts the tap's flip before the
            // dialog.
            if (makeExcused) {
                applyAttendanceUi(cbPresent, cbAbsent, cbExcused, currentState, currentExcused);
            }

            askConfirm(holder, message, () -> {
                // حفظ الحالة الجديدة
                attendanceStates.put(studentId, newAttendanceState);
                if (newExcusedState != null) {
                    excusedStates.put(studentId, newExcusedState);
                } else {
                    excusedStates.remove(studentId);
                }

                applyAttendanceUi(cbPresent, cbAbsent, cbExcused, newAttendanceState, newExcusedState);

                if (studentListener != null) {
                    studentListener.onAttendanceChanged(s, newAttendanceState, newExcusedState);
                }
            }, () -> {
                applyAttendanceUi(cbPresent, cbAbsent, cbExcused, currentState, currentExcused);
            });
        });
    }

    // ✅ إظهار الحالة (حاضر/غائب/مأذون) على الـ checkboxes
    private void applyAttendanceUi(
            @NonNull CheckBox cbPresent,
            @NonNull CheckBox cbAbsent,
            @NonNull CheckBox cbExcused,
            @Nullable Boolean attendanceState,
            @Nullable Boolean excusedState
    ) {
        // Null attendance means no record, so no chip is checked whatever the excused value.
        if (attendanceState == null) {
            // ✅ لا تسجيل: كلهم False
            cbPresent.setChecked(false);
            cbAbsent.setChecked(false);
            cbExcused.setChecked(false);
            return;
        }

        if (attendanceState) {
            // ✅ حاضر: تفعّل حاضر
            cbPresent.setChecked(true);
            cbAbsent.setChecked(false);
            cbExcused.setChecked(false);
            return;
        }

        // ✅ attendanceState == false (غائب)
        cbPresent.setChecked(false);

        // ✅ تفعيل غائب أو مأذون بناءً على excusedState
        cbAbsent.setChecked(!Boolean.TRUE.equals(excusedState));
        // For attendance false, exactly one of absent and excused is checked; (false, null) and
        // (false, false) both show absent.
        cbExcused.setChecked(Boolean.TRUE.equals(excusedState));
    }

    /**
     * Hides all three chips and shows just one as a colored badge; the excused check must come
     * before plain absent because both have attendance false, and no record reuses the present
     * chip with a fallback label.
     */
    private void bindReadOnlyAttendance(
            @NonNull CheckBox cbPresent,
            @NonNull CheckBox cbAbsent,
            @NonNull CheckBox cbExcused,
            @Nullable Boolean attendanceState,
            @Nullable Boolean excusedState
    ) {
        // في وضع القراءة: أخفِ كل ال‍ chips وأظهر واحدة فقط مع لون حسب الحالة
        cbPresent.setVisibility(View.GONE);
        cbAbsent.setVisibility(View.GONE);
        cbExcused.setVisibility(View.GONE);

        if (Boolean.TRUE.equals(attendanceState)) {
            // حاضر
            showStatusBadge(cbPresent, "حاضر", 0xFFE9F8EA, 0xFF2E7D32);
        } else if (Boolean.FALSE.equals(attendanceState) && Boolean.TRUE.equals(excusedState)) {
            // مأذون
            showStatusBadge(cbExcused, "مأذون", 0xFFEDE7F6, 0xFF6A1B9A);
        } else if (Boolean.FALSE.equals(attendanceState)) {
            // غائب
            showStatusBadge(cbAbsent, "غائب", 0xFFFFEBEE, 0xFFC62828);
        } else {
            // لا تسجيل
            showStatusBadge(cbPresent, "غير محدد", 0xFFF3F4F6, 0xFF757575);
        }
    }

    /**
     * Makes the view a non-interactive label; chip background, stroke and text colors change only
     * when the view is a Chip, and a plain CheckBox just gets text and visibility.
     */
    private void showStatusBadge(@NonNull CheckBox chipView, @NonNull String text, int bgColor, int strokeColor) {
        chipView.setVisibility(View.VISIBLE);
        chipView.setText(text);
        chipView.setChecked(false);
        chipView.setClickable(false);
        chipView.setFocusable(false);
        chipView.setAlpha(1f);

        if (chipView instanceof Chip) {
            Chip chip = (Chip) chipView;
            chip.setCheckable(false);
            chip.setCheckedIconVisible(false);
            chip.setChipBackgroundColor(ColorStateList.valueOf(bgColor));
            chip.setChipStrokeColor(ColorStateList.valueOf(strokeColor));
            chip.setTextColor(0xFF202124);
        }
    }

    /**
     * Undoes everything showStatusBadge may have set on a recycled view: visibility, clickability,
     * checkability and colors all go back to editable values.
     */
    private void prepareEditableChip(@NonNull CheckBox chipView, @NonNull String text) {
        chipView.setVisibility(View.VISIBLE);
        chipView.setText(text);
        chipView.setClickable(true);
        chipView.setFocusable(true);
        chipView.setAlpha(1f);

        if (chipView instanceof Chip) {
            Chip chip = (Chip) chipView;
            chip.setCheckable(true);
            chip.setCheckedIconVisible(true);
            // The colors of the layout's filter chip style, which showStatusBadge replaces.
            chip.setChipBackgroundColorResource(com.google.android.material.R.color.m3_chip_background_color);
            chip.setChipStrokeColorResource(com.google.android.material.R.color.m3_chip_stroke_color);
            chip.setTextColor(androidx.appcompat.content.res.AppCompatResources.getColorStateList(chip.getContext(), com.google.android.material.R.color.m3_chip_text_color));
        }
    }

    /**
     * Both branches set a color, so a recycled view that was highlighted is cleared when its new
     * row is not selected; any exception from setting the background is ignored.
     */
    private void applySelectionColor(@NonNull StudentViewHolder holder, boolean selected) {
        MaterialCardView card = holder.binding.cardRoot;
        View view = (card != null) ? card : holder.binding.getRoot();

        int bg = selected ? 0x2236A2F5 : Color.TRANSPARENT;

        try {
            view.setBackgroundColor(bg);
        } catch (Exception ignored) { }
    }

    /**
     * Not cancelable, so back or an outside tap cannot close the dialog without running one of the
     * two callbacks.
     */
    private void askConfirm(@NonNull StudentViewHolder holder, @NonNull String message, @NonNull Runnable onYes, @NonNull Runnable onNo) {
        Context ctx = holder.binding.getRoot().getContext();

        new AlertDialog.Builder(ctx)
                .setTitle("تأكيد")
                .setMessage(message)
                .setPositiveButton("نعم", (d, w) -> onYes.run())
                .setNegativeButton("إلغاء", (d, w) -> {
                    onNo.run();
                    d.dismiss();
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Whitespace-only strings count as empty, the same as null.
     */
    private static boolean isEmpty(@Nullable String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * Returns the trimmed text, or the fallback label for null or blank input.
     */
    private static String safe(@Nullable String s) {
        if (s == null) return "غير محدد";
        String t = s.trim();
        return t.isEmpty() ? "غير محدد" : t;
    }

    @Nullable
    private static Integer calcAgeFromBirth(@Nullable String birthDate) {
        if (isEmpty(birthDate)) return null;
        try {
            String[] parts = birthDate.split("-");
            if (parts.length < 3) return null;

            int by = Integer.parseInt(parts[0]);
            int bm = Integer.parseInt(parts[1]);
            int bd = Integer.parseInt(parts[2]);

            Calendar today = Calendar.getInstance();
            int y = today.get(Calendar.YEAR);
            // Calendar months start at zero, so one is added to compare with the birth month as
            // written.
            int m = today.get(Calendar.MONTH) + 1;
            int d = today.get(Calendar.DAY_OF_MONTH);

            int age = y - by;
            // Subtracts one if this year's birthday has not come yet: with birth month 8 day 15
            // and today month 3, the year difference drops by one.
            if (m < bm || (m == bm && d < bd)) age--;
            // Results below 0 or above 140, such as from a future birth date, return null so the
            // row shows a dash.
            if (age < 0 || age > 140) return null;
            return age;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Holds the generated binding so binding code reaches each view without lookups.
     */
    static class StudentViewHolder extends RecyclerView.ViewHolder {
        final ItemstudentBinding binding;
        StudentViewHolder(@NonNull ItemstudentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
