/*
 * Builds three lookup lists of health categories: chronic diseases, disabilities and war injuries.
 * Each entry carries a short code, an Arabic label, an English label, a boolean and an ordering
 * number. Each method returns a new mutable list on every call, and the methods share no state. In
 * each list the numbers rise in add order, and the "OTHER" entry comes last with 100, leaving room
 * to insert new types before it.
 */
package com.example.school;

import java.util.ArrayList;
import java.util.List;

/**
 * جدول الأمراض والإعاقات وإصابات الحرب. آخر خيار دائماً «أخرى».
 */
public final class StaticHealthTypes {

    /**
     * The private constructor blocks instances, since only the static factories are meant to be
     * used.
     */
    private StaticHealthTypes() {}

    /** الأمراض المزمنة، آخر خيار «أخرى». */
    public static List<DiseaseType> diseases() {
        List<DiseaseType> list = new ArrayList<>();
        // Every entry in the three lists passes true as the fourth argument. The fifth argument
        // runs 1 to 5 here, so a new disease should take a number between 6 and 99 to stay ahead
        // of OTHER.
        list.add(new DiseaseType("DIAB", "سكري", "Diabetes", true, 1));
        list.add(new DiseaseType("HYPER", "ضغط", "Hypertension", true, 2));
        list.add(new DiseaseType("CARD", "قلب", "Cardiac disease", true, 3));
        list.add(new DiseaseType("ASTH", "ربو/صدر", "Asthma", true, 4));
        list.add(new DiseaseType("REN", "كلوي", "Renal disease", true, 5));
        // The code "OTHER" is repeated in all three lists, so the code alone does not tell which
        // kind of entry it is.
        list.add(new DiseaseType("OTHER", "أخرى", "Other", true, 100));
        return list;
    }

    /** الإعاقة — آخر خيار «أخرى». */
    public static List<DisabilityType> disabilities() {
        List<DisabilityType> list = new ArrayList<>();
        list.add(new DisabilityType("MOB", "حركية", "Mobility", true, 1));
        list.add(new DisabilityType("HEAR", "سمعية", "Hearing", true, 2));
        list.add(new DisabilityType("VIS", "بصرية", "Visual", true, 3));
        list.add(new DisabilityType("COMM", "تواصل/نطق", "Communication", true, 4));
        list.add(new DisabilityType("INT", "ذهنية/تعلم", "Intellectual", true, 5));
        list.add(new DisabilityType("OTHER", "أخرى", "Other", true, 100));
        return list;
    }

    /** إصابات الحرب — آخر خيار «أخرى». */
    public static List<WarInjuryType> warInjuries() {
        List<WarInjuryType> list = new ArrayList<>();
        list.add(new WarInjuryType("AMP", "بتر", "Amputation", true, 1));
        list.add(new WarInjuryType("SHRAP", "شظايا", "Shrapnel", true, 2));
        list.add(new WarInjuryType("BURN", "حروق", "Burns", true, 3));
        list.add(new WarInjuryType("FRAC", "كسور/تشوهات", "Fractures", true, 4));
        list.add(new WarInjuryType("PTSD", "صدمة نفسية", "PTSD", true, 5));
        // Numbering jumps from 5 to 10 here, so the event-based entries take 10 to 15 and stay
        // apart from the injury kinds at 1 to 5.
        list.add(new WarInjuryType("INTF", "إصابة انتفاضة", "Intifada injury", true, 10));
        list.add(new WarInjuryType("W2008", "إصابة حرب 2008", "War injury 2008", true, 11));
        list.add(new WarInjuryType("W2012", "إصابة حرب 2012", "War injury 2012", true, 12));
        list.add(new WarInjuryType("W2014", "إصابة حرب 2014", "War injury 2014", true, 13));
        list.add(new WarInjuryType("W2021", "إصابة حرب 2021", "War injury 2021", true, 14));
        list.add(new WarInjuryType("W2023", "إصابة حرب 2023", "War injury 2023", true, 15));
        list.add(new WarInjuryType("OTHER", "أخرى", "Other", true, 100));
        return list;
    }
}
