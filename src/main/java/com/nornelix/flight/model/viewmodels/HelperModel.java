package com.nornelix.flight.model.viewmodels;

/**
 * A check-in method: its title and the page that explains it.
 */
public class HelperModel {
    /**
     * Both fields stay null until their setters are called.
     */
    String title;
    String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
