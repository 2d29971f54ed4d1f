package com.app.EdugorillaTest1.Modals.InstructionModal;

/**
 * First instruction page ("page_1"); nothing in it is read yet.
 */
public class Page1 {
}
