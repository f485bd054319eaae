/*
 * Shows an attendance table: one row per student with a 1-based index, the name, the absence
 * percentage and one cell for each day in a column list that all rows share. Rows come through
 * ListAdapter, matched by student id. Each day cell's text and background come from looking the
 * day up in that row's day-status map. setDays replaces the columns and rebinds every row, and a
 * tap on a row is passed to the optional listener.
 */
package com.example.school;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StudentAttendanceMatrixAdapter
        extends ListAdapter<StudentAttendanceSummary, StudentAttendanceMatrixAdapter.RowVH> {

    public interface Listener {
        void onStudentClick(@NonNull StudentAttendanceSummary row);
    }

    /**
     * One column list for all rows, replaced as a whole by setDays, so every row shows the same
     * days in the same order.
     */
    private List<String> days = new ArrayList<>();
    private Listener listener;
    public void setListener(Listener l) { this.listener = l; }

    private static final DiffUtil.ItemCallback<StudentAttendanceSummary> DIFF =
            new DiffUtil.ItemCallback<StudentAttendanceSummary>() {
                @Override
                public boolean areItemsTheSame(@NonNull StudentAttendanceSummary oldItem,
                                               @NonNull StudentAttendanceSummary newItem) {
                    // Rows are matched by student id, so a reordered list moves rows instead of
                    // recreating them.
                    return oldItem.studentId == newItem.studentId;
                }

                @Override
                public boolean areContentsTheSame(@NonNull StudentAttendanceSummary oldItem,
                                                  @NonNull StudentAttendanceSummary newItem) {
                    // Only counts and percentage are compared. A row whose name or day map alone
                    // changes is still rebound, by onCurrentListChanged below.
                    return oldItem.absentDays == newItem.absentDays
                            && oldItem.totalSchoolDays == newItem.totalSchoolDays
                            && Float.compare(oldItem.absencePercent, newItem.absencePercent) == 0;
                }
            };

    public StudentAttendanceMatrixAdapter() {
        super(DIFF);
        setHasStableIds(false);
    }

    public void setDays(@Nullable List<String> days) {
        // A null list gives no day columns, and the copy keeps later changes by the caller out of
        // the table.
        this.days = (days != null) ? new ArrayList<>(days) : new ArrayList<>();
        notifyDataSetChanged(); // بتغير عدد الأعمدة
    }

    // Row numbers come from the position, so a new list rebinds every row: ListAdapter does not
    // rebind rows that only moved.
    @Override
    public void onCurrentListChanged(@NonNull List<StudentAttendanceSummary> previousList, @NonNull List<StudentAttendanceSummary> currentList) {
        notifyItemRangeChanged(0, currentList.size());
    }

    @NonNull @Override
    public RowVH onCreateViewHolder(@NonNull ViewGroup parent, int vt) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_student_attendance_row, parent, false);
        return new RowVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RowVH h, int pos) {
        StudentAttendanceSummary row = getItem(pos);
        if (row == null) return; // حماية

        h.tvIndex.setText(String.valueOf(pos + 1));
        h.tvName.setText(row.name != null ? row.name : "—");

        // Negative percentages show as zero. Locale.US keeps a dot as the decimal mark on any
        // device, so 12.34 shows as "12.3%".
        float pct = row.absencePercent < 0 ? 0f : row.absencePercent;
        h.tvAbsencePercent.setText(String.format(Locale.US, "%.1f%%", pct));

        bindDayCells(h, row);

        // The listener is read at click time, so one set after binding still receives taps.
        h.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onStudentClick(row);
        });
    }

    private void bindDayCells(@NonNull RowVH h, @NonNull StudentAttendanceSummary row) {
        // Holders are reused across rows and day lists, so old cells are removed before new ones
        // are added.
        h.layoutDayCells.removeAllViews();

        if (days == null || days.isEmpty()) return;

        final float density = h.itemView.getResources().getDisplayMetrics().density;
        final int fixedCellDp = 48; // عدّل حسب شكلك
        // Cell width is fixed in dp and turned into pixels, so on a density of 2.0 the 48 dp
        // becomes 96 px, and all columns line up across rows.
        final int cellPx = (int) (fixedCellDp * density);
        final int paddingPx = (int) (2 * density);

        for (String day : days) {
            // Null day entries are skipped, so that row gets one cell fewer for them.
            if (day == null) continue;

            TextView cell = new TextView(h.layoutDayCells.getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(cellPx, ViewGroup.LayoutParams.WRAP_CONTENT);
            cell.setLayoutParams(lp);
            cell.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            cell.setTextSize(10f);
            cell.setGravity(android.view.Gravity.CENTER);

            // A missing map or a day with no entry falls to the last branch, as does any code not
            // matched exactly below.
            String code = (row.dayStatusMap != null) ? row.dayStatusMap.get(day) : null;

            int bg;
            String text;
            if ("عطلة".equals(code)) {
                bg = 0x22AAAAAA;
                text = "عطلة";
            } else if ("حاضر".equals(code)) {
                bg = 0x2232CD32;
                text = "حاضر";
            } else if ("مأذون".equals(code)) {
                bg = 0x221565C0;
                text = "مأذون";
            } else if ("غائب".equals(code)) {
                bg = 0x22FF0000;
                text = "غائب";
            } else {
                bg = 0x22DDDDDD; // none
                text = "—";
            }
            cell.setText(text);
            cell.setBackgroundColor(bg);

            h.layoutDayCells.addView(cell);
        }
    }

    /**
     * Looks up the row's views once, so binding only sets values on them.
     */
    static class RowVH extends RecyclerView.ViewHolder {
        TextView tvIndex, tvName, tvAbsencePercent;
        LinearLayout layoutDayCells;

        RowVH(@NonNull View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.tvIndex);
            tvName = itemView.findViewById(R.id.tvName);
            tvAbsencePercent = itemView.findViewById(R.id.tvAbsencePercent);
            layoutDayCells = itemView.findViewById(R.id.layoutDayCells);
        }
    }
}
