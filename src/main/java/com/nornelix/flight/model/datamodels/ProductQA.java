/*
 * Holds one product question and its answer as eleven strings and two ints, with a getter and
 * setter for each. The fields are package-visible, so ProductQA$$Parcelable reads and writes them
 * directly. Strings start as null and ints as 0 until set.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class ProductQA {
    String Status;
    String UpdateID;
    String CreateID;
    String CreateName;
    String CreateDate;
    /**
     * Answer and AnswerHTML are separate fields; nothing here keeps them in step, so setting one
     * leaves the other as it was.
     */
    String Answer;
    String UpdateDate;
    /**
     * QuestionHTML and Question are likewise stored independently, each set by its own setter.
     */
    String QuestionHTML;
    String AnswerHTML;
    /**
     * An int, so an unset ProuctsID reads as 0 and cannot be told apart from an explicit 0.
     */
    int ProuctsID;
    String Question;
    /**
     * ID is also an int and starts as 0.
     */
    int ID;
    String UpdateName;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

    public String getUpdateName() {
        return UpdateName;
    }

    public void setUpdateName(String updateName) {
        UpdateName = updateName;
    }

    public String getCreateName() {
        return CreateName;
    }

    public void setCreateName(String createName) {
        CreateName = createName;
    }

    public String getUpdateID() {
        return UpdateID;
    }

    public void setUpdateID(String updateID) {
        UpdateID = updateID;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getCreateID() {
        return CreateID;
    }

    public void setCreateID(String createID) {
        CreateID = createID;
    }

    public String getAnswerHTML() {
        return AnswerHTML;
    }

    public void setAnswerHTML(String answerHTML) {
        AnswerHTML = answerHTML;
    }

    public String getQuestionHTML() {
        return QuestionHTML;
    }

    public void setQuestionHTML(String questionHTML) {
        QuestionHTML = questionHTML;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    /**
     * Returns the ProuctsID field unchanged; the name is used as it stands in the field, getter
     * and setter.
     */
    public int getProuctsID() {
        return ProuctsID;
    }

    public void setProuctsID(int prouctsID) {
        ProuctsID = prouctsID;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public int getID() {
        return ID;
    }

    /**
     * Uses this. because the parameter has the same name as the field.
     */
    public void setID(int ID) {
        this.ID = ID;
    }
}
