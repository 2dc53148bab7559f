/*
 * A question with an id and answer; the constructor sets only question, leaving id and answer
 * null.
 */
package com.lanlavio.pyf.entity;

public class QuestionBean {
    public String id;
    public String question;
    public String answer;

    public QuestionBean(String question) {
        this.question = question;
    }
}
