package com.app.EdugorillaTest1.Modals;

import java.util.List;

/**
 * getL3 data: the exam's sub-exams ("l3") and its latest quizzes ("quiz_lists").
 */
public class L3Obj {

    /**
     * Both lists stay null until filled, so check them before iterating.
     */
    public List<L3> l3;
    public List<QuizList> quiz_lists;

    public List<L3> getL3() {
        return l3;
    }

    public List<QuizList> getQuizLists() {
        return quiz_lists;
    }

    public static class L3 {
        public String name;

        public String getName() {
            return name;
        }
    }

    /**
     * QuizList has no getters; read id and name as fields.
     */
    public static class QuizList {
        public int id;
        public String name;
    }
}
