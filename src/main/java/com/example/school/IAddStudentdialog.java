/*
 * Callback that hands a newly added Student back to its listener.
 */
package com.example.school;

public interface IAddStudentdialog {
    void onStudentAdded(Student newStudent);

}
