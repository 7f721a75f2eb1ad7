package com.nornelix.flight.model.viewmodels;

/**
 * A departure-time filter row: its label and whether it is chosen.
 */
public class TicketFilterModel {
    String name;
    /**
     * A new row starts unchosen; only setChoice changes that.
     */
    boolean choice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
