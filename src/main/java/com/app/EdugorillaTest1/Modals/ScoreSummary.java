/*
 * Whole-test result record: thirteen float measures and two int fields, air1 and air2. The floats
 * range from score, accuracy and percentile to counts of correct, incorrect, not attempted and not
 * visited questions, plus totals for score, time and questions. Each field has a getter and
 * setter, and no method derives one value from another, so whatever fills the object must supply
 * every figure. Serializable applies directly because every field is a primitive.
 */
package com.app.EdugorillaTest1.Modals;

import java.io.Serializable;

public class ScoreSummary implements Serializable {
    /**
     * Question counts share the float type with the scores, so they start at 0.0 and can hold
     * fractional values such as 37.5.
     */
    public float score, accuracy, percentage, percentile, time_taken, attempted, correct, incorrect,
            not_attempted, not_visited, total_score, total_time,total_ques;
    /**
     * These are the only int fields; they stay 0 when never set, and the getters return that 0 as
     * is.
     */
    public int air1, air2;

    /**
     * Getters and setters read and write the public fields directly, with no range checks; a
     * percentile above 100 or a negative score is stored unchanged.
     */
    public float getAccuracy() {
        return accuracy;
    }

    public int getAir1() {
        return air1;
    }

    public int getAir2() {
        return air2;
    }

    public float getAttempted() {
        return attempted;
    }

    public float getCorrect() {
        return correct;
    }

    public float getIncorrect() {
        return incorrect;
    }

    public float getNot_attempted() {
        return not_attempted;
    }

    public float getNot_visited() {
        return not_visited;
    }

    public float getPercentage() {
        return percentage;
    }

    public float getPercentile() {
        return percentile;
    }

    public float getScore() {
        return score;
    }

    public float getTime_taken() {
        return time_taken;
    }

    public float getTotal_ques() {
        return total_ques;
    }

    public float getTotal_score() {
        return total_score;
    }

    public float getTotal_time() {
        return total_time;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setAir1(int air1) {
        this.air1 = air1;
    }

    public void setAir2(int air2) {
        this.air2 = air2;
    }

    public void setAttempted(float attempted) {
        this.attempted = attempted;
    }

    public void setCorrect(float correct) {
        this.correct = correct;
    }

    public void setIncorrect(float incorrect) {
        this.incorrect = incorrect;
    }

    public void setNot_attempted(float not_attempted) {
        this.not_attempted = not_attempted;
    }

    public void setNot_visited(float not_visited) {
        this.not_visited = not_visited;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public void setPercentile(float percentile) {
        this.percentile = percentile;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setTime_taken(float time_taken) {
        this.time_taken = time_taken;
    }

    public void setTotal_ques(float total_ques) {
        this.total_ques = total_ques;
    }

    public void setTotal_score(float total_score) {
        this.total_score = total_score;
    }

    public void setTotal_time(float total_time) {
        this.total_time = total_time;
    }

    /**
     * Builds single-line text of field names and values. Floats print through Float.toString, so
     * 45 appears as 45.0, and values below 0.001 or from ten million up switch to exponent form.
     */
    @Override
    public String toString() {
        return "ScoreSummary{" +
                "score=" + score +
                ", accuracy=" + accuracy +
                ", percentage=" + percentage +
                ", percentile=" + percentile +
                ", time_taken=" + time_taken +
                ", air1=" + air1 +
                ", air2=" + air2 +
                ", attempted=" + attempted +
                ", correct=" + correct +
                ", incorrect=" + incorrect +
                ", total_ques=" + total_ques +
                ", not_attempted=" + not_attempted +
                ", not_visited=" + not_visited +
                ", total_score=" + total_score +
                ", total_time=" + total_time +
                ", score=" + score +
                ", accuracy=" + accuracy +
                ", percentage=" + percentage +
                ", percentile=" + percentile +
                ", time_taken=" + time_taken +
                ", air1=" + air1 +
                ", air2=" + air2 +
                ", attempted=" + attempted +
                ", correct=" + correct +
                ", incorrect=" + incorrect +
                ", total_ques=" + total_ques +
                ", not_attempted=" + not_attempted +
                ", not_visited=" + not_visited +
                ", total_score=" + total_score +
                ", total_time=" + total_time +
                '}';
    }
}
