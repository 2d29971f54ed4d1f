package com.app.EdugorillaTest1.Modals;

/**
 * One cell of the question palette. type picks the colour: 2 green, 4 red, 3 white, 6 yellow with
 * a tick, anything else yellow.
 */
public class QuestionGridModal {

    public String text;
    public int type;
    public boolean current_question;

    public QuestionGridModal(String text, int type, boolean current_question) {
        this.text = text;
        this.type = type;
        this.current_question = current_question;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public boolean isCurrentQuestion() {
        return current_question;
    }
}
