/*
 * Per-section result record: a section name, an id string and ten float measures such as correct,
 * wrong, attempted and score, each with a getter and setter. Implementing Serializable lets the
 * whole object pass through Java serialization, since every field is a String or a float.
 */
package com.app.EdugorillaTest1.Modals;

import java.io.Serializable;

public class ScoreCardSection implements Serializable {
    /**
     * No method checks how the counts relate; attempted and not_attempted are stored independently
     * of total_question.
     */
    public String section_name;
    /**
     * Counts are floats too, so every value, even a question count, can hold fractions and reads
     * 0.0 until set.
     */
    public float total_question,  correct, total_marks, wrong, time, attempted, not_attempted, percentage, accuracy, score;
    public String sid;

    public float getAccuracy() {
        return accuracy;
    }

    public float getAttempted() {
        return attempted;
    }

    public float getCorrect() {
        return correct;
    }

    public float getNot_attempted() {
        return not_attempted;
    }

    public float getPercentage() {
        return percentage;
    }

    public float getScore() {
        return score;
    }

    public String getSection_name() {
        return section_name;
    }

    public String getSid() {
        return sid;
    }

    public float getTime() {
        return time;
    }

    public float getTotal_marks() {
        return total_marks;
    }

    public float getTotal_question() {
        return total_question;
    }

    public float getWrong() {
        return wrong;
    }

    /**
     * Setters assign the value as given, with no range check, so a percentage over 100 or a
     * negative score is kept unchanged.
     */
    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setAttempted(float attempted) {
        this.attempted = attempted;
    }

    public void setCorrect(float correct) {
        this.correct = correct;
    }

    public void setNot_attempted(float not_attempted) {
        this.not_attempted = not_attempted;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public void setTotal_marks(float total_marks) {
        this.total_marks = total_marks;
    }

    public void setTotal_question(float total_question) {
        this.total_question = total_question;
    }

    public void setWrong(float wrong) {
        this.wrong = wrong;
    }

    @Override
    public String toString() {
        // Lists every field except sid. A float concatenated into the string prints with a decimal
        // point, so a score of 12 appears as 12.0.
        return "ScoreCardSection{" +
                "section_name='" + section_name + '\'' +
                ", total_question=" + total_question +
                ", correct=" + correct +
                ", total_marks=" + total_marks +
                ", wrong=" + wrong +
                ", time=" + time +
                ", attempted=" + attempted +
                ", not_attempted=" + not_attempted +
                ", percentage=" + percentage +
                ", accuracy=" + accuracy +
                ", score=" + score +
                '}';
    }
}
