package com.example.school;

public class StudentWarInjury {
    public int StudentId;
    public String warInjuryCode;

    public StudentWarInjury() {}

    public StudentWarInjury(int StudentId, String warInjuryCode) {
        this.StudentId = StudentId;
        // Null becomes "", otherwise the code is trimmed and upper-cased.
        this.warInjuryCode = (warInjuryCode == null) ? "" : warInjuryCode.trim().toUpperCase();
    }
}
