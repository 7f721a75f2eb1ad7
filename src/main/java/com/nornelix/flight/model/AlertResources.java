package com.nornelix.flight.model;

/**
 * Holds raw int resource ids in place of R fields, so they must match the ids in the generated R
 * class of this build.
 */
public final class AlertResources {

    /** String resource ids used by the alert dialogs. */
    public static final class AlertIds {

        public static final int alert_update_go = 2131165387;
        public static final int alert_ignore = 2131165247;
        public static final int alert_update = 2131165384;
        public static final int alert_system = 2131165383;
        public static final int alert_ok = 2131165355;
        public static final int alert_go = 2131165240;
        public static final int alert_exit = 2131165239;
        public static final int alert_error = 2131165227;
        public static final int app_name = 2131165395;
        public static final int alert_msg = 2131165354;

    }

}
