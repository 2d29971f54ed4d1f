package com.app.EdugorillaTest1.Modals.InstructionModal;

/**
 * The instruction note ("note"); nothing in it is read yet.
 */
public class Note {
}
