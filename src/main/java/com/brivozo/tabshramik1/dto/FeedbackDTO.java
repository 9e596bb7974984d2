/*
 * Carries a single message string. toString renders it as FeedbackDTO{feedbackMessage='...'},
 * printing a null message as null.
 */
package com.brivozo.tabshramik1.dto;

/**
 * Body of the feedback and report requests.
 */
public class FeedbackDTO {
    public String feedbackMessage;

    public void setFeedbackMessage(String feedbackMessage) {
        this.feedbackMessage = feedbackMessage;
    }

    @Override
    public String toString() {
        return "FeedbackDTO{" +
                "feedbackMessage='" + feedbackMessage + '\'' +
                '}';
    }
}
