package com.example.school;

/**
 * One aid distribution joined with its student, class, section and aid type, as the export
 * queries of AidDistributionDao return it. age is null when the birth date is missing.
 */
public class AidExportRow {
    public int distId;
    public String aidDate;
    public boolean received;
    public boolean paidFee;

    public int studentId;
    public String studentName;
    public String nationalId;
    public String phone;
    public String gender;
    public String birthDate;
    public Integer age;
    public String className;
    public String sectionName;

    public int aidTypeId;
    public String aidName;
    public boolean hasFee;
    public double feeAmount;
}
