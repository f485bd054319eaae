/*
 * Callbacks for student row events; in MainActivityPerosn a null attendance state means not
 * recorded, and excused matters only when state is false.
 */
package com.example.school;

public interface IStudent {
    void onStudentClick(StudentWithAge studentWithAge);
    void onStudentLongClick(StudentWithAge studentWithAge);
    void onAttendanceChanged(StudentWithAge studentWithAge, Boolean state, Boolean excused);
    void  onStudentCall(StudentWithAge studentWithAge);
    void  onStudentMessage(StudentWithAge studentWithAge);
    void onStudentSelected(StudentWithAge s);
}
