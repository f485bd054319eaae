/*
 * Supplies a fixed, ordered list of school class seeds, each pairing an Arabic display name with
 * an English one. Each call to defaultClasses builds and returns a new mutable list, so a caller
 * that edits its copy does not change what later calls return. The class keeps no state and cannot
 * be instantiated.
 */
package com.example.school;

import java.util.ArrayList;
import java.util.List;

/**
 * قائمة الفصول والصفوف الثابتة.
 * Fixed list of classes, each with an Arabic and an English name.
 */
public final class StaticClasses {

    /**
     * The private constructor blocks instances, leaving the static factory as the only entry
     * point.
     */
    private StaticClasses() {}

    /** اسم الصف بالعربية والإنجليزية. */
    public static final class ClassSeed {
        /**
         * Both names are set once in the constructor with no null check, so a null name is stored
         * as given.
         */
        public final String nameAr;
        public final String nameEn;
        public ClassSeed(String nameAr, String nameEn) {
            this.nameAr = nameAr;
            this.nameEn = nameEn;
        }
    }

    /** الصفوف الثابتة بالترتيب — روضة، ثم الصفوف الأساسية، ثم العاشر والحادي عشر والثاني عشر. */
    public static List<ClassSeed> defaultClasses() {
        List<ClassSeed> list = new ArrayList<>();
        // Callers see entries in add order: two kindergarten levels, grades 1 to 9, grade 10, then
        // scientific and literary streams for 11 and 12, which makes 16 entries.
        list.add(new ClassSeed("بستان", "KG Bustan"));
        list.add(new ClassSeed("تمهيدي", "KG Prep"));
        list.add(new ClassSeed("الصف الأول الأساسي", "Grade 1"));
        list.add(new ClassSeed("الصف الثاني الأساسي", "Grade 2"));
        list.add(new ClassSeed("الصف الثالث الأساسي", "Grade 3"));
        list.add(new ClassSeed("الصف الرابع الأساسي", "Grade 4"));
        list.add(new ClassSeed("الصف الخامس الأساسي", "Grade 5"));
        list.add(new ClassSeed("الصف السادس الأساسي", "Grade 6"));
        list.add(new ClassSeed("الصف السابع الأساسي", "Grade 7"));
        list.add(new ClassSeed("الصف الثامن الأساسي", "Grade 8"));
        list.add(new ClassSeed("الصف التاسع الأساسي", "Grade 9"));
        list.add(new ClassSeed("العاشر", "Grade 10"));
        list.add(new ClassSeed("الحادي عشر علمي", "11th Scientific"));
        list.add(new ClassSeed("الحادي عشر أدبي", "11th Literary"));
        list.add(new ClassSeed("الثاني عشر علمي", "Tawjihi Scientific"));
        list.add(new ClassSeed("الثاني عشر أدبي", "Tawjihi Literary"));
        return list;
    }
}
