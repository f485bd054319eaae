/*
 * Carries one student's record between the app and Room's Student table, with one field per column
 * and a getter and setter pair for each. StudentDao_Impl binds these fields by position when it
 * writes, and when it reads it builds the object with new Student() and fills it through the
 * setters. A field added here therefore also needs its place in the DAO's column lists, its bind
 * calls and its cursor reads. Booleans travel as 0/1 integers, strings travel as text with NULL
 * for null, and two fields sit under column names that differ from the field names.
 */
package com.example.school;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A student row. Deleting the class deletes the student; deleting the section sets sectionId to
 * NULL. nationalId has a plain index, so two students may share one. Rows are read through the
 * empty constructor and then the setters.
 */
@Entity(
        tableName = "Student",
        foreignKeys = {
                @ForeignKey(entity = ClassSchool.class,
                        parentColumns = "classid",
                        childColumns = "classId",
                        onDelete = ForeignKey.CASCADE),
                @ForeignKey(entity = Section.class,
                        parentColumns = "id",
                        childColumns = "sectionId",
                        onDelete = ForeignKey.SET_NULL)
        },
        indices = {
                @Index(value = {"classId"}),
                @Index(value = {"nationalId"}),
                @Index(value = {"birthDate"}),
                @Index(value = {"gender"}),
                @Index(value = {"notes"}),
                @Index(value = {"name"})
        }
)
public class Student {

    // Column names, for queries built from constants.
    public static final String COL_DOB = "birthDate";
    // Names the column that countByNationalId and findByNationalIdSync compare against. The text
    // must equal the field name, because no ColumnInfo renames this column.
    public static final String COL_NATIONAL_ID = "nationalId";

    // Starts at 0 on a new object. The DAO's insert turns 0 into NULL, so SQLite assigns the next
    // id, and insertStudent returns that id.
    @PrimaryKey(autoGenerate = true)
    private int id;

    private int classId;

    // An Integer rather than an int, so that a student can have no section. A null is bound as
    // NULL on write and read back as null.
    private Integer sectionId;

    @NonNull
    private String name = "";

    @NonNull
    private String nationalId = "";

    // Kept as text. The DAO's age and senior ordering pass it to SQLite's julianday, which yields
    // NULL, and so a null age, for text it cannot parse. The birth date range filters compare it
    // as plain text, so stored values need one sortable layout such as YYYY-MM-DD.
    private String birthDate;

    private String phone;

    private String altPhone;

    private String gender;

    private String notes;

    private String preDisplacementAddress;

    private String postDisplacementAddress;

    // Stored in the SchoolName column. SQL that names the column, such as the with-age select
    // lists, must use that spelling, not the field name.
    @ColumnInfo(name = "SchoolName")
    private String schoolname;

    // Stored in the AdminstorName column. The DAO's readers look the value up by this column name
    // and pass it to setAdminstorname.
    @ColumnInfo(name = "AdminstorName")
    private String adminstorname;

    // The column default of 0 applies only when SQL inserts a row without naming this column.
    // Room's own inserts always bind 1 or 0 taken from the field.
    @ColumnInfo(defaultValue = "0")
    private boolean isOrphan;

    private String orphanType;

    private String orphanLivingWith;

    // A flag set on the student row itself, separate from the Student_disease link rows. The
    // advanced filter's mode 0 lets a student in on either this flag or a linked code.
    @ColumnInfo(defaultValue = "0")
    private boolean hasChronicDisease;

    @ColumnInfo(defaultValue = "0")
    private boolean hasDisability;

    @ColumnInfo(defaultValue = "0")
    private boolean hasWarInjury;

    private String chronicDiseaseType;

    private String chronicDiseaseOther;

    private String disabilityType;

    private String disabilityOther;

    private String warInjuryType;

    private String warInjuryOther;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    @NonNull
    public String getName() {
        return name;
    }

    // The NonNull mark is a compile-time hint only. The DAO's readers pass null here when the
    // column is NULL, and its writers bind a null name as NULL.
    public void setName(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public String getNationalId() {
        return nationalId;
    }

    public void setNationalId(@NonNull String nationalId) {
        this.nationalId = nationalId;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAltPhone() {
        return altPhone;
    }

    public void setAltPhone(String altPhone) {
        this.altPhone = altPhone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPreDisplacementAddress() {
        return preDisplacementAddress;
    }

    public void setPreDisplacementAddress(String preDisplacementAddress) {
        this.preDisplacementAddress = preDisplacementAddress;
    }

    public String getPostDisplacementAddress() {
        return postDisplacementAddress;
    }

    public void setPostDisplacementAddress(String postDisplacementAddress) {
        this.postDisplacementAddress = postDisplacementAddress;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getAdminstorname() {
        return adminstorname;
    }

    public void setAdminstorname(String adminstorname) {
        this.adminstorname = adminstorname;
    }

    // The DAO reads this flag through isOrphan() and writes it through setOrphan(), so both names
    // must stay as they are for the mapping to work.
    public boolean isOrphan() {
        return isOrphan;
    }

    public void setOrphan(boolean isOrphan) {
        this.isOrphan = isOrphan;
    }

    public String getOrphanType() {
        return orphanType;
    }

    public void setOrphanType(String orphanType) {
        this.orphanType = orphanType;
    }

    public String getOrphanLivingWith() {
        return orphanLivingWith;
    }

    public void setOrphanLivingWith(String orphanLivingWith) {
        this.orphanLivingWith = orphanLivingWith;
    }

    public boolean isHasChronicDisease() {
        return hasChronicDisease;
    }

    public void setHasChronicDisease(boolean hasChronicDisease) {
        this.hasChronicDisease = hasChronicDisease;
    }

    public boolean isHasDisability() {
        return hasDisability;
    }

    public void setHasDisability(boolean hasDisability) {
        this.hasDisability = hasDisability;
    }

    public boolean isHasWarInjury() {
        return hasWarInjury;
    }

    public void setHasWarInjury(boolean hasWarInjury) {
        this.hasWarInjury = hasWarInjury;
    }

    public String getChronicDiseaseType() {
        return chronicDiseaseType;
    }

    public void setChronicDiseaseType(String chronicDiseaseType) {
        this.chronicDiseaseType = chronicDiseaseType;
    }

    public String getChronicDiseaseOther() {
        return chronicDiseaseOther;
    }

    public void setChronicDiseaseOther(String chronicDiseaseOther) {
        this.chronicDiseaseOther = chronicDiseaseOther;
    }

    public String getDisabilityType() {
        return disabilityType;
    }

    public void setDisabilityType(String disabilityType) {
        this.disabilityType = disabilityType;
    }

    public String getDisabilityOther() {
        return disabilityOther;
    }

    public void setDisabilityOther(String disabilityOther) {
        this.disabilityOther = disabilityOther;
    }

    public String getWarInjuryType() {
        return warInjuryType;
    }

    public void setWarInjuryType(String warInjuryType) {
        this.warInjuryType = warInjuryType;
    }

    public String getWarInjuryOther() {
        return warInjuryOther;
    }

    public void setWarInjuryOther(String warInjuryOther) {
        this.warInjuryOther = warInjuryOther;
    }
}
