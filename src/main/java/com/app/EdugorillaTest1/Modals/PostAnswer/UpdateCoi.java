/*
 * Holds the exam-id list sent as the coi body; setCoi keeps the caller's list itself.
 */
package com.app.EdugorillaTest1.Modals.PostAnswer;

import java.util.ArrayList;

/**
 * Body of updateCoi: {"coi": [examId, ...]}.
 */
public class UpdateCoi {

    public ArrayList<Integer> coi;

    public void setCoi(ArrayList<Integer> coi) {
        this.coi = coi;
    }
}
