/*
 * Lists the DAOs that the Room database gives out, one for each area such as classes, sections,
 * students, attendance, disability, disease and injury types, and aid types, targets and
 * distributions. Callers reach all data through these DAOs.
 */
package com.example.school;

import androidx.room.RoomDatabase;

/**
 * Room builds the implementation. Each abstract method hands out one DAO.
 */
public abstract class AppDataBase extends RoomDatabase {
    public abstract ClassSchoolDao classSchoolDao();
    public abstract SectionDao sectionDao();
    public abstract StudentDao studentDao();
    public abstract StudentWithAgeDao studentWithAgeDao();
    public abstract DisabilityTypeDao disabilityTypeDao();
    public abstract DiseaseTypeDao diseaseTypeDao();
    public abstract WarInjuryTypeDao warInjuryTypeDao();
    public abstract AttendanceDao attendanceDao();
    public abstract AidTypeDao aidTypeDao();
    public abstract AidDistributionDao aidDistributionDao();
    public abstract AidTargetDao aidTargetDao();
}
