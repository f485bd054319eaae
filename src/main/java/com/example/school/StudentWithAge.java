/*
 * Holds one student's display row. The adapter binds the name, ID, gender, age, class and section
 * ids, orphan fields and addresses, and compares them to detect changes.
 */
package com.example.school;

// نموذج العرض
public class StudentWithAge {
    /**
     * DIFF uses this as the row identity.
     */
    public int id;
    public String name;
    public String nationalId;
    public String gender;
    /**
     * Text in one of several date patterns. When it parses, the age shown is computed from it
     * instead of from age.
     */
    public String birthDate;
    public String phone;
    public String altPhone;
    public String schoolname;
    public String adminstorname;
    /**
     * Whole years, used only when birthDate is missing or unusable. Null or negative shows a dash.
     */
    public Integer age;

    public int classId;
    public String className;
    /**
     * Null means no section.
     */
    public Integer sectionId;
    public String sectionName;
    public String classSectionLabel;

    public boolean isOrphan;
    /**
     * Codes such as FATHER, MOTHER or BOTH map to labels. Other values show nothing.
     */
    public String orphanType;
    public String orphanLivingWith;

    public String preDisplacementAddress;
    public String postDisplacementAddress;

    // صحة (الواجهة)
    public boolean hasChronicDisease;
    public String chronicDiseaseType;
    public String chronicDiseaseOther;

    public boolean hasDisability;
    public String disabilityType;
    public String disabilityOther;

    public boolean hasWarInjury;
    public String warInjuryType;
    public String warInjuryOther;

    public String notes;

    // فلاغات من جداول الربط المساعدة
    public boolean hasChronicFromLinks;
    public boolean hasDisabilityFromLinks;
    public boolean hasWarInjuryFromLinks;
}
