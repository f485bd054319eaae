/*
 * Holds one class id and its row count from getClassAbsenceCountsByDateAndStatus.
 */
package com.example.school;

public class ClassAbsenceCount {
    public int classId;

    public int count;
}
