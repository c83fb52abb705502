package com.renlebex.model;

import java.io.Serializable;

/**
 * A form question (by its assigned form field id) and one attendee's answer as display text.
 */
public class QuestionAnswerPair implements Serializable {

    /**
     * Not a GaloreObject. Any of the three values may be null, because the constructor checks
     * nothing.
     */
    private Long questionId;
    private String question;
    private String answer;

    public QuestionAnswerPair(Long questionId, String question, String answer) {
        this.questionId = questionId;
        this.question = question;
        this.answer = answer;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
