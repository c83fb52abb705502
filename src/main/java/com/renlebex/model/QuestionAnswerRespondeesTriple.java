/*
 * Serializable holder for a question, its answer and the respondees string, all set by the
 * constructor; only respondees can change afterwards, through setRespondees.
 */
package com.renlebex.model;

import java.io.Serializable;

public class QuestionAnswerRespondeesTriple implements Serializable {
    String question;
    String answer;
    String respondees;

    public QuestionAnswerRespondeesTriple(String question, String answer, String respondees) {
        this.question = question;
        this.answer = answer;
        this.respondees = respondees;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getRespondees() {
        return respondees;
    }


    /**
     * Replaces the respondees text in place.
     */
    public void setRespondees(String respondees) {
        this.respondees = respondees;
    }
}
