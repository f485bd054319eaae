/*
 * Shows students as RecyclerView cards. Each card gets a name, national ID, orphan status, age and
 * gender, class and section, and an address from a StudentWithAge item. ListAdapter diffs
 * submitted lists with DIFF, so only changed rows rebind. Class and section names come from two
 * id-to-name maps held outside the items, so replacing a map forces a full rebind. Blank values
 * show a dash placeholder, and tapping a card hands its item to the listener given at
 * construction.
 */
package com.example.school;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.example.school.databinding.ItemfilterBinding;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Map;

public class StudentFilterAdapter
        extends ListAdapter<StudentWithAge, StudentFilterAdapter.VH>
{

    public interface OnStudentClickListener {
        void onStudentClick(StudentWithAge s);
    }

    private final OnStudentClickListener listener;
    /**
     * Starts as an empty map, not null, so lookups in onBindViewHolder work before any setter is
     * called.
     */
    private Map<Integer, String> classNameById = Collections.emptyMap();
    private Map<Integer, String> sectionNameById = Collections.emptyMap();

    public StudentFilterAdapter(OnStudentClickListener listener) {
        super(DIFF);
        this.listener = listener;
    }

    public void setClassNameMap(Map<Integer, String> map) {
        this.classNameById = (map == null) ? Collections.emptyMap() : map;
        // Map contents are not part of an item, so DIFF cannot see a name change. Every row is
        // rebound instead.
        notifyDataSetChanged();
    }

    public void setSectionNameMap(Map<Integer, String> map) {
        this.sectionNameById = (map == null) ? Collections.emptyMap() : map;
        notifyDataSetChanged();
    }

    /* -----------------------------
       ViewHolder
       ----------------------------- */
    static class VH extends RecyclerView.ViewHolder {
        final ItemfilterBinding b;
        VH(ItemfilterBinding binding) {
            super(binding.getRoot());
            this.b = binding;
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemfilterBinding binding = ItemfilterBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VH h, int position) {
        // The item at this position in the list most recently given to submitList.
        StudentWithAge s = getItem(position);

        // الاسم
        h.b.tvStudentName.setText(safe(s.name));

        // رقم الهوية — بصيغة واحدة بسيطة
        h.b.tvNationalId.setText("رقم الهوية: " + safe(s.nationalId));

        // حالة اليتيم
        String orphan = buildOrphanText(s);
        // Non-orphans and unknown codes give an empty string, which shows as the dash.
        h.b.tvOrphan.setText("حالة اليتيم: " + (isEmpty(orphan) ? "—" : orphan));

        // العمر والجنس
        String ageYMD = ageYMDText(s.birthDate, s.age);
        h.b.tvAgeGender.setText("العمر: " + ageYMD + " • الجنس: " + safe(s.gender));

        // الصف/الشعبة
        String className = classNameById.get(s.classId);
        // A null sectionId means the student has no section, so no name is looked up.
        String sectionName = (s.sectionId == null) ? null : sectionNameById.get(s.sectionId);
        String gradeClass;
        // Both names blank shows the not-specified label. A blank section shows the class name
        // alone. Otherwise both show as "class/section", or the section alone when the class is
        // blank.
        if (isEmpty(className) && isEmpty(sectionName)) gradeClass = "غير محدد";
        else if (isEmpty(sectionName)) gradeClass = isEmpty(className) ? sectionName : className;
        else gradeClass = isEmpty(className) ? sectionName : (className + "/" + sectionName);
        h.b.tvGradeClass.setText(gradeClass);

        // العنوان
        String address = firstNonEmpty(s.postDisplacementAddress, s.preDisplacementAddress);
        // The post-displacement address wins when it is non-blank. Otherwise the pre-displacement
        // one is used. If both are blank, firstNonEmpty returns null and safe turns it into the
        // dash.
        h.b.tvAddress.setText("العنوان: " + safe(address));

        // النقر على البطاقة
        h.b.getRoot().setOnClickListener(v -> {
            // The listener is checked when the card is clicked. s is the item captured at this
            // bind.
            if (listener != null) listener.onStudentClick(s);
        });
    }

    /* -----------------------------
       DiffUtil
       ----------------------------- */
    private static final DiffUtil.ItemCallback<StudentWithAge> DIFF =
            new DiffUtil.ItemCallback<StudentWithAge>() {
                @Override
                public boolean areItemsTheSame(@NonNull StudentWithAge a, @NonNull StudentWithAge b) {
                    // Rows are matched only by the numeric id.
                    return a.id == b.id;
                }
                @Override
                public boolean areContentsTheSame(@NonNull StudentWithAge a, @NonNull StudentWithAge b) {
                    // Compares the fields this card displays, plus the orphan and address codes.
                    // Class and section names are left out because they live in the adapter's
                    // maps.
                    return eq(a.name, b.name)
                            && eq(a.nationalId, b.nationalId)
                            && eq(a.gender, b.gender)
                            && eq(a.birthDate, b.birthDate)
                            && n(a.age) == n(b.age)
                            && a.classId == b.classId
                            && safeEqInt(a.sectionId, b.sectionId)
                            && a.isOrphan == b.isOrphan
                            && eq(a.orphanType, b.orphanType)
                            && eq(a.orphanLivingWith, b.orphanLivingWith)
                            && eq(a.preDisplacementAddress, b.preDisplacementAddress)
                            && eq(a.postDisplacementAddress, b.postDisplacementAddress);
                }
                private boolean eq(String x, String y) { return x == null ? y == null : x.equals(y); }
                private boolean safeEqInt(Integer x, Integer y) { return x == null ? y == null : x.equals(y); }
                // Maps a null age to -1, so two null ages compare equal.
                private int n(Integer i) { return i == null ? -1 : i; }
            };

    /* -----------------------------
       مساعدات
       ----------------------------- */
    private static String safe(String s) {
        // Null, empty or whitespace-only text becomes the dash. Other text is returned trimmed.
        if (s == null) return "—";
        s = s.trim();
        return s.isEmpty() ? "—" : s;
    }

    private static boolean isEmpty(String s){ return s == null || s.trim().isEmpty(); }

    private static String firstNonEmpty(String a, String b) {
        if (!isEmpty(a)) return a;
        if (!isEmpty(b)) return b;
        return null;
    }

    private static String buildOrphanText(StudentWithAge s) {
        // Non-orphans get an empty string, which the caller shows as the dash.
        if (!s.isOrphan) return "";
        String type = "";
        if ("FATHER".equals(s.orphanType)) type = "يتيم الأب";
        else if ("MOTHER".equals(s.orphanType)) type = "يتيم الأم";
        else if ("BOTH".equals(s.orphanType)) type = "يتيم الوالدين";

        String living = "";
        if ("MOTHER".equals(s.orphanLivingWith)) living = "يعيش مع الأم";
        else if ("FATHER".equals(s.orphanLivingWith)) living = "يعيش مع الأب";
        else if ("GRANDPARENTS".equals(s.orphanLivingWith)) living = "يعيش مع الأجداد";
        else if ("RELATIVES".equals(s.orphanLivingWith)) living = "يعيش مع الأقارب";
        else if ("OTHER".equals(s.orphanLivingWith)) living = "يعيش مع آخرين";

        // Each recognized code becomes a label. For example, orphanType "BOTH" with livingWith
        // "OTHER" joins the two labels with " • ". An unrecognized code contributes nothing.
        if (!type.isEmpty() && !living.isEmpty()) return type + " • " + living;
        if (!type.isEmpty()) return type;
        if (!living.isEmpty()) return living;
        return "";
    }

    /** العمر بصيغة: X سنة و Y شهر و Z يوم */
    private static String ageYMDText(String birthDate, Integer ageApprox) {
        // A parsable birth date gives an exact years, months and days age. Without one, the
        // whole-year age field is used, and otherwise the dash.
        if (!isEmpty(birthDate)) {
            try {
                LocalDate bd = parseLocalDateFlexible(birthDate.trim());
                LocalDate today = LocalDate.now();
                // A future birth date shows the dash and does not fall back to ageApprox.
                if (bd.isAfter(today)) return "—";
                // Period.between counts whole years, then months, then days. A birth date 14
                // years, 2 months and 5 days ago renders as those three numbers.
                Period p = Period.between(bd, today);
                int y = Math.max(0, p.getYears());
                int m = Math.max(0, p.getMonths());
                int d = Math.max(0, p.getDays());
                // A birth date equal to today gives a zero period, which gets a special label.
                if (y == 0 && m == 0 && d == 0) return "أقل من يوم";
                return y + " سنة و " + m + " شهر و " + d + " يوم";
            } catch (Throwable ignore) {
                // نكمل للـ fallback
            }
        }
        if (ageApprox != null && ageApprox >= 0) {
            return ageApprox + " سنة";
        }
        return "—";
    }

    private static LocalDate parseLocalDateFlexible(String s) {
        // Patterns are tried in order and the first that parses wins. A single-digit day or month
        // fails "dd/MM/yyyy" and is caught by "d/M/yyyy".
        String[] patterns = {"yyyy-MM-dd","dd/MM/yyyy","d/M/yyyy","yyyy/MM/dd","dd-MM-yyyy","d-M-yyyy"};
        for (String p : patterns) {
            try { return LocalDate.parse(s, DateTimeFormatter.ofPattern(p)); }
            catch (Throwable ignore) {}
        }
        // Falls back to ISO parsing. A failure here is caught in ageYMDText, which then uses the
        // approximate age.
        return LocalDate.parse(s); // آخر محاولة (قد ترمي استثناء)
    }
}
